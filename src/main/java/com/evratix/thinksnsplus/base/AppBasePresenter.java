package com.evratix.thinksnsplus.base;

import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.common.mvp.BasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import javax.inject.Inject;

/**
 * The app's presenters: the base presenter with the feed repository and the cached system config.
 */
public class AppBasePresenter<V extends IBaseView> extends BasePresenter<V> {

    /**
     * Filled by field injection after construction, so it is still null inside the constructor.
     */
    @Inject
    protected BaseDynamicRepository mBaseDynamicRepository;

    public AppBasePresenter(V rootView) {
        super(rootView);
    }

    /**
     * The system config the server last sent, or null.
     */
    public SystemConfigBean getSystemConfigBean() {
        return AppConfigDataHandler.getInstance().getSystemConfigBean();
    }

    /**
     * The name of the app's currency, as the system config gives it.
     */
    public String getGoldName() {
        SystemConfigBean config = getSystemConfigBean();
        // Falls back to the bundled name when no config is cached yet or the config names no
        // currency.
        return config == null || config.getGold_name() == null ? mContext.getString(R.string.gold_name) : config.getGold_name();
    }

    /**
     * Stops a guest (signed out): tells them to sign in first and answers true.
     */
    public boolean handleTouristControl() {
        // A guest is anyone with no current login; a signed-in user passes and gets false.
        if (AppApplication.getCurrentLoginAuth() != null) {
            return false;
        }
        mRootView.showSnackWarningMessage(mContext.getString(R.string.tourist_sign_in_first));
        return true;
    }
}
