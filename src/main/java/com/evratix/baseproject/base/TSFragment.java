package com.evratix.baseproject.base;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evratix.baseproject.widget.popwindow.ActionPopupWindow;
import com.evratix.common.base.BaseFragment;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.utils.ConvertUtils;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.thinksnsplus.R;
import com.trycatch.mysnackbar.Prompt;

import org.simple.eventbus.EventBus;

/**
 * The app's fragment frame: a toolbar (left, centre and right titles and their clicks) above the
 * body of getBodyLayoutId, with a snack line and a centre loading view over the body.
 */
public abstract class TSFragment<P extends IBasePresenter> extends BaseFragment<P> {

    /**
     * How long a snack message other than a loading one stays, in ms.
     */
    private static final long SNACK_DURATION = 2000;

    protected TextView mToolbarLeft;
    protected TextView mToolbarCenter;
    protected TextView mToolbarRight;
    protected TextView mSnackView;
    protected TextView mCenterLoadingView;
    private int mLoadViewHolderImag;
    /**
     * On the main looper so the delayed snack hide touches the views on the UI thread; cleared in
     * showSnackMessage and onDestroyView.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected View getContentView(LayoutInflater inflater, ViewGroup container) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        if (showToolbar()) {
            // 48dp, the same height getstatusbarAndToolbarHeight reports; change both together.
            root.addView(createToolbar(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ConvertUtils.dp2px(getContext(), 48)));
            if (showToolBarDivider()) {
                View divider = new View(getContext());
                divider.setBackgroundColor(getResources().getColor(R.color.general_for_line));
                // A 1 px line under the toolbar.
                root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
        }
        FrameLayout content = new FrameLayout(getContext());
        // Inflated against content without attaching, so the layout's own params apply, then added
        // first so it lies beneath the overlays.
        content.addView(inflater.inflate(getBodyLayoutId(), content, false));
        // Children of a FrameLayout added later draw on top: body, then loading view, then snack
        // line last.
        mCenterLoadingView = createOverlay(Gravity.CENTER);
        mCenterLoadingView.setText(R.string.loading);
        mCenterLoadingView.setVisibility(setUseCenterLoading() ? View.VISIBLE : View.GONE);
        // as a dialog, the loading view takes the touches meant for the body under it
        mCenterLoadingView.setClickable(needCenterLoadingDialog());
        content.addView(mCenterLoadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mSnackView = createOverlay(Gravity.CENTER_VERTICAL);
        mSnackView.setVisibility(View.GONE);
        content.addView(mSnackView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        // Height 0 with weight 1 lets the body take all the height the toolbar leaves.
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    private View createToolbar() {
        FrameLayout toolbar = new FrameLayout(getContext());
        toolbar.setBackgroundResource(setToolBarBackgroud());
        mToolbarLeft = createToolbarText(toolbar, Gravity.START | Gravity.CENTER_VERTICAL, setLeftTitle());
        mToolbarLeft.setTextColor(getResources().getColor(getLeftTextColor()));
        // 0 means no image; setLeftTitle then gives the back text.
        if (setLeftImg() != 0) {
            mToolbarLeft.setCompoundDrawablesWithIntrinsicBounds(setLeftImg(), 0, 0, 0);
        }
        mToolbarLeft.setOnClickListener(v -> setLeftClick());
        mToolbarCenter = createToolbarText(toolbar, Gravity.CENTER, setCenterTitle());
        mToolbarRight = createToolbarText(toolbar, Gravity.END | Gravity.CENTER_VERTICAL, setRightTitle());
        // 0 leaves the right side without an image.
        mToolbarRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, setRightImg(), 0);
        mToolbarRight.setOnClickListener(v -> setRightClick());
        // Called once the texts, colours and clicks are set, so a subclass can change any of them.
        initDefaultToolBar(toolbar);
        return toolbar;
    }

    /**
     * Called with the toolbar once its texts are set.
     */
    protected void initDefaultToolBar(View toolBarContainer) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (useEventBus()) {
            // Registered here and unregistered in onDestroyView; both check useEventBus, so it
            // must return the same value for the fragment's whole life.
            EventBus.getDefault().register(this);
        }
        if (usePermisson()) {
            // Request code 0; the result arrives in onRequestPermissionsResult with that code.
            requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void initView(View rootView) {
    }

    @Override
    protected void initData() {
    }

    private TextView createToolbarText(FrameLayout toolbar, int gravity, String text) {
        TextView textView = new TextView(getContext());
        int padding = ConvertUtils.dp2px(getContext(), 15);
        textView.setPadding(padding, 0, padding, 0);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextColor(getResources().getColor(R.color.important_for_content));
        textView.setText(text);
        toolbar.addView(textView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, gravity));
        return textView;
    }

