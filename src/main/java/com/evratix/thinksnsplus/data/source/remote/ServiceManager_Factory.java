package com.evratix.thinksnsplus.data.source.remote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory Dagger uses to build ServiceManager. Adding or removing a client means changing the
 * fields, constructor, get, create and newInstance together. They must stay in the same order as
 * the ServiceManager constructor.
 */
@DaggerGenerated
@SuppressWarnings("all")
public final class ServiceManager_Factory implements Factory<ServiceManager> {
  /**
   * The provider fields are read only in get(). None of them is called at construction time.
   */
  private final Provider<CommonClient> commonClientProvider;

  private final Provider<PasswordClient> passwordClientProvider;

  private final Provider<UserInfoClient> userInfoClientProvider;

  private final Provider<FollowFansClient> followFansClientProvider;

  private final Provider<DynamicClient> mDynamicClientProvider;

  private final Provider<WalletClient> walletClientProvider;

  private final Provider<EasemobClient> easemobClientProvider;


  private final Provider<CircleClient> circleClientProvider;

  private final Provider<ShopClient> shopClientProvider;

  private final Provider<KownledgeClient> kownledgeClientProvider;


  private final Provider<InfoClient> infoClientProvider;


  private final Provider<ActivitiesClient> activitiesClientProvider;
  private final Provider<VideoClient> videoClientProvider;

  public ServiceManager_Factory(
      Provider<CommonClient> commonClientProvider,
      Provider<PasswordClient> passwordClientProvider,
      Provider<UserInfoClient> userInfoClientProvider,
      Provider<FollowFansClient> followFansClientProvider,
      Provider<DynamicClient> mDynamicClientProvider,
      Provider<WalletClient> walletClientProvider,
      Provider<EasemobClient> easemobClientProvider,
                                       Provider<CircleClient>  circleClientProvider,
                                       Provider<ShopClient>  shopClientProvider,
                                       Provider<KownledgeClient>  kownledgeClientProvider,
                                       Provider<InfoClient>  infoClientProvider,
                                       Provider<ActivitiesClient> activitiesClientProvider ,
                                       Provider<VideoClient> videoClientProvider
                                       ) {
    this.commonClientProvider = commonClientProvider;
    this.passwordClientProvider = passwordClientProvider;
    this.userInfoClientProvider = userInfoClientProvider;
    this.followFansClientProvider = followFansClientProvider;
    this.mDynamicClientProvider = mDynamicClientProvider;
    this.walletClientProvider = walletClientProvider;
    this.easemobClientProvider = easemobClientProvider;
    this.circleClientProvider = circleClientProvider;
    this.shopClientProvider = shopClientProvider;
    this.kownledgeClientProvider = kownledgeClientProvider;
    this.infoClientProvider = infoClientProvider;
    this.activitiesClientProvider = activitiesClientProvider;
    this.videoClientProvider = videoClientProvider;
  }

  /**
   * Calls every provider on each call and builds a new ServiceManager every time. This class keeps
   * no instance, so any single-instance scope has to come from whatever wraps this factory.
   */
  @Override
  public ServiceManager get() {
    return newInstance(commonClientProvider.get(), passwordClientProvider.get(), userInfoClientProvider.get(), followFansClientProvider.get(), mDynamicClientProvider.get(), walletClientProvider.get(), easemobClientProvider.get(), circleClientProvider.get(), shopClientProvider.get(), kownledgeClientProvider.get(), infoClientProvider.get(), activitiesClientProvider.get(), videoClientProvider.get());
  }

  /**
   * Static entry point that forwards the providers unchanged and in constructor order.
   */
  public static ServiceManager_Factory create(
          Provider<CommonClient> commonClientProvider,
          Provider<PasswordClient> passwordClientProvider,
          Provider<UserInfoClient> userInfoClientProvider,
          Provider<FollowFansClient> followFansClientProvider,
          Provider<DynamicClient> mDynamicClientProvider,
          Provider<WalletClient> walletClientProvider,
          Provider<EasemobClient> easemobClientProvider,
          Provider<CircleClient>  circleClientProvider,
          Provider<ShopClient>  shopClientProvider,
          Provider<KownledgeClient>  kownledgeClientProvider,
          Provider<InfoClient>  infoClientProvider,
          Provider<ActivitiesClient>  activitiesClientProvider,
          Provider<VideoClient>  videoClientProvider) {
    return new ServiceManager_Factory(commonClientProvider, passwordClientProvider,
            userInfoClientProvider, followFansClientProvider, mDynamicClientProvider, walletClientProvider,easemobClientProvider,circleClientProvider, shopClientProvider
            , kownledgeClientProvider, infoClientProvider,
            activitiesClientProvider,
            videoClientProvider

    );
  }

  /**
   * Arguments reach the ServiceManager constructor by position. The type at every position is
   * distinct, so a reordering fails to compile rather than silently mixing up clients.
   */
  public static ServiceManager newInstance(
          CommonClient commonClient,
          PasswordClient passwordClient,
          UserInfoClient userInfoClient,
          FollowFansClient followFansClient,
          DynamicClient mDynamicClient,
          WalletClient walletClient,
          EasemobClient easemobClient,
          CircleClient circleClient,
          ShopClient shopClient,
          KownledgeClient kownledgeClient,
          InfoClient infoClient,
          ActivitiesClient activitiesClient,
          VideoClient videoClient
  ) {
    return new ServiceManager(commonClient, passwordClient,
            userInfoClient, followFansClient, mDynamicClient, walletClient,easemobClient, circleClient, shopClient, kownledgeClient,infoClient, activitiesClient, videoClient);
  }
}
