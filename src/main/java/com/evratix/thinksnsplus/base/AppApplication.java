package com.evratix.thinksnsplus.base;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.DaoMaster;
import com.evratix.thinksnsplus.data.beans.DaoSession;
import com.evratix.thinksnsplus.data.source.repository.AuthRepository;

/**
 * The application: builds the app component that every screen's component depends on.
 */
public class AppApplication extends Application {

    private static AppApplication sAppApplication;

    private AuthRepository mAuthRepository;
    private DaoSession mDaoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        sAppApplication = this;
        mAuthRepository = new AuthRepository(this);
        AppComponentHolder.sAppComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
    }

    public static AppApplication getContext() {
        return sAppApplication;
    }

    public AuthRepository getAuthRepository() {
        return mAuthRepository;
    }

    /**
     * The session of the app's database, opened the first time it is asked for.
     */
    public synchronized DaoSession getDaoSession() {
        if (mDaoSession == null) {
            mDaoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "thinksnsplus.db").getWritableDb()).newSession();
        }
        return mDaoSession;
    }

    /**
     * The current login, or null when signed out.
     */
    public static AuthBean getCurrentLoginAuth() {
        return sAppApplication.mAuthRepository.getAuthBean();
    }

    /**
     * The signed-in user's id, or -1 when signed out.
     */
    public static long getCurrentUserId() {
        AuthBean authBean = getCurrentLoginAuth();
        return authBean == null ? -1 : authBean.getUser_id();
    }

    public static class AppComponentHolder {

        private static AppComponent sAppComponent;

        public static AppComponent getAppComponent() {
            return sAppComponent;
        }
    }
}
