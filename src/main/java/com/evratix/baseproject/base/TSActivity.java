package com.evratix.baseproject.base;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.evratix.common.base.BaseActivity;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.thinksnsplus.R;

/**
 * Hosts the fragment of getFragment, created before componentInject so that the presenter module
 * can be built around it.
 */
public abstract class TSActivity<P extends IBasePresenter, F extends Fragment> extends BaseActivity<P> {

    protected F mContanierFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.fl_fragment_container);
        setContentView(container);
        // getFragment runs before componentInject so the injection can use mContanierFragment; in
        // the other order it is still null.
        mContanierFragment = getFragment();
        componentInject();
        // commit is asynchronous, so the fragment's view may not exist yet when initData runs.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_fragment_container, mContanierFragment).commit();
        initData();
    }

    protected void initData() {
    }

    @Override
    public void onBackPressed() {
        // Only a TSFragment may take the back press; when it returns true the activity stays open.
        if (mContanierFragment instanceof TSFragment && ((TSFragment) mContanierFragment).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    protected abstract F getFragment();

    protected abstract void componentInject();
}
