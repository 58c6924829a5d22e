package com.evratix.thinksnsplus.base;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.AuthBean;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Provides the application and the Retrofit the API clients are made from. The API base URL is the
 * system property "api.base.url", by default this machine; requests carry the current login's token.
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

    /**
     * One client and one Retrofit for the whole app, made on first use.
     */
    @Singleton
    @Provides
    Retrofit provideRetrofit() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    // header replaces any Accept the call itself set.
                    Request.Builder request = chain.request().newBuilder().header("Accept", "application/json");
                    // Read on every request, so signing in or out takes effect on the next call
                    // without rebuilding the client.
                    AuthBean authBean = AppApplication.getCurrentLoginAuth();
                    if (authBean != null) {
                        request.header("Authorization", "Bearer " + authBean.getToken());
                    }
                    return chain.proceed(request.build());
                })
                .build();
        return new Retrofit.Builder()
                .client(client)
                .baseUrl(System.getProperty(API_BASE_URL_PROPERTY, DEFAULT_API_BASE_URL))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
