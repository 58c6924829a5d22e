package com.evratix.thinksnsplus.modules.register.rule;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.UserRuleBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The rule of the key in the arguments, as the server sends it: its title in the toolbar, its text
 * below.
 */
public class UserRuleFragment extends TSFragment<IBasePresenter> {

    /**
     * Argument key of the rule's key on the server. Without it, null is sent as the key.
     */
    public static final String BUNDLE_RULE_KEY = "bundle_rule_key";

    private TextView mTvContent;

    public static UserRuleFragment newInstance(Bundle args) {
        UserRuleFragment fragment = new UserRuleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_user_rule;
    }

    @Override
    protected void initView(View rootView) {
        mTvContent = rootView.findViewById(R.id.tv_rule_content);
    }

    @Override
    protected void initData() {
        // bindToLifecycle ends the request with the fragment, so a late reply does not reach its
        // views.
        AppApplication.AppComponentHolder.getAppComponent().serviceManager().getCommonClient()
                .getUserRule(getArguments().getString(BUNDLE_RULE_KEY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscribeForV2<UserRuleBean>() {
                    @Override
                    protected void onSuccess(UserRuleBean data) {
                        setCenterText(data.getTitle());
                        mTvContent.setText(data.getContent());
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // Errors only show a snack. The page stays empty and there is no retry.
                        showSnackErrorMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        showSnackErrorMessage(getString(R.string.network_error));
                    }
                });
    }
}
