package com.evratix.thinksnsplus.modules.certification.input;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.R;
import com.evratix.baseproject.widget.button.LoadingButton;
import com.evratix.baseproject.widget.edittext.InfoInputEditText;
import com.evratix.thinksnsplus.widget.UserInfoInroduceInputView;

/**
 * Binds the certification input form's views into the fragment's fields and clears them again in
 * unbind(). Each instance holds exactly one target until unbind() runs.
 */
public class CertificationInputFragment_ViewBinding implements Unbinder {
    private CertificationInputFragment target;

    /**
     * Must run on the UI thread with the inflated root as source. Every lookup is required, so a
     * missing id or a view of another type throws at once, naming the field in the message.
     */
    @UiThread
    public CertificationInputFragment_ViewBinding(CertificationInputFragment target, View source) {
        this.target = target;

        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", InfoInputEditText.class);
        target.mTvIdCard = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.tv_id_card, "field 'mTvIdCard'", InfoInputEditText.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.tv_phone, "field 'mTvPhone'", InfoInputEditText.class);
        // The personage and company containers are both bound, so the layout must hold both,
        // whichever one is shown.
        target.mLlCompanyPersonage = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.ll_company_personage, "field 'mLlCompanyPersonage'", LinearLayout.class);
        target.mTvCompanyName = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.tv_company_name, "field 'mTvCompanyName'", InfoInputEditText.class);
        target.mTvCompanyAddress = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.tv_company_address, "field 'mTvCompanyAddress'", InfoInputEditText.class);
        target.mTvCompanyPrincipal = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.tv_company_principal, "field 'mTvCompanyPrincipal'", InfoInputEditText.class);
        target.mTvCompanyPrincipalIdCard = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.tv_company_principal_id_card, "field 'mTvCompanyPrincipalIdCard'", InfoInputEditText.class);
        target.mTvCompanyPrincipalPhone = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.tv_company_principal_phone, "field 'mTvCompanyPrincipalPhone'", InfoInputEditText.class);
        target.mLlCompany = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.ll_company, "field 'mLlCompany'", LinearLayout.class);
        // This field is typed as the introduction input view, not InfoInputEditText, so the
        // layout's view for this id must be that class.
        target.mTvDescription = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.edit_input_description, "field 'mTvDescription'", UserInfoInroduceInputView.class);
        target.mTvErrorTip = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.tv_error_tip, "field 'mTvErrorTip'", TextView.class);
        target.mBtToSend = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.bt_to_send, "field 'mBtToSend'", LoadingButton.class);
        target.mTvStatusHint = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.tv_status_hint, "field 'mTvStatusHint'", TextView.class);
        target.mTvSchoolAndMajor = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.tv_school_and_major, "field 'mTvSchoolAndMajor'", InfoInputEditText.class);
    }

    /**
     * Subclasses overriding this must call super so the fields still get cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        CertificationInputFragment target = this.target;
        // A second unbind() throws rather than passing silently, so callers must unbind exactly
        // once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is dropped before the fields are nulled. This lets the binding no
        // longer hold the fragment, and it marks the binding as spent for the check above.
        this.target = null;

        target.mTvName = null;
        target.mTvIdCard = null;
        target.mTvPhone = null;
        target.mLlCompanyPersonage = null;
        target.mTvCompanyName = null;
        target.mTvCompanyAddress = null;
        target.mTvCompanyPrincipal = null;
        target.mTvCompanyPrincipalIdCard = null;
        target.mTvCompanyPrincipalPhone = null;
        target.mLlCompany = null;
        target.mTvDescription = null;
        target.mTvErrorTip = null;
        target.mBtToSend = null;
        target.mTvStatusHint = null;
        target.mTvSchoolAndMajor = null;
    }
}
