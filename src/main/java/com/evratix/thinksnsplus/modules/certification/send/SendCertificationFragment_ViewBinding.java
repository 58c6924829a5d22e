package com.evratix.thinksnsplus.modules.certification.send;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratix.baseproject.widget.button.LoadingButton;
import com.evratix.thinksnsplus.R;

/**
 * Binds the photo upload views and send button into the fragment. It follows the same one-shot
 * lifecycle as the input form binding.
 */
public class SendCertificationFragment_ViewBinding implements Unbinder {
    private SendCertificationFragment target;

    /**
     * Must run on the UI thread. Any missing id or type mismatch throws immediately and names the
     * field.
     */
    @UiThread
    public SendCertificationFragment_ViewBinding(SendCertificationFragment target, View source) {
        this.target = target;

        target.mIvPicOne = Utils.findRequiredViewAsType(source, R.id.iv_pic_one, "field 'mIvPicOne'", ImageView.class);
        target.mFlUploadPicOne = Utils.findRequiredViewAsType(source, R.id.fl_upload_pic_one, "field 'mFlUploadPicOne'", FrameLayout.class);
        target.mIvPicTwo = Utils.findRequiredViewAsType(source, R.id.iv_pic_two, "field 'mIvPicTwo'", ImageView.class);
        target.mFlUploadPicTwo = Utils.findRequiredViewAsType(source, R.id.fl_upload_pic_two, "field 'mFlUploadPicTwo'", FrameLayout.class);
        target.mTvTypeHint = Utils.findRequiredViewAsType(source, R.id.tv_type_hint, "field 'mTvTypeHint'", TextView.class);
        target.mTvUploadPicOne = Utils.findRequiredViewAsType(source, R.id.tv_upload_pic_one, "field 'mTvUploadPicOne'", TextView.class);
        target.mRvSquarPhotos = Utils.findRequiredViewAsType(source, R.id.rv_squar_photos, "field 'mRvSquarPhotos'", RecyclerView.class);
        target.mTvUploadQualifyTip = Utils.findRequiredViewAsType(source, R.id.tv_upload_qualify_tip, "field 'mTvUploadQualifyTip'", TextView.class);
        // It reuses the bt_to_send id seen in the input form, so both layouts must declare a
        // LoadingButton under that id.
        target.mBtnSend = Utils.findRequiredViewAsType(source, R.id.bt_to_send, "field 'mBtnSend'", LoadingButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SendCertificationFragment target = this.target;
        // Calling unbind() twice throws, so it must be called exactly once per binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first releases the fragment and makes any later unbind() call fail
        // fast.
        this.target = null;

        target.mIvPicOne = null;
        target.mFlUploadPicOne = null;
        target.mIvPicTwo = null;
        target.mFlUploadPicTwo = null;
        target.mTvTypeHint = null;
        target.mTvUploadPicOne = null;
        target.mRvSquarPhotos = null;
        target.mTvUploadQualifyTip = null;
        target.mBtnSend = null;
    }
}
