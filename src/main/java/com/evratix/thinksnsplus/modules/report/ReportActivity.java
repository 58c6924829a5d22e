package com.evratix.thinksnsplus.modules.report;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.report.ReportResourceBean;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.trycatch.mysnackbar.Prompt;

import kotlin.Unit;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Reports a feed: the reason typed is sent to the server.
 */
public class ReportActivity extends TSActivity<IBasePresenter, ReportActivity.ReportFragment> {

    /**
     * The reported feed, Serializable. The fragment reads it from the activity's intent, so
     * getFragment passes no arguments.
     */
    private static final String BUNDLE_REPORT_RESOURCE = "bundle_report_resource";

    public static void startReportActivity(Context context, ReportResourceBean resource) {
        context.startActivity(new Intent(context, ReportActivity.class).putExtra(BUNDLE_REPORT_RESOURCE, resource));
    }

    @Override
    protected ReportFragment getFragment() {
        return new ReportFragment();
    }

    @Override
    protected void componentInject() {
    }

    public static class ReportFragment extends TSFragment<IBasePresenter> {

        private EditText mEtReason;

        @Override
        protected int getBodyLayoutId() {
            return R.layout.fragment_report;
        }

        @Override
        protected String setCenterTitle() {
            return getString(R.string.report);
        }

        @Override
        protected String setRightTitle() {
            return getString(R.string.submit);
        }

        private ReportResourceBean resource() {
            // The extra must be present: initView reads its title at once.
            return (ReportResourceBean) mActivity.getIntent().getSerializableExtra(BUNDLE_REPORT_RESOURCE);
        }

        @Override
        protected void initView(View rootView) {
            mEtReason = rootView.findViewById(R.id.et_report_reason);
            ReportResourceBean resource = resource();
            ((TextView) rootView.findViewById(R.id.tv_report_title)).setText(resource.getTitle());
        }

        @Override
        protected void snackViewDismissWhenTimeOut(Prompt prompt) {
            // Only the success snack closes the page, when it times out. Error snacks leave it
            // open to try again.
            if (prompt == Prompt.SUCCESS) {
                mActivity.finish();
            }
        }

        @Override
        protected void setRightClick() {
            // Trimmed, so a reason of spaces only counts as empty.
            String reason = mEtReason.getText().toString().trim();
            if (reason.isEmpty()) {
                showSnackErrorMessage(getString(R.string.report_reason_tip));
                return;
            }
            // Disabled until the server answers, so a second tap cannot send a second report. It
            // is enabled again only on failure, since success closes the page.
            mToolbarRight.setEnabled(false);
            // The resource's id is reported as a feed's id.
            new BaseDynamicRepository(AppApplication.AppComponentHolder.getAppComponent().serviceManager())
                    .reportDynamic(resource().getId(), reason)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscribeForV2<Unit>() {
                        @Override
                        protected void onSuccess(Unit data) {
                            showSnackSuccessMessage(getString(R.string.report_success));
                        }

                        @Override
                        protected void onFailure(String message, int code) {
                            mToolbarRight.setEnabled(true);
                            showSnackErrorMessage(message);
                        }

                        @Override
                        protected void onException(Throwable throwable) {
                            mToolbarRight.setEnabled(true);
                            showSnackErrorMessage(getString(R.string.err_net_not_work));
                        }
                    });
        }
    }
}
