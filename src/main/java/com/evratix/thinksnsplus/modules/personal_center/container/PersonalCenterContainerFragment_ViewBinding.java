package com.evratix.thinksnsplus.modules.personal_center.container;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.widget.MineCircleView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Fills the frame's header, toolbar and deleted-view fields from the layout by id. Every id must
 * exist in the layout with the type given.
 */
public class PersonalCenterContainerFragment_ViewBinding implements Unbinder {
  private PersonalCenterContainerFragment target;

  @UiThread
  public PersonalCenterContainerFragment_ViewBinding(PersonalCenterContainerFragment target, View source) {
    this.target = target;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has another type.
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.al_appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    target.mIvRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'mIvRefresh'", ImageView.class);
    target.mBtChat = Utils.findRequiredViewAsType(source, R.id.bt_chat, "field 'mBtChat'", TextView.class);
    target.mBtFollow = Utils.findRequiredViewAsType(source, R.id.bt_follow, "field 'mBtFollow'", TextView.class);
    // tv_name is the toolbar's title. The header's name comes from tv_user_name below.
    target.mTvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvToolbarCenter'", TextView.class);
    // Bound as plain View, so any view type in the layout fits these fields.
    target.mRlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'mRlToolbar'", View.class);
    target.mVLineToolbar = Utils.findRequiredViewAsType(source, R.id.v_line_toolbar, "field 'mVLineToolbar'", View.class);
    target.mFlDeleted = Utils.findRequiredViewAsType(source, R.id.fl_deleted, "field 'mFlDeleted'", View.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.mTvUserIntro = Utils.findRequiredViewAsType(source, R.id.tv_user_intro, "field 'mTvUserIntro'", TextView.class);
    target.mLlCertify = Utils.findRequiredViewAsType(source, R.id.ll_verify, "field 'mLlCertify'", LinearLayout.class);
    target.mIvCertify = Utils.findRequiredViewAsType(source, R.id.iv_verify_icon, "field 'mIvCertify'", ImageView.class);
    target.mTvCertify = Utils.findRequiredViewAsType(source, R.id.tv_verify, "field 'mTvCertify'", TextView.class);
    target.mLlAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'mLlAddress'", LinearLayout.class);
    target.mTvAddres = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddres'", TextView.class);
    target.mTvDynamicCount = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_count, "field 'mTvDynamicCount'", TextView.class);
    target.mLlDynamicCountContainer = Utils.findRequiredViewAsType(source, R.id.ll_dynamic_count_container, "field 'mLlDynamicCountContainer'", View.class);
    target.mTvUserCircleCount = Utils.findRequiredViewAsType(source, R.id.tv_circle_count, "field 'mTvUserCircleCount'", TextView.class);
    target.mTvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'mTvFansCount'", TextView.class);
    // The layout's view here must be a UserAvatarView.
    target.mIvHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'mIvHeadIcon'", UserAvatarView.class);
    target.mLlUserTags = Utils.findRequiredViewAsType(source, R.id.ll_user_tags, "field 'mLlUserTags'", LinearLayout.class);
    target.mTvSchoolAndMajor = Utils.findRequiredViewAsType(source, R.id.tv_school_and_major, "field 'mTvSchoolAndMajor'", TextView.class);
    target.mLlVerifySchool = Utils.findRequiredViewAsType(source, R.id.ll_verify_school_and_major, "field 'mLlVerifySchool'", LinearLayout.class);
    target.mMineCircleView = Utils.findRequiredViewAsType(source, R.id.mine_mcv_view, "field 'mMineCircleView'", MineCircleView.class);
    target.mLlineView = Utils.findRequiredViewAsType(source, R.id.ll_line, "field 'mLlineView'", View.class);
    target.mLlChatContainer = Utils.findRequiredViewAsType(source, R.id.ll_chat_container, "field 'mLlChatContainer'", View.class);
    target.mHeaderTopEmpty = Utils.findRequiredViewAsType(source, R.id.v_top_empty, "field 'mHeaderTopEmpty'", View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalCenterContainerFragment target = this.target;
    // Unbinding works once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Every field bound above is nulled, so the frame holds no views after unbind. Use them only
    // between binding and unbinding.
    target.mAppBarLayout = null;
    target.mIvBack = null;
    target.mIvShare = null;
    target.mIvMore = null;
    target.mIvRefresh = null;
    target.mBtChat = null;
    target.mBtFollow = null;
    target.mTvToolbarCenter = null;
    target.mRlToolbar = null;
    target.mVLineToolbar = null;
    target.mFlDeleted = null;
    target.tv_user_name = null;
    target.mTvUserIntro = null;
    target.mLlCertify = null;
    target.mIvCertify = null;
    target.mTvCertify = null;
    target.mLlAddress = null;
    target.mTvAddres = null;
    target.mTvDynamicCount = null;
    target.mLlDynamicCountContainer = null;
    target.mTvUserCircleCount = null;
    target.mTvFansCount = null;
    target.mIvHeadIcon = null;
    target.mLlUserTags = null;
    target.mTvSchoolAndMajor = null;
    target.mLlVerifySchool = null;
    target.mMineCircleView = null;
    target.mLlineView = null;
    target.mLlChatContainer = null;
    target.mHeaderTopEmpty = null;
  }
}