    private TextView createOverlay(int gravity) {
        TextView textView = new TextView(getContext());
        int padding = ConvertUtils.dp2px(getContext(), 12);
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(gravity);
        textView.setBackgroundColor(Color.WHITE);
        return textView;
    }

    protected boolean showToolbar() {
        return true;
    }

    protected boolean showToolBarDivider() {
        return true;
    }

    protected boolean setUseSatusbar() {
        return false;
    }

    protected boolean setUseStatusView() {
        return true;
    }

    /**
     * Whether the status bar's icons are grey (for a light screen).
     */
    protected boolean setStatusbarGrey() {
        return true;
    }

    /**
     * The toolbar's colour, a colour resource.
     */
    protected int setToolBarBackgroud() {
        return R.color.white;
    }

    /**
     * The height the bars above the body take, in px.
     */
    protected int getstatusbarAndToolbarHeight() {
        // Only the 48dp toolbar is counted; 0 when the screen has no toolbar.
        return showToolbar() ? ConvertUtils.dp2px(getContext(), 48) : 0;
    }

    protected int getColor(int colorRes) {
        return ContextCompat.getColor(getContext(), colorRes);
    }

    protected boolean setUseCenterLoading() {
        return false;
    }

    protected boolean needCenterLoadingDialog() {
        return false;
    }

    /**
     * Whether the screen asks for the camera and storage permissions when it opens.
     */
    protected boolean usePermisson() {
        return false;
    }

    /**
     * Whether the screen takes the event bus's events to its @Subscriber methods while its view lives.
     */
    protected boolean useEventBus() {
        return false;
    }

    protected void setLeftTextColor(int colorRes) {
        // Needs showToolbar true; mToolbarLeft is null otherwise.
        mToolbarLeft.setTextColor(getResources().getColor(colorRes));
    }

    protected int getLeftTextColor() {
        return R.color.important_for_content;
    }

    protected String setCenterTitle() {
        return "";
    }

    protected String setLeftTitle() {
        // The back text shows only when there is no left image.
        return setLeftImg() == 0 ? getString(R.string.back) : "";
    }

    protected int setLeftImg() {
        return 0;
    }

    protected String setRightTitle() {
        return "";
    }

    protected int setRightImg() {
        return 0;
    }

    /**
     * Moves the toolbar's content below the status bar (for a screen drawn under it).
     */
    protected void setToolbarPaddingTopStatusBar() {
        ((View) mToolbarCenter.getParent()).setPadding(0, DeviceUtils.getStatuBarHeight(getContext()), 0, 0);
    }

    protected void setLeftClick() {
        mActivity.onBackPressed();
    }

    protected void setRightClick() {
    }

    protected void setCenterText(String text) {
        // Needs showToolbar true; mToolbarCenter is null otherwise.
        mToolbarCenter.setText(text);
    }

    /**
     * Shows the message in the snack line; all but a loading message go away after a while.
     */
    protected void showSnackMessage(String message, Prompt prompt) {
        // mSnackView is set in getContentView; before that a message is dropped.
        if (mSnackView == null) {
            return;
        }
        // Drops the pending hide of an earlier message, so it cannot hide this one early and this
        // one gets its full SNACK_DURATION.
        mHandler.removeCallbacksAndMessages(null);
        mSnackView.setText(message);
        mSnackView.setBackgroundColor(prompt.getBackgroundColor());
        mSnackView.setVisibility(View.VISIBLE);
        // A loading message stays until another message replaces it.
        if (prompt != Prompt.LOADING) {
            mHandler.postDelayed(() -> {
                mSnackView.setVisibility(View.GONE);
                // Runs only when a message times out, not when a newer message replaced it.
                snackViewDismissWhenTimeOut(prompt);
            }, SNACK_DURATION);
        }
    }

