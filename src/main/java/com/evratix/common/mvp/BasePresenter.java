package com.evratix.common.mvp;

import android.app.Application;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds the view and the application, and the subscriptions that end with the presenter.
 */
public abstract class BasePresenter<V extends IBaseView> implements IBasePresenter {

    /**
     * The concrete subclass's simple name, for log tags.
     */
    protected final String TAG = getClass().getSimpleName();

    protected V mRootView;

    @Inject
    protected Application mContext;

    /**
     * Every added subscription ends together in onDestroy.
     */
    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public BasePresenter(V rootView) {
        mRootView = rootView;
    }

    /**
     * Runs after the fields are injected: hands this presenter to its view.
     */
    @Inject
    @SuppressWarnings("unchecked")
    public void setup() {
        mRootView.setPresenter(this);
    }

    protected void addSubscrebe(Subscription subscription) {
        // Once the composite is unsubscribed, a subscription added later is unsubscribed at once.
        mCompositeSubscription.add(subscription);
    }

    /**
     * Same as addSubscrebe.
     */
    protected void addSubscription(Subscription subscription) {
        addSubscrebe(subscription);
    }

    @Override
    public void onDestroy() {
        // After this call, adding a subscription ends it straight away.
        mCompositeSubscription.unsubscribe();
    }
}
