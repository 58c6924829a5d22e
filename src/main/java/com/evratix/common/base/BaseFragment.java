package com.evratix.common.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.trello.rxlifecycle.android.RxLifecycleAndroid;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import rx.subjects.BehaviorSubject;

/**
 * A fragment with a presenter: builds its view from getContentView, binds its @BindView fields
 * (ButterKnife), then runs initView and initData; bindToLifecycle ends a subscription when the
 * fragment's view goes.
 */
public abstract class BaseFragment<P extends IBasePresenter> extends Fragment implements IBaseView<P> {

    /**
     * A BehaviorSubject replays its latest event, so a subscriber that comes late still learns the
     * current stage.
     */
    private final BehaviorSubject<FragmentEvent> mLifecycleSubject = BehaviorSubject.create();

    protected P mPresenter;
    protected Activity mActivity;
    protected View mRootView;
    private Unbinder mUnbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Read after super.onAttach, when getActivity() already returns the host.
        mActivity = getActivity();
        mLifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mLifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
        // The view is built before the CREATE_VIEW subscribers could use it, but after the event
        // is sent.
        mRootView = getContentView(inflater, container);
        // The bind must come after the view exists, because ButterKnife looks the @BindView fields
        // up inside mRootView.
        mUnbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    /**
     * initView runs here, once the view is the fragment's (getView()), so that Kotlin synthetic
     * view properties resolve in it.
     */
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(mRootView);
        initData();
    }

    @Override
    public void onDestroyView() {
        mLifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        // Releases the bound views, because the fragment can outlive its view and must not hold
        // them.
        mUnbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // DESTROY goes out before the presenter's onDestroy, so lifecycle-bound streams end first.
        mLifecycleSubject.onNext(FragmentEvent.DESTROY);
        // Null when setPresenter never ran.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * The stream ends at the event that matches the stage it was bound in. For example, one bound
     * after CREATE_VIEW ends at DESTROY_VIEW.
     */
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycleAndroid.bindFragment(mLifecycleSubject);
    }

    @Override
    public void setPresenter(P presenter) {
        mPresenter = presenter;
    }

    protected View getContentView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(getBodyLayoutId(), container, false);
    }

    protected abstract int getBodyLayoutId();

    protected abstract void initView(View rootView);

    protected abstract void initData();
}
