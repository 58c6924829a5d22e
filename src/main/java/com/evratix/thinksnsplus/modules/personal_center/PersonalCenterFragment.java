package com.evratix.thinksnsplus.modules.personal_center;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.chat.ChatActivity;
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicFragment;
import com.evratix.thinksnsplus.modules.personal_center.adapter.PersonalCenterDynamicListBaseItem;
import com.evratix.thinksnsplus.modules.personal_center.adapter.PersonalCenterDynamicListItemForRepostable;
import com.evratix.thinksnsplus.modules.personal_center.container.OnUserInfoChangeLisener;
import com.evratix.thinksnsplus.modules.personal_center.container.PersonalCenterContainerFragment;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Page 0 of a user's personal centre: the user's feeds. It loads the user for the centre's frame
 * (its parent), and handles following them, their circles and the more menu.
 */
public class PersonalCenterFragment extends DynamicFragment implements PersonalCenterContract.View,
        PersonalCenterContainerFragment.RefreshListener {

    /**
     * Key of the UserInfoBean in the starting intent's extras, which the activity hands on to the
     * frame as arguments.
     */
    public static final String PERSONAL_CENTER_DATA = "personal_center_data";

    private PersonalCenterPresenter mUserPresenter;
    private UserInfoBean mUserInfoBean;
    private final List<CircleListBean> mCircles = new ArrayList<>();
    private ActionPopupWindow mMorePopWindow;

    /**
     * Opens the user's personal centre; nothing for no user.
     */
    public static void startToPersonalCenter(Context context, UserInfoBean user) {
        if (user == null) {
            return;
        }
        context.startActivity(new Intent(context, PersonalCenterActivity.class).putExtra(PERSONAL_CENTER_DATA, user));
    }

    public static PersonalCenterFragment newInstance(Bundle bundle) {
        PersonalCenterFragment fragment = new PersonalCenterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The user from the server once loaded, else the one the centre was opened with. The loaded
     * one is fetched by this same id, so the id is usable before loading ends.
     */
    private UserInfoBean user() {
        return mUserInfoBean != null ? mUserInfoBean : (UserInfoBean) getArguments().getSerializable(PERSONAL_CENTER_DATA);
    }

    /**
     * The parent fragment must implement OnUserInfoChangeLisener, or every frame callback throws
     * ClassCastException.
     */
    private OnUserInfoChangeLisener frame() {
        return (OnUserInfoChangeLisener) getParentFragment();
    }

    /**
     * Decides whether the more menu opens and whether the circles get the add-mine button.
     */
    private boolean isMe() {
        return user().getUser_id() == AppApplication.getCurrentUserId();
    }

    @Override
    public String getDynamicType() {
        // Feeds of one user, the one getSourceId gives.
        return "users";
    }

    @Override
    public long getSourceId() {
        return user().getUser_id();
    }

    @Override
    protected boolean showToolbar() {
        // The frame draws its own toolbar.
        return false;
    }

    @Override
    protected void initView(View rootView) {
        // Made first, since initData, the taps and onDestroyView use it without a null check.
        mUserPresenter = new PersonalCenterPresenter(this);
        super.initView(rootView);
        // The parent must also implement OnCommentClickListener.
        setOnCommentClickListener((OnCommentClickListener) getParentFragment());
    }

    @Override
    protected void initData() {
        super.initData();
        // The user and the circles load here, beside the feeds the base class loads.
        mUserPresenter.requestUserInfo(getSourceId());
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // MultiItemTypeAdapter takes the first delegate that matches, so the repostable item is
        // tried before the base item.
        MultiItemTypeAdapter<DynamicDetailBean> adapter = new MultiItemTypeAdapter<>(getContext(), mListDatas);
        adapter.addItemViewDelegate(new PersonalCenterDynamicListItemForRepostable(getContext()));
        adapter.addItemViewDelegate(new PersonalCenterDynamicListBaseItem(getContext()));
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    void onUserLoaded(UserInfoBean user, boolean canSendGoods, boolean canPublishKown) {
        // Kept, so later reads see the server's user and follow state rather than the one passed
        // in.
        mUserInfoBean = user;
        frame().onUserInfoUpdate(user, canSendGoods, canPublishKown);
        frame().upDateUserFollowState(user);
    }

    void onUserLoadFailed(boolean deleted) {
        // The presenter sends true only for a 404: the frame shows its deleted view. Other
        // failures show the frame's error state.
        if (deleted) {
            ((PersonalCenterContainerFragment) getParentFragment()).showDeletedView();
        } else {
            frame().onLoadError();
        }
    }

    void onUserFollowChanged(UserInfoBean user) {
        // The follow call returns the updated user. It replaces the cached one, so the more menu
        // shows the new label on its next opening.
        mUserInfoBean = user;
        frame().upDateUserFollowState(user);
    }

    void onCirclesLoaded(List<CircleListBean> circles) {
        // Replaced, not appended, so a reload after joining or leaving shows no duplicates. An
        // empty list shows zero circles.
        mCircles.clear();
        mCircles.addAll(circles);
        // No show-more button. The add-mine button only on one's own centre.
        frame().updateCircles(mCircles, false, user(), isMe());
        frame().updatecircleNums(mCircles.size());
    }

    @Override
    public void onUserFollowClick(View view, UserInfoBean userInfoBean) {
        // Always acts on the centre's user, whatever the frame passes.
        mUserPresenter.handleUserFollow(user());
    }

    @Override
    public void onFollowClick(View view, CircleListBean circle) {
        mUserPresenter.handleCircleJoin(circle);
    }

    /**
     * Another user's centre: follow or unfollow them, or chat with them.
     */
    @Override
    public void showTopBarMorePopWindow() {
        if (isMe()) {
            return;
        }
        // Built anew on every tap, so the first item's label follows the latest follow state.
        mMorePopWindow = ActionPopupWindow.builder()
                .with(mActivity)
                .item1Str(getString(user().getFollower() ? R.string.unfollow : R.string.follow))
                .item2Str(getString(R.string.chat))
                .bottomStr(getString(R.string.cancel))
                .isOutsideTouch(true)
                .isFocus(true)
                .backgroundAlpha(0.8f)
                .item1ClickListener(() -> {
                    mMorePopWindow.hide();
                    mUserPresenter.handleUserFollow(user());
                })
                .item2ClickListener(() -> {
                    mMorePopWindow.hide();
                    ChatActivity.startChatActivity(mActivity, String.valueOf(user().getUser_id()), 1);
                })
                .bottomClickListener(() -> mMorePopWindow.hide())
                .build();
        mMorePopWindow.show();
    }

    /**
     * Pull to refresh of the centre: the user and the feeds again.
     */
    @Override
    public void onRefresh() {
        // Both start over: the feeds from the first page, not as load-more.
        mUserPresenter.requestUserInfo(getSourceId());
        mPresenter.requestNetData(DEFAULT_PAGE_MAX_ID, false);
    }

    /**
     * Back closes the more menu first.
     */
    public boolean backPressed() {
        if (mMorePopWindow != null && mMorePopWindow.isShowing()) {
            mMorePopWindow.hide();
            // True tells the activity that back was used up here.
            return true;
        }
        return false;
    }

    /**
     * Loading the user failed and the user taps to try again.
     */
    @Override
    public void setLoadingViewHolderClick() {
        super.setLoadingViewHolderClick();
        mUserPresenter.requestUserInfo(getSourceId());
    }

    @Override
    public void onDestroyView() {
        // Released with the view, since the presenter is created in initView.
        mUserPresenter.onDestroy();
        super.onDestroyView();
    }

    /**
     * Hosts the personal centre of the user its extras give.
     */
    public static class PersonalCenterActivity extends TSActivity<IBasePresenter, PersonalCenterContainerFragment> {

        @Override
        protected PersonalCenterContainerFragment getFragment() {
            // The extras, holding the user under PERSONAL_CENTER_DATA, become the frame's
            // arguments.
            return PersonalCenterContainerFragment.newInstance(getIntent().getExtras());
        }

        @Override
        protected void componentInject() {
        }

        @Override
        public void onBackPressed() {
            // The frame gets back first. The activity closes only when the frame declines it.
            if (!mContanierFragment.backPressed()) {
                super.onBackPressed();
            }
        }
    }
}
