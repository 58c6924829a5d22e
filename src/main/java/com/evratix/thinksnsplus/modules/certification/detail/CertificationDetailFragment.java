package com.evratix.thinksnsplus.modules.certification.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppModule;
import com.evratix.thinksnsplus.data.beans.CertificationBean;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import butterknife.BindView;

/**
 * The signed-in user's certification as the server holds it: its status, its personal or company
 * fields, description and pictures (a company's first picture is its qualification).
 */
public class CertificationDetailFragment extends TSFragment<CertificationDetailContract.Presenter>
        implements CertificationDetailContract.View {

    @BindView(R.id.tv_status_hint)
    TextView mTvStatusHint;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_id_card)
    TextView mTvIdCard;
    @BindView(R.id.tv_id_phone)
    TextView mTvIdPhone;
    @BindView(R.id.ll_school_and_major)
    LinearLayout mLlSchoolAndMajor;
    @BindView(R.id.tv_school_and_major)
    TextView mTvSchoolAndMajor;
    @BindView(R.id.ll_personage)
    LinearLayout mLlPersonage;
    @BindView(R.id.tv_company_address)
    TextView mTvCompanyAddress;
    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.tv_company_principal)
    TextView mTvCompanyPrincipal;
    @BindView(R.id.tv_company_principal_id_card)
    TextView mTvCompanyPrincipalIdCard;
    @BindView(R.id.tv_company_principal_phone)
    TextView mTvCompanyPrincipalPhone;
    @BindView(R.id.ll_company)
    LinearLayout mLlCompany;
    @BindView(R.id.tv_description)
    TextView mTvDescription;
    @BindView(R.id.rv_photos)
    RecyclerView mRvPhotos;
    @BindView(R.id.ll_qualify)
    LinearLayout mLLQualify;
    @BindView(R.id.tv_qualify_title)
    TextView mTvQualifyTitle;
    @BindView(R.id.iv_qualify)
    ImageView mIvQualify;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_certification_detail;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.certification);
    }

    @Override
    protected boolean setUseCenterLoading() {
        return true;
    }

    @Override
    protected void initView(View rootView) {
        // The photos scroll in one horizontal row.
        mRvPhotos.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    protected void initData() {
        // The answer comes back through showCertification or showNoCertification.
        mPresenter.getCertification();
    }

    private static String fileUrl(String node) {
        // The base URL comes from the system property, or the default when it is unset, and must
        // end with "/". Node 12 gives the base followed by "api/v2/files/12".
        return System.getProperty(AppModule.API_BASE_URL_PROPERTY, AppModule.DEFAULT_API_BASE_URL) + "api/v2/files/" + node;
    }

    @Override
    public void showCertification(CertificationBean certification) {
        String[] statuses = getResources().getStringArray(R.array.certification_status);
        // A status past the end of the array shows the last entry, e.g. with 3 entries, status 5
        // shows index 2.
        mTvStatusHint.setText(statuses[Math.min(certification.getStatus(), statuses.length - 1)]);
        boolean company = certification.isCompany();
        // Exactly one of the personal and company groups is shown. The qualification row goes with
        // the company group.
        mLlPersonage.setVisibility(company ? View.GONE : View.VISIBLE);
        mLlCompany.setVisibility(company ? View.VISIBLE : View.GONE);
        mLLQualify.setVisibility(company ? View.VISIBLE : View.GONE);
        if (company) {
            mTvCompanyName.setText(getString(R.string.certification_company_name_format, certification.getCompany_name()));
            mTvCompanyAddress.setText(getString(R.string.certification_company_address_format, certification.getCompany_address()));
            mTvCompanyPrincipal.setText(getString(R.string.certification_principal_format, certification.getCompany_principal()));
            mTvCompanyPrincipalIdCard.setText(getString(R.string.certification_id_card_format, certification.getCompany_principal_id_card()));
            mTvCompanyPrincipalPhone.setText(getString(R.string.certification_phone_format, certification.getCompany_principal_phone()));
        } else {
            mTvName.setText(getString(R.string.certification_name_format, certification.getName()));
            mTvIdCard.setText(getString(R.string.certification_id_card_format, certification.getId_card()));
            mTvIdPhone.setText(getString(R.string.certification_phone_format, certification.getPhone()));
            // The school row is hidden when the value is null or empty.
            boolean hasSchool = certification.getSchool_and_major() != null && !certification.getSchool_and_major().isEmpty();
            mLlSchoolAndMajor.setVisibility(hasSchool ? View.VISIBLE : View.GONE);
            mTvSchoolAndMajor.setText(certification.getSchool_and_major());
        }
        mTvDescription.setText(certification.getDesc());
        List<String> files = certification.getFiles();
        // For a company, the first file is its qualification picture, shown apart. Only the rest
        // go to the row, e.g. 3 files leave 2.
        if (company && !files.isEmpty()) {
            mTvQualifyTitle.setText(R.string.certification_company_picture_one);
            ImageUtils.loadImageDefault(mIvQualify, fileUrl(files.get(0)));
            // subList is a view over the certification's own list, not a copy.
            files = files.subList(1, files.size());
        }
        mRvPhotos.setAdapter(new CommonAdapter<String>(getContext(), R.layout.item_certification_photo, files) {
            @Override
            protected void convert(ViewHolder holder, String node, int position) {
                ImageUtils.loadImageDefault(holder.getImageViwe(R.id.iv_photo), fileUrl(node));
            }
        });
    }

    @Override
    public void showNoCertification() {
        // Hides every detail group, so only the hint is left.
        mTvStatusHint.setText(R.string.certification_none);
        mLlPersonage.setVisibility(View.GONE);
        mLlCompany.setVisibility(View.GONE);
        mLLQualify.setVisibility(View.GONE);
    }
}
