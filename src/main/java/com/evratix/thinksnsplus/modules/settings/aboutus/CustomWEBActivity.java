package com.evratix.thinksnsplus.modules.settings.aboutus;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.thinksnsplus.R;

/**
 * Shows a web page.
 */
public class CustomWEBActivity extends TSActivity<IBasePresenter, CustomWEBActivity.WebFragment> {

    private static final String BUNDLE_URL = "bundle_url";

    public static void start(Context context, String url) {
        // The page's address travels in the intent and is read back by WebFragment.
        context.startActivity(new Intent(context, CustomWEBActivity.class).putExtra(BUNDLE_URL, url));
    }

    @Override
    protected WebFragment getFragment() {
        return new WebFragment();
    }

    @Override
    protected void componentInject() {
    }

    public static class WebFragment extends TSFragment<IBasePresenter> {

        @Override
        protected int getBodyLayoutId() {
            return R.layout.fragment_web;
        }

        @Override
        protected void initView(View rootView) {
            WebView webView = rootView.findViewById(R.id.wv_content);
            // A plain WebViewClient keeps links loading in this WebView rather than handing them
            // to another app.
            webView.setWebViewClient(new WebViewClient());
            webView.loadUrl(mActivity.getIntent().getStringExtra(BUNDLE_URL));
        }
    }
}
