package com.evratix.thinksnsplus.modules.certification.send;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.widget.button.LoadingButton;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.CertificationBean;
import com.evratix.thinksnsplus.modules.certification.detail.CertificationDetailActivity;
import com.evratix.thinksnsplus.utils.ImageUtils;

import butterknife.BindView;

/**
 * The two pictures of a certification (argument BUNDLE_CERTIFICATION): a tap on a frame picks one,
 * the send button sends the certification with both. Sent, it shows the certification's detail; a
 * refusal goes back to the form with the server's reason (RESULT_REFUSAL).
 */
public class SendCertificationFragment extends TSFragment<SendCertificationContract.Presenter>
        implements SendCertificationContract.View {

    public static final String BUNDLE_CERTIFICATION = "bundle_certification";
    public static final String RESULT_REFUSAL = "result_refusal";

    @BindView(R.id.iv_pic_one)
    ImageView mIvPicOne;
    @BindView(R.id.fl_upload_pic_one)
    FrameLayout mFlUploadPicOne;
    @BindView(R.id.iv_pic_two)
    ImageView mIvPicTwo;
    @BindView(R.id.fl_upload_pic_two)
    FrameLayout mFlUploadPicTwo;
    @BindView(R.id.tv_type_hint)
    TextView mTvTypeHint;
    @BindView(R.id.tv_upload_pic_one)
    TextView mTvUploadPicOne;
    @BindView(R.id.rv_squar_photos)
    RecyclerView mRvSquarPhotos;
    @BindView(R.id.tv_upload_qualify_tip)
    TextView mTvUploadQualifyTip;
    @BindView(R.id.bt_to_send)
    LoadingButton mBtnSend;

    /**
     * Index 0 and 1 hold the first and second picture; the index is also the request code used to
     * pick it.
     */
    private final Uri[] mPictures = new Uri[2];
    private CertificationBean getCertification() {
        // Read from the arguments each time; without arguments this throws.
        return (CertificationBean) getArguments().getSerializable(BUNDLE_CERTIFICATION);
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_send_certification;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.certification_pictures);
    }

    @Override
    protected void initView(View rootView) {
        boolean company = getCertification().isCompany();
        mTvTypeHint.setText(company ? R.string.certification_company_pictures_hint : R.string.certification_personal_pictures_hint);
        mTvUploadPicOne.setText(company ? R.string.certification_company_picture_one : R.string.certification_personal_picture_one);
        mFlUploadPicOne.setOnClickListener(v -> pickPicture(0));
        mFlUploadPicTwo.setOnClickListener(v -> pickPicture(1));
        // Sending stays disabled until both pictures are picked.
        mBtnSend.setEnabled(false);
        mBtnSend.setOnClickListener(v -> {
            // Loading stays on until an answer; on success or refusal the screen closes instead.
            mBtnSend.setLoading(true);
            mPresenter.sendCertification(getCertification(), mPictures[0], mPictures[1]);
        });
    }

    @Override
    protected void initData() {
    }

    private void pickPicture(int index) {
        // The request code is the picture's index, so the result knows which slot it fills.
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), index);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty pick keeps the picture already chosen; codes above 1 are not
        // picture picks.
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null || requestCode > 1) {
            return;
        }
        mPictures[requestCode] = data.getData();
        ImageUtils.loadImageDefault(requestCode == 0 ? mIvPicOne : mIvPicTwo, data.getData().toString());
        // Re-checked after each pick; both slots must hold a picture.
        mBtnSend.setEnabled(mPictures[0] != null && mPictures[1] != null);
    }

    @Override
    public void sendSuccess() {
        // The detail screen opens before this one closes; RESULT_OK then makes the form close too.
        startActivity(new Intent(mActivity, CertificationDetailActivity.class));
        mActivity.setResult(Activity.RESULT_OK);
        mActivity.finish();
    }

    @Override
    public void sendRefused(String message) {
        // RESULT_CANCELED with the message sends the user back to the form, which shows the
        // reason.
        mActivity.setResult(Activity.RESULT_CANCELED, new Intent().putExtra(RESULT_REFUSAL, message));
        mActivity.finish();
    }

    @Override
    public void sendFailed() {
        // Loading off and the same pictures kept, so the user can retry at once.
        mBtnSend.setLoading(false);
        showSnackErrorMessage(getString(R.string.certification_send_failed));
    }
}
