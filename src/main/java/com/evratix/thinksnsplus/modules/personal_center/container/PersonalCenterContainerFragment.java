package com.evratix.thinksnsplus.modules.personal_center.container;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Dimension;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jakewharton.rxbinding.view.RxView;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.base.TSViewPagerFragment;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.utils.ColorPhrase;
import com.evratix.common.utils.ConvertUtils;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.common.utils.SkinUtils;
import com.evratix.common.utils.TextViewUtils;
import com.evratix.common.utils.UIUtils;
import com.evratix.commonconfig.utils.AndroidBug5497Workaround;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.UserTagBean;
import com.evratix.thinksnsplus.modules.chat.ChatActivity;
import com.evratix.thinksnsplus.modules.dynamic.comment.DynamicCommentFragment;
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicFragment;
import com.evratix.thinksnsplus.modules.heze_video.list.HezeVideoListFragment;
import com.evratix.thinksnsplus.modules.kownledge.list.KownledgeListFragment;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterContract;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment;
import com.evratix.thinksnsplus.modules.shop.goods.list.GoodsListFragment;
import com.evratix.thinksnsplus.modules.shortvideo.list.comment.CommentFragment;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.evratix.thinksnsplus.widget.MineCircleView;
import com.evratix.thinksnsplus.widget.coordinatorlayout.PersonalCenterBehavior;
import com.evratix.thinksnsplus.widget.popwindow.TSShowImageListPop;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * @Describe 个人中心
 */

