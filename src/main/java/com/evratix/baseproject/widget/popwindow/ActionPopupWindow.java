package com.evratix.baseproject.widget.popwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evratix.common.utils.ConvertUtils;
import com.evratix.thinksnsplus.R;

/**
 * A sheet of actions at the bottom of the screen: an optional description, up to three items and a
 * bottom item, each shown only when its text is set; the screen behind is dimmed while it shows.
 */
public class ActionPopupWindow extends PopupWindow {

    /**
     * Told when its item is tapped.
     */
    public interface ItemClickListener {
        void onItemClicked();
    }

    private final Activity mActivity;
    private final float mBackgroundAlpha;

    private ActionPopupWindow(Builder builder) {
        // Spans the screen's width, and its height fits the rows.
        super(new LinearLayout(builder.mActivity), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mActivity = builder.mActivity;
        mBackgroundAlpha = builder.mBackgroundAlpha;
        LinearLayout content = (LinearLayout) getContentView();
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        // The order is fixed: description, items 1 to 3, then bottom. A null text leaves its row
        // out.
        addText(content, builder.mDesStr, R.color.normal_for_assist_text, null);
        addText(content, builder.mItem1Str, R.color.important_for_content, builder.mItem1ClickListener);
        addText(content, builder.mItem2Str, R.color.important_for_content, builder.mItem2ClickListener);
        addText(content, builder.mItem3Str, R.color.important_for_content, builder.mItem3ClickListener);
        addText(content, builder.mBottomStr, R.color.important_for_content, builder.mBottomClickListener);
        setFocusable(builder.mIsFocus);
        setOutsideTouchable(builder.mIsOutsideTouch);
        // Some platforms need a background before outside touches can dismiss the window.
        // Transparent keeps the white content as the only visible part.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Every dismissal, outside taps and back included, restores the screen to full opacity.
        setOnDismissListener(() -> setWindowAlpha(1f));
    }

    private void addText(LinearLayout content, String text, int color, ItemClickListener listener) {
        // Only null leaves the row out. An empty string still adds a blank row.
        if (text == null) {
            return;
        }
        TextView item = new TextView(mActivity);
        int padding = ConvertUtils.dp2px(mActivity, 15);
        item.setPadding(padding, padding, padding, padding);
        item.setGravity(Gravity.CENTER);
        // Takes a color resource id, not a color value.
        item.setTextColor(mActivity.getResources().getColor(color));
        item.setText(text);
        if (listener != null) {
            // A tap does not dismiss the window. The listener has to call hide if it should close.
            item.setOnClickListener(v -> listener.onItemClicked());
        }
        content.addView(item);
    }

    private void setWindowAlpha(float alpha) {
        // Alpha of the whole activity window: 0.5 shows the activity half transparent behind the
        // sheet.
        WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        params.alpha = alpha;
        mActivity.getWindow().setAttributes(params);
    }

    public static Builder builder() {
        return new Builder();
    }

    public void show() {
        // Dims the screen before showing. The dismiss listener sets the alpha back to 1.
        setWindowAlpha(mBackgroundAlpha);
        // Anchored to the activity's decor view, at the bottom of the whole screen.
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void hide() {
        dismiss();
    }

    public static final class Builder {
        private Activity mActivity;
        private String mDesStr;
        private String mItem1Str;
        private String mItem2Str;
        private String mItem3Str;
        private String mBottomStr;
        /**
         * Both default to false, so the window is not focusable and ignores outside touches unless
         * asked.
         */
        private boolean mIsFocus;
        private boolean mIsOutsideTouch;
        /**
         * Defaults to 1, so the screen is not dimmed unless a value is given.
         */
        private float mBackgroundAlpha = 1f;
        private ItemClickListener mItem1ClickListener;
        private ItemClickListener mItem2ClickListener;
        private ItemClickListener mItem3ClickListener;
        private ItemClickListener mBottomClickListener;

        /**
         * Required, because the window, every row and the dimming use this activity.
         */
        public Builder with(Activity activity) {
            mActivity = activity;
            return this;
        }

        public Builder desStr(String desStr) {
            mDesStr = desStr;
            return this;
        }

        public Builder item1Str(String item1Str) {
            mItem1Str = item1Str;
            return this;
        }

        public Builder item2Str(String item2Str) {
            mItem2Str = item2Str;
            return this;
        }

        public Builder item3Str(String item3Str) {
            mItem3Str = item3Str;
            return this;
        }

        public Builder bottomStr(String bottomStr) {
            mBottomStr = bottomStr;
            return this;
        }

        public Builder isFocus(boolean isFocus) {
            mIsFocus = isFocus;
            return this;
        }

        public Builder isOutsideTouch(boolean isOutsideTouch) {
            mIsOutsideTouch = isOutsideTouch;
            return this;
        }

        /**
         * How opaque the screen behind stays while the window shows (1 = not dimmed).
         */
        public Builder backgroundAlpha(float backgroundAlpha) {
            mBackgroundAlpha = backgroundAlpha;
            return this;
        }

        public Builder item1ClickListener(ItemClickListener listener) {
            mItem1ClickListener = listener;
            return this;
        }

        public Builder item2ClickListener(ItemClickListener listener) {
            mItem2ClickListener = listener;
            return this;
        }

        public Builder item3ClickListener(ItemClickListener listener) {
            mItem3ClickListener = listener;
            return this;
        }

        public Builder bottomClickListener(ItemClickListener listener) {
            mBottomClickListener = listener;
            return this;
        }

        public ActionPopupWindow build() {
            // Every build makes a new window with its own rows.
            return new ActionPopupWindow(this);
        }
    }
}
