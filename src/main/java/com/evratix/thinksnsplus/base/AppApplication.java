package com.evratix.thinksnsplus.base;

import android.app.Application;
import android.content.Context;

/**
 * The application: builds the app component that every screen's component depends on.
 */
public class AppApplication extends Application {

    private static AppApplication sAppApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        sAppApplication = this;
        AppComponentHolder.sAppComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
    }

    public static Context getContext() {
        return sAppApplication;
    }

    public static class AppComponentHolder {

        private static AppComponent sAppComponent;

        public static AppComponent getAppComponent() {
            return sAppComponent;
        }
    }
}
