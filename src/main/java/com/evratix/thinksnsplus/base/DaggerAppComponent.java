package com.evratix.thinksnsplus.base;

import android.app.Application;

import com.evratix.thinksnsplus.data.source.remote.ActivitiesClient;
import com.evratix.thinksnsplus.data.source.remote.CircleClient;
import com.evratix.thinksnsplus.data.source.remote.CommonClient;
import com.evratix.thinksnsplus.data.source.remote.DynamicClient;
import com.evratix.thinksnsplus.data.source.remote.EasemobClient;
import com.evratix.thinksnsplus.data.source.remote.FollowFansClient;
import com.evratix.thinksnsplus.data.source.remote.InfoClient;
import com.evratix.thinksnsplus.data.source.remote.KownledgeClient;
import com.evratix.thinksnsplus.data.source.remote.PasswordClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager_Factory;
import com.evratix.thinksnsplus.data.source.remote.ShopClient;
import com.evratix.thinksnsplus.data.source.remote.UserInfoClient;
import com.evratix.thinksnsplus.data.source.remote.VideoClient;
import com.evratix.thinksnsplus.data.source.remote.WalletClient;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

/**
 * The app component: one Retrofit and one ServiceManager, made on first use.
 */
@DaggerGenerated
public final class DaggerAppComponent implements AppComponent {
  private final AppModule appModule;

  private final Provider<Retrofit> provideRetrofitProvider;

  private final Provider<ServiceManager> serviceManagerProvider;

  private DaggerAppComponent(AppModule appModuleParam) {
    this.appModule = appModuleParam;
    // DoubleCheck builds one Retrofit per component on the first get, even if several threads ask
    // at once.
    this.provideRetrofitProvider = DoubleCheck.provider(appModuleParam::provideRetrofit);
    // The ServiceManager is cached, so each client provider below is asked only once, when it is
    // first made.
    this.serviceManagerProvider = DoubleCheck.provider(ServiceManager_Factory.create(
        client(CommonClient.class), client(PasswordClient.class), client(UserInfoClient.class),
        client(FollowFansClient.class), client(DynamicClient.class), client(WalletClient.class),
        client(EasemobClient.class), client(CircleClient.class), client(ShopClient.class),
        client(KownledgeClient.class), client(InfoClient.class), client(ActivitiesClient.class),
        client(VideoClient.class)));
  }

  private <T> Provider<T> client(Class<T> type) {
    // Not cached: every get makes a new client proxy from the shared Retrofit.
    return () -> provideRetrofitProvider.get().create(type);
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public Application Application() {
    // Not cached either: it returns whatever application the module holds.
    return appModule.provideApplication();
  }

  @Override
  public ServiceManager serviceManager() {
    return serviceManagerProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // A null module is refused here, not later at build.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public AppComponent build() {
      // build throws if appModule was never set.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerAppComponent(appModule);
    }
  }
}