    protected void snackViewDismissWhenTimeOut(Prompt prompt) {
    }

    @Override
    public void showSnackSuccessMessage(String message) {
        showSnackMessage(message, Prompt.SUCCESS);
    }

    @Override
    public void showSnackErrorMessage(String message) {
        showSnackMessage(message, Prompt.ERROR);
    }

    @Override
    public void showSnackWarningMessage(String message) {
        showSnackMessage(message, Prompt.WARNING);
    }

    @Override
    public void showSnackLoadingMessage(String message) {
        showSnackMessage(message, Prompt.LOADING);
    }

    @Override
    public void showMessage(String message) {
        showSnackMessage(message, Prompt.SUCCESS);
    }

    @Override
    public void showCenterLoading(String message) {
        // null shows the default loading text.
        mCenterLoadingView.setText(message == null ? getString(R.string.loading) : message);
        mCenterLoadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCenterLoading() {
        mCenterLoadingView.setVisibility(View.GONE);
    }

    protected void closeLoadingView() {
        hideCenterLoading();
    }

    /**
     * The picture the load view shows when loading failed; it then shows no text.
     */
    protected void setLoadViewHolderImag(int drawableRes) {
        mLoadViewHolderImag = drawableRes;
    }

    /**
     * Shows the load view's failed state over the body.
     */
    protected void showLoadViewLoadError() {
        // Setting a listener also makes the view take the touches meant for the body under it.
        mCenterLoadingView.setOnClickListener(v -> setLoadingViewHolderClick());
        mCenterLoadingView.setCompoundDrawablesWithIntrinsicBounds(0, mLoadViewHolderImag, 0, 0);
        // Text or picture: a picture set by setLoadViewHolderImag replaces the failure text.
        mCenterLoadingView.setText(mLoadViewHolderImag == 0 ? getString(R.string.load_fail) : "");
        mCenterLoadingView.setVisibility(View.VISIBLE);
    }

    /**
     * A tap on the load view's failed state: try again.
     */
    protected void setLoadingViewHolderClick() {
        // The default only hides the view; a subclass that wants to load again must do so itself.
        mCenterLoadingView.setVisibility(View.GONE);
    }

    /**
     * Whether the screen shows the success view of a reward (none here).
     */
    protected boolean setUseRewardSuccessView() {
        return false;
    }

    /**
     * The failed state, taking the touches meant for the body under it.
     */
    protected void showLoadViewLoadErrorDisableClick() {
        showLoadViewLoadError();
        mCenterLoadingView.setClickable(true);
    }

    /**
     * Asks to confirm an action (the tip), which runs when confirmed.
     */
    protected void showDeleteTipPopupWindow(String tip, ActionPopupWindow.ItemClickListener onSure, boolean isFocus) {
        // A one-element array lets the click lambdas reach the popup that is built after them.
        ActionPopupWindow[] popup = new ActionPopupWindow[1];
        popup[0] = ActionPopupWindow.builder()
                .with(mActivity)
                .item1Str(tip)
                .bottomStr(getString(R.string.cancel))
                .isFocus(isFocus)
                .isOutsideTouch(true)
                .backgroundAlpha(0.8f)
                .item1ClickListener(() -> {
                    // Hidden before onSure runs, so onSure may open another popup.
                    popup[0].hide();
                    onSure.onItemClicked();
                })
                .bottomClickListener(() -> popup[0].hide())
                .build();
        popup[0].show();
    }

    /**
     * Return true to consume the back press; TSActivity then does not close.
     */
    public boolean onBackPressed() {
        return false;
    }

    protected void dismissPop(PopupWindow popupWindow) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // Drops a pending snack hide so it does not run after the view is gone.
        mHandler.removeCallbacksAndMessages(null);
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }
}