public class PersonalCenterContainerFragment extends TSViewPagerFragment<IBasePresenter> implements
        DynamicFragment.OnCommentClickListener,
        CommentFragment.OnCommentHideListener,
        OnUserInfoChangeLisener {


    @BindView(R.id.al_appbar)
    public AppBarLayout mAppBarLayout;
    @BindView(R.id.iv_back)
    public ImageView mIvBack;

    @BindView(R.id.iv_share)
    public ImageView mIvShare;

    @BindView(R.id.iv_more)
    public ImageView mIvMore;

    @BindView(R.id.iv_refresh)
    public ImageView mIvRefresh;

    @BindView(R.id.bt_chat)
    public TextView mBtChat;

    @BindView(R.id.bt_follow)
    public TextView mBtFollow;
    @BindView(R.id.tv_name)
    public TextView mTvToolbarCenter;
    @BindView(R.id.rl_toolbar)
    public View mRlToolbar;
    @BindView(R.id.v_line_toolbar)
    public View mVLineToolbar;
    @BindView(R.id.fl_deleted)
    public View mFlDeleted;

    /*************************** header start*******************************/

    @BindView(R.id.tv_user_name)
    public TextView tv_user_name;

    @BindView(R.id.tv_user_intro)
    public TextView mTvUserIntro;// 用户简介
    @BindView(R.id.ll_verify)
    public LinearLayout mLlCertify;// 用户认证
    @BindView(R.id.iv_verify_icon)
    public ImageView mIvCertify;// 用户身份标志
    @BindView(R.id.tv_verify)
    public TextView mTvCertify;// 认证
    @BindView(R.id.ll_address)
    public LinearLayout mLlAddress;// 位置信息
    @BindView(R.id.tv_address)
    public TextView mTvAddres;// 位置信息
    @BindView(R.id.tv_dynamic_count)
    public TextView mTvDynamicCount;// 总动态数量
    @BindView(R.id.ll_dynamic_count_container)
    public View mLlDynamicCountContainer;// 总动态数量
    @BindView(R.id.tv_circle_count)
    public TextView mTvUserCircleCount;// 加入的圈子数量
    @BindView(R.id.tv_fans_count)
    public TextView mTvFansCount;// 粉丝数量
    @BindView(R.id.iv_head_icon)
    public UserAvatarView mIvHeadIcon;// 用户头像
    @BindView(R.id.ll_user_tags)
    public LinearLayout mLlUserTags;
    @BindView(R.id.tv_school_and_major)
    public TextView mTvSchoolAndMajor;
    @BindView(R.id.ll_verify_school_and_major)
    public LinearLayout mLlVerifySchool;
    @BindView(R.id.mine_mcv_view)
    public MineCircleView mMineCircleView;// 用户圈子
    @BindView(R.id.ll_line)
    public View mLlineView;// 用户圈子分隔线


    /**
     * The same bundle becomes the arguments of the first page, PersonalCenterFragment, in
     * initFragments.
     */
    public static PersonalCenterContainerFragment newInstance(Bundle bundle) {
        PersonalCenterContainerFragment fragment = new PersonalCenterContainerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.ll_chat_container)
    public View mLlChatContainer;
    @BindView(R.id.v_top_empty)
    public View mHeaderTopEmpty;
    @Override
    public int getBodyLayoutId() {
        // Returns only the layout id; the toolbar, header and pager views bound above all come
        // from this layout.
        return R.layout.fragment_personal_center_container;
    }

    private PersonalCenterBehavior personalCenterBehavior;
    private long dynamicId;

    @Override
    public List<String> initTitles() {
        ArrayList<String > mTitles = new ArrayList<>();
        mTitles.add(getString(R.string.rank_dynamic));
        return mTitles;

    }

    @Override
    public List<Fragment> initFragments() {
        // The list is built only once, and index 0 is always PersonalCenterFragment. The follow,
        // more, circle-follow, back and retry handlers all reach that page through index 0.
        if (mFragmentList == null) {
            mFragmentList = new ArrayList<>();
            mFragmentList.add(PersonalCenterFragment.newInstance(getArguments()));
        }
        return mFragmentList;
    }
    @Override
    public void onUserInfoUpdate(UserInfoBean userInfoBean, boolean canSendGoods,boolean canPublishKown) {
        closeLoadingView();
        userInfo = userInfoBean;
        List<String> titles = new ArrayList<String>();
        titles.add(getString(R.string.rank_dynamic));
        titles.add(getString(R.string.send_vidoe));
        mFragmentList.subList(1, mFragmentList.size()).clear();
        mFragmentList.add(HezeVideoListFragment.create("users",userInfoBean.getUser_id()));
        if (canSendGoods) {
            titles.add(getString(R.string.goods));
            mFragmentList.add(GoodsListFragment.Companion.newInstance(null, GoodsListFragment.TYPE_USER, userInfoBean.getUser_id()));
        }
        if(canPublishKown){
            titles.add(getString(R.string.kownledge));
            mFragmentList.add(KownledgeListFragment.Companion.newInstance(null,4, userInfoBean.getUser_id()));
        }
        //标题刷新
        mTsvToolbar.notifyDataSetChanged(titles);
        tsViewPagerAdapter.bindData(mFragmentList,titles.toArray(new String[0]));
        // Keeps every page alive. With four tabs the limit is 3, so no page is recreated when
        // switching.
        mVpFragment.setOffscreenPageLimit(titles.size() - 1);
        bindUserInfo(userInfoBean,canSendGoods);
    }

    /**
     * Fills the header from the loaded user.
     */
    private void bindUserInfo(UserInfoBean data,boolean canSendGoods) {
        /*********************** bind user info ************************/
        if (!canSendGoods){
            // Only when the user cannot sell goods, the dynamic-count block is hidden and the
            // bottom padding of the container below it becomes spacing_normal.
                View llBottom = getView().findViewById(R.id.ll_coantinaer);

                mLlDynamicCountContainer.setVisibility(View.GONE);

                llBottom.setPadding(llBottom.getPaddingLeft(), llBottom.getPaddingTop(), llBottom.getPaddingRight(), getResources().getDimensionPixelOffset(R.dimen.spacing_normal));
        }
        //是否显示聊天按钮
        mLlChatContainer.setVisibility((AppApplication.getCurrentUserId() != data.getUser_id()) ? View.VISIBLE : View.GONE);
        // The listeners capture this user object, so each rebind replaces them with the latest
        // data.
        mBtChat.setOnClickListener(view -> onChatClick(data, view));
        mBtFollow.setOnClickListener(view -> onFollowButtonClick(data, view));
        //用户头像
        ImageUtils.loadUserHead(data, mIvHeadIcon, false);
        mIvHeadIcon.setVerifyVisible(View.GONE);

        //用户名
        tv_user_name.setText(data.getName());
        // Posted so the name is measured after layout; before layout getLocationOnScreen reports
        // no real position.
        tv_user_name.post(() -> {
            measureUserName();
        });
        // Sex 1 shows the boy icon and 2 shows the girl icon, both after the name. Any other value
        // clears the drawables, so an icon from a previous bind does not linger.
        switch (data.getSex()) {
            case 1:
                tv_user_name.setCompoundDrawables(null, null, UIUtils.getCompoundDrawables(getContext(), R.mipmap.ico_gender_boy), null);
                break;
            case 2:
                tv_user_name.setCompoundDrawables(null, null, UIUtils.getCompoundDrawables(getContext(), R.mipmap.ico_gender_girl), null);
                break;
            default:
                tv_user_name.setCompoundDrawables(null, null, null, null);
        }
        mTvToolbarCenter.setText(data.getName());

        //用户签名
        mTvUserIntro.setText(data.getIntro());
        //用户头像
        mIvHeadIcon.setOnClickListener(view -> onAvatarClick(data, view));

        List<UserTagBean> list = data.getTags();
        // Tags are built only while the container is empty, so a later rebind never adds them
        // twice. A null list leaves the section as it was.
        if (list != null && mLlUserTags.getChildCount() == 0) {
            //标签总宽度超过可用宽度时分两行显示
            int paddingTop = getResources().getDimensionPixelOffset(R.dimen.personal_tag_paddingTop);
            int paddingLeft = getResources().getDimensionPixelOffset(R.dimen.personal_tag_paddingLeft);
            int padding = getResources().getDimensionPixelOffset(R.dimen.personal_tag_margin);

            // Width available beside the avatar. For example, a 1080 px screen, a 200 px avatar
            // and a 30 px offset give 1080 - 200 - 60 = 820 px.
            int maxTopWidth = DeviceUtils.getScreenWidth(mIvHeadIcon.getContext()) - getResources().getDimensionPixelOffset(R.dimen.headpic_for_user_center) -
                    getResources().getDimensionPixelOffset(R.dimen.spacing_mid_offset) * 2;
            float topWidth = 0;
            //标签 有空间是否需要展示
            mLlUserTags.setVisibility(View.VISIBLE);
            mLlUserTags.setOrientation(LinearLayout.HORIZONTAL);

            List<TextView> listTvs = new ArrayList<>();

            for (UserTagBean tag : list) {
                TextView textView = new TextView(mIvHeadIcon.getContext());
                textView.setText(tag.getTagName());
                textView.setTextSize(Dimension.SP, 10);
                textView.setPadding(paddingLeft, paddingTop, paddingLeft, paddingTop);
                textView.setTextColor(ContextCompat.getColor(mIvHeadIcon.getContext(), R.color.important_for_content));
                textView.setBackgroundResource(R.drawable.item_react_bg_gray);
                listTvs.add(textView);
            }
            // Index of the first tag that no longer fits on line one; -1 means every tag fits.
            int line1count = -1;


            for (int i = 0; i < listTvs.size(); i++) {
                // Each tag takes its text width plus left and right padding plus the gap. For
                // example, 60 + 10*2 + 8 = 88 px.
                topWidth += TextViewUtils.getTextWith(listTvs.get(i).getText().toString(), listTvs.get(i).getPaint()) + paddingLeft * 2 + padding;
                if (topWidth > maxTopWidth) {
                    line1count = i;
                    break;
                }
            }
            // With line1count 0, because the first tag alone is too wide, line one stays empty and
            // every tag goes to line two.
            if (line1count == -1) {
                //一排显示

                for (int i = 0; i < listTvs.size(); i++) {
                    mLlUserTags.setOrientation(LinearLayout.HORIZONTAL);
                    // The margin is set after addView because the view gets LinearLayout params
                    // only when it is added; before that getLayoutParams() is null and the cast
                    // would fail.
                    mLlUserTags.addView(listTvs.get(i));
                    //有空间 需要间隔一下
                    ((LinearLayout.LayoutParams) listTvs.get(i).getLayoutParams()).setMarginEnd(padding);
                }
            } else {
                mLlUserTags.setOrientation(LinearLayout.VERTICAL);

                LinearLayout line1 = new LinearLayout(mLlUserTags.getContext());
                line1.setOrientation(LinearLayout.HORIZONTAL);
                line1.setGravity(Gravity.CENTER_HORIZONTAL);

                LinearLayout line2 = new LinearLayout(mLlUserTags.getContext());
                line2.setOrientation(LinearLayout.HORIZONTAL);
                line2.setGravity(Gravity.CENTER_HORIZONTAL);
                line2.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.spacing_mid_small_6dp), 0, 0);

                // The tags before line1count go on line one. Line two takes all the rest without a
                // second width check.
                for (int i = 0; i < line1count; i++) {
                    line1.addView(listTvs.get(i));
                    //前面间隔一下
                    ((LinearLayout.LayoutParams) listTvs.get(i).getLayoutParams()).setMarginEnd(padding);
                }
                ///第二行
                for (int i = line1count; i < listTvs.size(); i++) {
                    line2.addView(listTvs.get(i));
                    //前面间隔一下
                    ((LinearLayout.LayoutParams) listTvs.get(i).getLayoutParams()).setMarginEnd(padding);
                }
                mLlUserTags.addView(line1);
                mLlUserTags.addView(line2);
            }
        }



        //用户认证
        boolean hasVerify = data.getVerified() != null && data.getVerified().getStatus() == 1;
        // The user counts as verified only when verification exists with status 1. Without it,
        // both the badge and the school/major row are hidden.
        if (!hasVerify) {
            mLlCertify.setVisibility(View.GONE);
            //没有职业认证 则不展示职位
            mLlVerifySchool.setVisibility(View.GONE);
        } else {
            mLlCertify.setVisibility(View.VISIBLE);
            mTvCertify.setText(data.getVerified().getSlogan());
            mIvCertify.setImageResource(ImageUtils.getVerifyResourceIdForHome(data.getVerified().getType()));
            // The school and major row appears only for the verification type "user".
            mLlVerifySchool.setVisibility("user".equals(data.getVerified().getType()) ? View.VISIBLE : View.GONE);
            mTvSchoolAndMajor.setText(data.getVerified().getMajor());
        }


        //用户地址
        if (TextUtils.isEmpty(data.getLocation())) {
            mLlAddress.setVisibility(View.GONE);
        } else {
            mLlAddress.setVisibility(View.VISIBLE);
            mTvAddres.setText(data.getLocation());

        }
    }

    /**
     * 获取用户名在屏幕上的位置
     */
    private void measureUserName() {
        int[] userNameLocGps = new int[2];
        if (tv_user_name != null) {
            tv_user_name.getLocationOnScreen(userNameLocGps);
        }
    }

    private UserInfoBean userInfo;

    /**
     * Requires onUserInfoUpdate to have run, since userInfo is set only there.
     */
    public Boolean isCurrentUser() {
        return userInfo.getUser_id() == AppApplication.getCurrentUserId();
    }

    @Override
    public void upDateUserFollowState(UserInfoBean data) {
        //粉丝数量
        int fans = data.getExtra().getFollowers_count();
        // The 14 dip size covers only the number. The fans label appended afterwards keeps the
        // default size, because an exclusive-exclusive span does not grow over appended text.
        SpannableStringBuilder fansSpannableStringBuilder = new SpannableStringBuilder(ConvertUtils.numberConvert(fans));
        fansSpannableStringBuilder.setSpan(new AbsoluteSizeSpan(14, true), 0, fansSpannableStringBuilder.length(), Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        fansSpannableStringBuilder.append(" ").append(getString(R.string.fans));
        mTvFansCount.setText(fansSpannableStringBuilder);
        // A followed user gets no leading icon and the muted style, with mutual-follow text if
        // they follow back. An unfollowed user gets the add icon on the left.
        if (data.getFollower()) {
            mBtFollow.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            if (data.getFollowing()) {
                mBtFollow.setBackgroundResource(R.drawable.shape_button_user_followed_stroke);
                mBtFollow.setText(R.string.followed_eachother);
                mBtFollow.setTextColor(SkinUtils.getColor(R.color.normal_for_assist_text));
            } else {
                mBtFollow.setBackgroundResource(R.drawable.shape_button_user_followed_stroke);
                mBtFollow.setText(R.string.followed);
                mBtFollow.setTextColor(SkinUtils.getColor(R.color.normal_for_assist_text));
            }
        } else {

            mBtFollow.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ico_me_add_follow, 0, 0, 0);
            mBtFollow.setBackgroundResource(R.drawable.shape_button_user_follow_stroke);
            mBtFollow.setText(R.string.follow);
            mBtFollow.setTextColor(SkinUtils.getColor(R.color.important_for_content));
        }

    }

    /**
     * 初始化处理behaviour
     */
    private void initBehavior() {
        // throttleFirst drops repeat taps within one second. bindToLifecycle ends the subscription
        // with the fragment.
        RxView.clicks(mIvBack).throttleFirst(1, TimeUnit.SECONDS)
                .compose(this.bindToLifecycle())
                .subscribe(this::onBackClick);
        RxView.clicks(mIvMore).throttleFirst(1, TimeUnit.SECONDS)
                .compose(this.bindToLifecycle())
                .subscribe(this::onMoreClick);

        CoordinatorLayout.LayoutParams appBarLp = (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();
        // The app bar in the layout must carry a PersonalCenterBehavior; any other behavior fails
        // this cast.
        personalCenterBehavior = (PersonalCenterBehavior) appBarLp.getBehavior();
        personalCenterBehavior.setOnRefreshChangeListener(new PersonalCenterBehavior.onRefreshChangeListener() {
            @Override
            public void alphaChange(float radio, int tabColor, int titleBackgroudColor, int titleColor) {
                mTvToolbarCenter.setTextColor(tabColor);

                // Above 0.4 the toolbar turns solid white and shows its divider. Below that, it
                // takes the color supplied by the behavior.
                if (radio>0.4) {
                    mRlToolbar.setBackgroundResource(R.color.white);
                    mVLineToolbar.setVisibility(View.VISIBLE);
                } else {
                    mVLineToolbar.setVisibility(View.GONE);
                    mRlToolbar.setBackgroundColor(titleBackgroudColor);
                }
            }

            @Override
            public void onRefreshShow() {
            }

            @Override
            public void doRefresh() {
                // Only pages implementing RefreshListener react to a pull-to-refresh. The top
                // spinner is stopped right afterwards, whatever the page does.
                if (mFragmentList.get(mVpFragment.getCurrentItem()) instanceof RefreshListener){
                    ((RefreshListener) mFragmentList.get(mVpFragment.getCurrentItem())).onRefresh();
                }
                stopTopRefresh();
            }

            @Override
            public void stopRefresh() {
                ((AnimationDrawable) mIvRefresh.getDrawable()).stop();
                mIvRefresh.setVisibility(View.GONE);
            }
        });
    }

    private void adjustStatusBarPadding() {
        if (setUseSatusbar()) {
            // The toolbar grows by the status bar height and gets that height as top padding, so
            // its content sits below the status bar.
            mRlToolbar.getLayoutParams().height = getResources().getDimensionPixelOffset(R.dimen.toolbar_height) + DeviceUtils.getStatuBarHeight(mActivity);
            mRlToolbar.setPadding(mRlToolbar.getPaddingLeft(), DeviceUtils.getStatuBarHeight(mActivity), mRlToolbar.getPaddingRight(), mRlToolbar.getPaddingBottom());
        }
    }

    @Override
    public void initView(View rootView) {
        // The base setup runs first; the steps below use the bound views and the behavior from the
        // app bar.
        super.initView(rootView);
        initKeyboardWorkaround();
        mLlDynamicCountContainer.setVisibility(View.GONE);
        // Toolbar plus status bar height. The deleted-user view and the empty header top are both
        // offset by it, so they start below the toolbar.
        int height = getResources().getDimensionPixelOffset(R.dimen.toolbar_height) + DeviceUtils.getStatuBarHeight(mActivity);
        mTvToolbarCenter.setTextColor(Color.BLACK);
        mMineCircleView.setCurrentStyleType(1);
        mMineCircleView.setOnMineCircleFollowClickListener((view, circle) -> onCircleFollowClick(view, circle));
        // Stays hidden until updateCircles supplies data.
        mMineCircleView.setVisibility(View.GONE);
        initBehavior();

        adjustStatusBarPadding();
        ((RelativeLayout.LayoutParams) mFlDeleted.getLayoutParams()).setMargins(0, height, 0, 0);
        ((ConstraintLayout.LayoutParams) mHeaderTopEmpty.getLayoutParams()).height = height;

    }

    @Override
    public int getTabNormalTextSize() {
        return R.dimen.size_content_assist;
    }

    @Override
    public int getTabChoosedTextSize() {
        return R.dimen.size_content_assist;
    }
    @Override
    public int getYOffset() {
        return 15;
    }
    @Override
    public void initViewPager(View rootView) {
        super.initViewPager(rootView);
        mTsvToolbar.setLeftImg(0);
        mTsvToolbar.setHorizontalScrollBarEnabled(false);
        mTsvToolbar.setVerticalScrollBarEnabled(false);
    }

    @Override
    public int setDefaultTabLineHeight() {
        return R.integer.line_height;
    }

    @Override
    public int tabSpacing() {
        return getResources().getDimensionPixelOffset(R.dimen.spacing_mid);
    }

    /**
     * 底部聊天
     *
     * @param userInfoBean 数据
     * @param view         按钮id view
     */
    private void onChatClick(final UserInfoBean userInfoBean, View view) {
        ChatActivity.startChatActivity(mActivity, String.valueOf(userInfoBean.getUser_id()), 1);

    }

    /**
     * 底部关注
     *
     * @param userInfoBean 数据
     * @param view         按钮id view
     */
    private void onFollowButtonClick(final UserInfoBean userInfoBean, View view) {

        // Follow actions are delegated to the first page, and only when it implements the
        // contract; otherwise the tap is ignored.
        if (mFragmentList == null
                || mFragmentList.isEmpty()
                || !(mFragmentList.get(0) instanceof PersonalCenterContract.View)
                ) {
            return;
        }
        ((PersonalCenterContract.View) mFragmentList.get(0)).onUserFollowClick(view, userInfoBean);
    }

    /**
     * 点击头像
     *
     * @param userInfo 数据
     * @param view     按钮id view
     */
    private void onAvatarClick(final UserInfoBean userInfo, View view) {
        // No preview opens until an avatar image has been loaded into the view.
        if (mIvHeadIcon.getIvAvatar().getDrawable() == null) {
            return;
        }

        // A user without an avatar passes an empty URL to the preview.
        String avatarStr = userInfo.getAvatar() == null ? "" : userInfo.getAvatar().getUrl();
        TSShowImageListPop.Companion.showOneImage(mActivity, avatarStr, mIvHeadIcon.getIvAvatar());
    }

    /*********************** 上面是header相关********************************/

    private void onBackClick(Void aVoid) {
        setLeftClick();
    }

    private void onMoreClick(Void aVoid) {
        if (mFragmentList == null
                || mFragmentList.isEmpty()
                || !(mFragmentList.get(0) instanceof PersonalCenterContract.View)
                ) {
            return;
        }
        ((PersonalCenterContract.View) mFragmentList.get(0)).showTopBarMorePopWindow();
    }


    private void onCircleFollowClick(View view, CircleListBean circle) {
        if (mFragmentList == null
                || mFragmentList.isEmpty()
                || !(mFragmentList.get(0) instanceof PersonalCenterContract.View)
                ) {
            return;
        }
        ((PersonalCenterContract.View) mFragmentList.get(0)).onFollowClick(view, circle);
    }

    /**
     * Back first closes a visible comment sheet and consumes the press. Otherwise the first page
     * decides; this returns false when that page is missing.
     */
    public boolean backPressed() {
        boolean isShow = commentFragment != null && commentFragment.isAdded() && commentFragment.isVisible();
        if (isShow) {
            //处理返回的关闭评论
            commentFragment.dismiss();
            return true;
        }
        if (mFragmentList == null || mFragmentList.isEmpty() || !(mFragmentList.get(0) instanceof PersonalCenterFragment)) {
            return false;
        }
        return ((PersonalCenterFragment) mFragmentList.get(0)).backPressed();
    }

    @Override
    public boolean usePermisson() {
        return true;
    }

    @Override
    public boolean setUseSatusbar() {
        return true;
    }

    @Override
    public boolean setUseStatusView() {
        return false;
    }

    @Override
    public boolean setUseCenterLoading() {
        return true;
    }

    /**
     * 显示已删除的提示
     */
    public void showDeletedView() {
        closeLoadingView();
        mFlDeleted.setVisibility(View.VISIBLE);
    }

    @Override
    public Bitmap getUserHeadPic() {
        if (mIvHeadIcon.getIvAvatar() == null) {
            return null;
        }
        // The drawable is converted to a bitmap with a white background, falling back to the app
        // icon resource.
        return ConvertUtils.drawable2BitmapWithWhiteBg(getContext(), mIvHeadIcon.getIvAvatar().getDrawable(), R.mipmap.icon);
    }


    public void initKeyboardWorkaround() {
        AndroidBug5497Workaround.apply(mActivity);
    }

    @Override
    public void hideLeftTopLoading() {
        // Hides the refresh icon with GONE, while stopTopRefresh uses INVISIBLE and keeps its
        // space.
        mIvRefresh.setVisibility(View.GONE);
        ((AnimationDrawable) mIvRefresh.getDrawable()).stop();
    }

    @Override
    public boolean setUseRewardSuccessView() {
        return true;
    }

    /**
     * 结束顶部loading
     */
    public void stopTopRefresh() {

        // Does nothing before initBehavior has read the behavior from the app bar.
        if (personalCenterBehavior != null) {
            personalCenterBehavior.stopRefreshing();
            ((AnimationDrawable) mIvRefresh.getDrawable()).stop();
            mIvRefresh.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public boolean onBackPressed() {
       // Delegates to the current page, so every page added to mFragmentList must extend
       // TSFragment.
       return ((TSFragment) mFragmentList.get(mVpFragment.getCurrentItem())).onBackPressed();
    }

    @Override
    public void showLeftTopLoading() {
        mIvRefresh.setVisibility(View.VISIBLE);
        ((AnimationDrawable) mIvRefresh.getDrawable()).start();
    }

    /**
     * 刷新活动
     */
    public interface RefreshListener {
        void onRefresh();
    }

    @Override
    public void onLoadError() {
        showLoadViewLoadError();
    }

    @Override
    public void setLoadingViewHolderClick() {
        super.setLoadingViewHolderClick();
       ((PersonalCenterFragment)(mFragmentList.get(0))).setLoadingViewHolderClick();
    }
    /**
     * Tracks the comment sheet and forwards its collapsed and expanded states to the comment
     * fragment.
     */
    public class BottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (commentFragment == null) {
                return;
            }
            // Acts only on the hidden state, and only while a FragmentManager is reachable.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                FragmentManager fragmentManager = getFragmentManager();
                if (fragmentManager == null) {
                    return;
                }
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.hide(commentFragment);
                transaction.commitAllowingStateLoss();
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            // Exact offsets 0 and 1 are treated as collapsed and expanded; intermediate offsets do
            // nothing.
            if (slideOffset == 0) {
                onCommentHide();
                if (commentFragment != null) {
                    commentFragment.onSheetCollapsed();
                }
            } else if (slideOffset == 1) {
                if (commentFragment != null) {
                    commentFragment.onSheetExpanded();
                }
            }
        }
    }

    /**
     * One comment fragment is reused for every post opened from this screen.
     */
    private DynamicCommentFragment commentFragment;

    @Override
    public void showCommentView(DynamicDetailBean data, int position, CommentFragment.OnCommentCountUpdateListener onCommentCountUpdateListener) {
        if (data == null) return;
        // Created once with the post under the "dynamic" argument; later calls hand the new post
        // to the existing instance.
        if (commentFragment == null) {
            Bundle arg = new Bundle();
            arg.putParcelable("dynamic", data);
            commentFragment = DynamicCommentFragment.newInstance(arg);
        } else {
            commentFragment.setDynamicDetailBean(data);
        }
        // The listeners and a new sheet callback are set on every call, so they always point at
        // the current caller.
        commentFragment.setOnCommentCountUpdateListener(onCommentCountUpdateListener);
        commentFragment.setOnCommentHideListener(this);
        commentFragment.setBottomSheetCallback(new BottomSheetCallback());
        FragmentManager manager = getFragmentManager();
        if (manager == null) return;

        // The first show places the fragment into comment_content; later shows reuse the added
        // instance.
        if (!commentFragment.isAdded()) {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(R.id.comment_content, commentFragment);
            transaction.commit();
        } else {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.show(commentFragment);
            transaction.commit();

            // Comments are reloaded only when the post differs from the one shown last. dynamicId
            // is 0 until the first post has been shown.
            if (dynamicId != data.getId()) {
                commentFragment.updateDynamic(data);
            }
            commentFragment.showComment();
        }
        dynamicId = data.getId();
    }

    @Override
    public void onDestroyView() {
        // The callback is an inner class holding this fragment, so it is detached together with
        // the reference. A later showCommentView builds a new comment fragment.
        if (commentFragment != null) {
            commentFragment.setBottomSheetCallback(null);
            commentFragment = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onCommentHide() {

    }
    /**
     * Right-left maps to the share icon, right to the more icon and left to the back icon, in both
     * overloads.
     */
    @Override
    public void setToolBarRightLeftImage(int resId) {
        mIvShare.setImageDrawable(UIUtils.getCompoundDrawables(getContext(), resId));
    }

    @Override
    public void setToolBarRightImage(int resId) {
        mIvMore.setImageDrawable(UIUtils.getCompoundDrawables(getContext(), resId));
    }

    @Override
    public void setToolBarLeftImage(int resId) {
        mIvBack.setImageDrawable(UIUtils.getCompoundDrawables(getContext(), resId));
    }

    @Override
    public void setToolBarRightLeftImage(int resId, int color) {
        mIvShare.setImageDrawable(UIUtils.getCompoundDrawables(getContext(), resId, color));
    }

    @Override
    public void setToolBarRightImage(int resId, int color) {
        mIvMore.setImageDrawable(UIUtils.getCompoundDrawables(getContext(), resId, color));
    }

    @Override
    public void setToolBarLeftImage(int resId, int color) {
        mIvBack.setImageDrawable(UIUtils.getCompoundDrawables(getContext(), resId, color));
    }

    @Override
    public void updateCircles(List<CircleListBean> lists, boolean bt_showMore,UserInfoBean userInfoBean, boolean hasBtAddMine) {
        mMineCircleView.setNeedBtAddMine(hasBtAddMine);
        // With no circles, the separator is hidden and the top padding is dropped. The circle view
        // is still shown and receives the list as given.
        if (lists == null || lists.isEmpty()) {
            mLlineView.setVisibility(View.GONE);
            mMineCircleView.setPadding(mMineCircleView.getPaddingLeft(), 0, mMineCircleView.getPaddingRight(), mMineCircleView.getPaddingBottom());
        }
        mMineCircleView.setVisibility(View.VISIBLE);
        mMineCircleView.initData(lists, bt_showMore, userInfoBean,null);
    }

    @Override
    public void updatecircleNums(int number) {
        // The count is wrapped in the "<>" separator so ColorPhrase colors only the number. For
        // example, 3 becomes "<3>", drawn in the important color, with the rest of the text in the
        // outer color.
        String str = "<" + number + ">";
        CharSequence span = ColorPhrase.from(mActivity.getString(R.string.user_has_circle_count, str)).withSeparator("<>")
                .innerColor(ContextCompat.getColor(mActivity, R.color.important_for_content))
                .outerColor(ContextCompat.getColor(mActivity, R.color.color8080))
                .format();

        mTvUserCircleCount.setText(span);
    }

    @Override
    public void upDateUserCover(UserInfoBean data) {
    }
}
