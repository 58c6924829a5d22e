package com.evratix.thinksnsplus.modules.certification.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratix.thinksnsplus.R;

/**
 * Connects each view field of the fragment to its view in the inflated layout. unbind() clears
 * them again, so the fragment does not keep a view hierarchy that has already been destroyed.
 */
public class CertificationDetailFragment_ViewBinding implements Unbinder {
  private CertificationDetailFragment boundFragment;

  @UiThread
  public CertificationDetailFragment_ViewBinding(CertificationDetailFragment target, View source) {
    boundFragment = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another class. The
    // quoted text names the field in that error, so binding fails here and not later with a null
    // field.
    target.mTvStatusHint = Utils.findRequiredViewAsType(source, R.id.tv_status_hint, "field 'mTvStatusHint'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, com.youth.banner.R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'mTvIdCard'", TextView.class);
    target.mTvIdPhone = Utils.findRequiredViewAsType(source, R.id.tv_id_phone, "field 'mTvIdPhone'", TextView.class);
    target.mLlSchoolAndMajor = Utils.findRequiredViewAsType(source, R.id.ll_school_and_major, "field 'mLlSchoolAndMajor'", LinearLayout.class);
    target.mTvSchoolAndMajor = Utils.findRequiredViewAsType(source, R.id.tv_school_and_major, "field 'mTvSchoolAndMajor'", TextView.class);
    target.mLlPersonage = Utils.findRequiredViewAsType(source, R.id.ll_personage, "field 'mLlPersonage'", LinearLayout.class);
    target.mTvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'mTvCompanyAddress'", TextView.class);
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
    target.mTvCompanyPrincipal = Utils.findRequiredViewAsType(source, R.id.tv_company_principal, "field 'mTvCompanyPrincipal'", TextView.class);
    target.mTvCompanyPrincipalIdCard = Utils.findRequiredViewAsType(source, R.id.tv_company_principal_id_card, "field 'mTvCompanyPrincipalIdCard'", TextView.class);
    target.mTvCompanyPrincipalPhone = Utils.findRequiredViewAsType(source, R.id.tv_company_principal_phone, "field 'mTvCompanyPrincipalPhone'", TextView.class);
    target.mLlCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'mLlCompany'", LinearLayout.class);
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mTvDescription'", TextView.class);
    target.mRvPhotos = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'mRvPhotos'", RecyclerView.class);
    target.mLLQualify = Utils.findRequiredViewAsType(source, R.id.ll_qualify, "field 'mLLQualify'", LinearLayout.class);
    target.mTvQualifyTitle = Utils.findRequiredViewAsType(source, R.id.tv_qualify_title, "field 'mTvQualifyTitle'", TextView.class);
    target.mIvQualify = Utils.findRequiredViewAsType(source, R.id.iv_qualify, "field 'mIvQualify'", ImageView.class);
  }

  /**
   * Subclasses that override unbind() must call super, or these fields stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The field is copied and then cleared before any view is released. A second unbind()
    // therefore reaches the null check and throws, so each binding can be undone only once.
    CertificationDetailFragment boundFragment = this.boundFragment;
    if (boundFragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.boundFragment = null;

    // The fragment may outlive its view, for example while on the back stack. After this point
    // every bound field is null until the views are bound again.
    boundFragment.mTvStatusHint = null;
    boundFragment.mTvName = null;
    boundFragment.mTvIdCard = null;
    boundFragment.mTvIdPhone = null;
    boundFragment.mLlSchoolAndMajor = null;
    boundFragment.mTvSchoolAndMajor = null;
    boundFragment.mLlPersonage = null;
    boundFragment.mTvCompanyAddress = null;
    boundFragment.mTvCompanyName = null;
    boundFragment.mTvCompanyPrincipal = null;
    boundFragment.mTvCompanyPrincipalIdCard = null;
    boundFragment.mTvCompanyPrincipalPhone = null;
    boundFragment.mLlCompany = null;
    boundFragment.mTvDescription = null;
    boundFragment.mRvPhotos = null;
    boundFragment.mLLQualify = null;
    boundFragment.mTvQualifyTitle = null;
    boundFragment.mIvQualify = null;
  }
}
