package com.evratix.thinksnsplus.base;

import android.app.Application;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Provides the application and the Retrofit the API clients are made from. The API base URL is the
 * system property "api.base.url", by default this machine.
 */
@Module
public class AppModule {

    public static final String API_BASE_URL_PROPERTY = "api.base.url";
    public static final String DEFAULT_API_BASE_URL = "http://localhost:8080/";

    private final Application mApplication;

    public AppModule(Application application) {
        mApplication = application;
    }

    @Provides
    Application provideApplication() {
        return mApplication;
    }

    @Singleton
    @Provides
    Retrofit provideRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(API_BASE_URL_PROPERTY, DEFAULT_API_BASE_URL))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
