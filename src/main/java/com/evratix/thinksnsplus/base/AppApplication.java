package com.evratix.thinksnsplus.base;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.DaoMaster;
import com.evratix.thinksnsplus.data.beans.DaoSession;
import com.evratix.thinksnsplus.data.beans.FeedTypeBean;
import com.evratix.thinksnsplus.data.source.local.DataManager;
import com.evratix.thinksnsplus.data.source.repository.AuthRepository;
import com.evratix.thinksnsplus.data.source.repository.VideoRepository;

import java.util.List;

import rx.schedulers.Schedulers;

/**
 * The application: builds the app component that every screen's component depends on.
 */
public class AppApplication extends Application {

    private static AppApplication sAppApplication;

    private AuthRepository mAuthRepository;
    private DaoSession mDaoSession;
    private DataManager mDataManager;
    private final AppConfig mAppConfig = new AppConfig();

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, because getContext and the static getters read it.
        sAppApplication = this;
        // Built before anything that may call getCurrentLoginAuth.
        mAuthRepository = new AuthRepository(this);
        // getAppComponent returns null until this assignment.
        AppComponentHolder.sAppComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
        // Created before the request below, whose result is saved through it.
        mDataManager = new DataManager(this);
        // the video categories of the server, kept for the video home
        new VideoRepository(AppComponentHolder.sAppComponent.serviceManager()).getVideoCategories()
                .subscribe(types -> {
                    mDataManager.getFeedTypeDao().saveVideoFeedTypes(types);
                    mAppConfig.setVideoFeedTypeBeans(types);
                }, error -> {
                });
        // the system config of the server, kept for the screens that read it
        AppComponentHolder.sAppComponent.serviceManager().getCommonClient().getBootstrappersInfo()
                .subscribeOn(Schedulers.io())
                .subscribe(AppConfigDataHandler.getInstance()::saveSystemConfigBean, error -> {
                });
    }

    public static AppConfig getAppConfig() {
        // Throws NullPointerException if called before onCreate has run.
        return sAppApplication.mAppConfig;
    }

    public DataManager getDataManager() {
        return mDataManager;
    }

    public static AppApplication getContext() {
        return sAppApplication;
    }

    public AuthRepository getAuthRepository() {
        return mAuthRepository;
    }

    /**
     * The session of the app's local database, opened on first use.
     */
    public synchronized DaoSession getDaoSession() {
        // synchronized, so threads arriving at once share one session.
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

        /**
         * Assigned only in onCreate; others read it through getAppComponent.
         */
        private static AppComponent sAppComponent;

        public static AppComponent getAppComponent() {
            return sAppComponent;
        }
    }

    /**
     * What the app holds in memory while it runs.
     */
    public static class AppConfig {

        /**
         * Null until the video categories arrive.
         */
        private List<FeedTypeBean> videoFeedTypeBeans;

        public List<FeedTypeBean> getVideoFeedTypeBeans() {
            return videoFeedTypeBeans;
        }

        public void setVideoFeedTypeBeans(List<FeedTypeBean> videoFeedTypeBeans) {
            this.videoFeedTypeBeans = videoFeedTypeBeans;
        }
    }
}
