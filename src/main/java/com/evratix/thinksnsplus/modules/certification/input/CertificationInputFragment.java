package com.evratix.thinksnsplus.modules.certification.input;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.widget.button.LoadingButton;
import com.evratix.baseproject.widget.edittext.InfoInputEditText;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.CertificationBean;
import com.evratix.thinksnsplus.modules.certification.send.SendCertificationActivity;
import com.evratix.thinksnsplus.modules.certification.send.SendCertificationFragment;
import com.evratix.thinksnsplus.widget.UserInfoInroduceInputView;

import butterknife.BindView;

/**
 * The form of a personal or a company certification (argument BUNDLE_TYPE). A filled form goes on to
 * the pictures; mTvErrorTip tells why it cannot: a field the form refuses, or the server's refusal
 * of the sent certification.
 */
public class CertificationInputFragment extends TSFragment<IBasePresenter> {

    public static final String BUNDLE_TYPE = "bundle_certification_type";
    private static final int REQUEST_SEND = 1;
    /**
     * With matches() the whole text must fit: 15 digits, or 17 digits followed by a digit or X or
     * x (18 characters). Spaces or dashes fail.
     */
    private static final String ID_CARD = "\\d{15}|\\d{17}[\\dXx]";
    /**
     * Exactly 11 digits; a leading plus, a space or a twelfth digit fails.
     */
    private static final String PHONE = "\\d{11}";

    @BindView(R.id.tv_name)
    InfoInputEditText mTvName;
    @BindView(R.id.tv_id_card)
    InfoInputEditText mTvIdCard;
    @BindView(R.id.tv_phone)
    InfoInputEditText mTvPhone;
    @BindView(R.id.ll_company_personage)
    LinearLayout mLlCompanyPersonage;
    @BindView(R.id.tv_company_name)
    InfoInputEditText mTvCompanyName;
    @BindView(R.id.tv_company_address)
    InfoInputEditText mTvCompanyAddress;
    @BindView(R.id.tv_company_principal)
    InfoInputEditText mTvCompanyPrincipal;
    @BindView(R.id.tv_company_principal_id_card)
    InfoInputEditText mTvCompanyPrincipalIdCard;
    @BindView(R.id.tv_company_principal_phone)
    InfoInputEditText mTvCompanyPrincipalPhone;
    @BindView(R.id.ll_company)
    LinearLayout mLlCompany;
    @BindView(R.id.edit_input_description)
    UserInfoInroduceInputView mTvDescription;
    @BindView(R.id.tv_error_tip)
    TextView mTvErrorTip;
    @BindView(R.id.bt_to_send)
    LoadingButton mBtToSend;
    @BindView(R.id.tv_status_hint)
    TextView mTvStatusHint;
    @BindView(R.id.tv_school_and_major)
    InfoInputEditText mTvSchoolAndMajor;

    public static CertificationInputFragment newInstance(Bundle bundle) {
        CertificationInputFragment fragment = new CertificationInputFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private boolean isCompany() {
        // Missing arguments or any other type fall back to the personal form.
        return getArguments() != null && CertificationBean.TYPE_COMPANY.equals(getArguments().getString(BUNDLE_TYPE));
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_certification_input;
    }

    @Override
    protected String setCenterTitle() {
        return getString(isCompany() ? R.string.certification_company : R.string.certification_personal);
    }

    @Override
    protected void initView(View rootView) {
        // Only the chosen type's fields are visible, and readForm reads only those.
        mLlCompanyPersonage.setVisibility(isCompany() ? View.GONE : View.VISIBLE);
        mLlCompany.setVisibility(isCompany() ? View.VISIBLE : View.GONE);
        mTvStatusHint.setText(isCompany() ? R.string.certification_company_hint : R.string.certification_personal_hint);
        mBtToSend.setOnClickListener(v -> toSend());
    }

    @Override
    protected void initData() {
    }

    private void toSend() {
        CertificationBean certification = readForm();
        String error = check(certification);
        // Called even when the form is valid, so an earlier tip is hidden before going on.
        showErrorTip(error);
        if (error == null) {
            Intent intent = new Intent(mActivity, SendCertificationActivity.class);
            intent.putExtra(SendCertificationFragment.BUNDLE_CERTIFICATION, certification);
            // The result comes back in onActivityResult under REQUEST_SEND.
            startActivityForResult(intent, REQUEST_SEND);
        }
    }

    private CertificationBean readForm() {
        CertificationBean certification = new CertificationBean();
        // Only the fields of this type are set; the others keep the bean's defaults.
        certification.setType(isCompany() ? CertificationBean.TYPE_COMPANY : CertificationBean.TYPE_PERSONAL);
        if (isCompany()) {
            certification.setCompany_name(mTvCompanyName.getInputContent());
            certification.setCompany_address(mTvCompanyAddress.getInputContent());
            certification.setCompany_principal(mTvCompanyPrincipal.getInputContent());
            certification.setCompany_principal_id_card(mTvCompanyPrincipalIdCard.getInputContent());
            certification.setCompany_principal_phone(mTvCompanyPrincipalPhone.getInputContent());
        } else {
            certification.setName(mTvName.getInputContent());
            certification.setId_card(mTvIdCard.getInputContent());
            certification.setPhone(mTvPhone.getInputContent());
            certification.setSchool_and_major(mTvSchoolAndMajor.getInputContent());
        }
        // The description is read for both types, but check never requires it.
        certification.setDesc(mTvDescription.getInputContent());
        return certification;
    }

    /**
     * Why the form cannot be sent, or null when it can.
     */
    private String check(CertificationBean certification) {
        // A company needs name, address and principal; the principal's id card and phone are then
        // checked like a person's.
        if (certification.isCompany()) {
            if (certification.getCompany_name().isEmpty() || certification.getCompany_address().isEmpty()
                    || certification.getCompany_principal().isEmpty()) {
                return getString(R.string.certification_company_required);
            }
            return checkIdCardAndPhone(certification.getCompany_principal_id_card(), certification.getCompany_principal_phone());
        }
        // A person needs only a name besides id card and phone; school and major are optional.
        if (certification.getName().isEmpty()) {
            return getString(R.string.certification_name_required);
        }
        return checkIdCardAndPhone(certification.getId_card(), certification.getPhone());
    }

    private String checkIdCardAndPhone(String idCard, String phone) {
        // The id card is checked before the phone, so only the first bad field is reported.
        if (!idCard.matches(ID_CARD)) {
            return getString(R.string.certification_id_card_invalid);
        }
        return phone.matches(PHONE) ? null : getString(R.string.certification_phone_invalid);
    }

    private void showErrorTip(String error) {
        mTvErrorTip.setText(error);
        // A null error hides the tip; any text shows it.
        mTvErrorTip.setVisibility(error == null ? View.GONE : View.VISIBLE);
    }

    /**
     * A sent certification closes the form; a refused one tells why.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the send screen's answer is handled here.
        if (requestCode != REQUEST_SEND) {
            return;
        }
        // Sent: the form is no longer needed, and the detail screen was already opened by the send
        // screen.
        if (resultCode == Activity.RESULT_OK) {
            mActivity.finish();
        } else if (data != null) {
            // A refusal without a message hides the tip.
            showErrorTip(data.getStringExtra(SendCertificationFragment.RESULT_REFUSAL));
        }
    }
}
