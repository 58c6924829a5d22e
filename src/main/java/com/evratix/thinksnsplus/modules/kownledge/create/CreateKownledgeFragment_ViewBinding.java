package com.evratix.thinksnsplus.modules.kownledge.create;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evratix.thinksnsplus.R;

/**
 * Binds the fragment's views and click handlers from the inflated layout; unbind() must run once
 * the view is destroyed so the fragment stops holding views.
 */
public class CreateKownledgeFragment_ViewBinding implements Unbinder {
  private CreateKownledgeFragment target;

  private View viewIvKownCover;

  private View viewVTransparent;

  @UiThread
  public CreateKownledgeFragment_ViewBinding(final CreateKownledgeFragment target, View source) {
    this.target = target;

    View view;
    target.mTvKownCover = Utils.findRequiredViewAsType(source, R.id.tv_kownledge_cover, "field 'mTvKownCover'", TextView.class);
    // Cover image and transparent overlay both route clicks to the same onViewClicked, so that
    // method must branch on the view's id.
    view = Utils.findRequiredView(source, R.id.iv_kownledge_cover, "field 'mIvKownCover' and method 'onViewClicked'");
    target.mIvKownCover = Utils.castView(view, R.id.iv_kownledge_cover, "field 'mIvKownCover'", ImageView.class);
    viewIvKownCover = view;
    // DebouncingOnClickListener drops repeat taps that arrive before the current click has been
    // dispatched, so one double tap opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_transparent, "field 'mVTransparent' and method 'onViewClicked'");
    target.mVTransparent = view;
    viewVTransparent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtKownTitle = Utils.findRequiredViewAsType(source, R.id.et_kownledge_title, "field 'mEtKownTitle'", EditText.class);
    target.mEtSimpleIntro = Utils.findRequiredViewAsType(source, R.id.et_simple_intro, "field 'mEtSimpleIntro'", EditText.class);
    target.mEtKownDesc = Utils.findRequiredViewAsType(source, R.id.et_kownledge_desc, "field 'mEtKownDesc'", EditText.class);
    target.mTvLimitLip = Utils.findRequiredViewAsType(source, R.id.tv_limit_tip, "field 'mTvLimitLip'", TextView.class);
    // Kept as a plain View because no specific type is required for this field.
    target.mDvViewGroup = Utils.findRequiredView(source, R.id.ol_scroll, "field 'mDvViewGroup'");
    target.mTvChangeRules = Utils.findRequiredViewAsType(source, R.id.tv_change_rules, "field 'mTvChangeRules'", TextView.class);
    target.mTvScoreBuyType = Utils.findRequiredViewAsType(source, R.id.tv_score_buy, "field 'mTvScoreBuyType'", TextView.class);
    target.mTvActivationCodeType = Utils.findRequiredViewAsType(source, R.id.tv_activation_code, "field 'mTvActivationCodeType'", TextView.class);
    target.mLlPriceScoreLayout = Utils.findRequiredViewAsType(source, R.id.ll_price_score, "field 'mLlPriceScoreLayout'", LinearLayout.class);
    target.mIvPriceAdd = Utils.findRequiredView(source, R.id.iv_price_add, "field 'mIvPriceAdd'");
    target.mEtTakePrice = Utils.findRequiredViewAsType(source, R.id.et_take_price, "field 'mEtTakePrice'", EditText.class);
    target.mEtTakeGold = Utils.findRequiredViewAsType(source, R.id.et_take_gold, "field 'mEtTakeGold'", EditText.class);
    target.mRvKindList = Utils.findRequiredViewAsType(source, R.id.rv_kind_list, "field 'mRvKindList'", RecyclerView.class);
    // This id comes from a different R class than the other lookups, so the layout must contain
    // the view under that package's id or binding fails.
    target.mTvPublish = Utils.findRequiredViewAsType(source, net.app.xiaoyantong.R.id.tv_publish, "field 'mTvPublish'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateKownledgeFragment target = this.target;
    // A second unbind() call fails fast here rather than silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvKownCover = null;
    target.mIvKownCover = null;
    target.mVTransparent = null;
    target.mEtKownTitle = null;
    target.mEtSimpleIntro = null;
    target.mEtKownDesc = null;
    target.mTvLimitLip = null;
    target.mDvViewGroup = null;
    target.mTvChangeRules = null;
    target.mTvScoreBuyType = null;
    target.mTvActivationCodeType = null;
    target.mLlPriceScoreLayout = null;
    target.mIvPriceAdd = null;
    target.mEtTakePrice = null;
    target.mEtTakeGold = null;
    target.mRvKindList = null;
    target.mTvPublish = null;

    // Listeners are cleared only after the target fields are nulled; the kept view references let
    // the anonymous listeners, which capture the fragment, be detached.
    viewIvKownCover.setOnClickListener(null);
    viewIvKownCover = null;
    viewVTransparent.setOnClickListener(null);
    viewVTransparent = null;
  }
}
