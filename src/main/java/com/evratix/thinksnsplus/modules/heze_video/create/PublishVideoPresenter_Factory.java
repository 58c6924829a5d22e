package com.evratix.thinksnsplus.modules.heze_video.create;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;
import com.evratix.thinksnsplus.data.source.repository.VideoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provider-based factory for the presenter; it creates a new instance on every get call.
 */
@DaggerGenerated
public final class PublishVideoPresenter_Factory implements Factory<PublishVideoPresenter> {
  private final Provider<PublishVideoContract.View> viewProvider;

  private final Provider<Application> mContextProvider;

  private final Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider;

  private final Provider<VideoRepository> videoRepositoryProvider;

  private final Provider<UpLoadRepository> mUpLoadRepositoryProvider;

  public PublishVideoPresenter_Factory(Provider<PublishVideoContract.View> viewProvider,
      Provider<Application> mContextProvider,
      Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<UpLoadRepository> mUpLoadRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.mContextProvider = mContextProvider;
    this.mBaseDynamicRepositoryProvider = mBaseDynamicRepositoryProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.mUpLoadRepositoryProvider = mUpLoadRepositoryProvider;
  }

  @Override
  public PublishVideoPresenter get() {
    // Only the view goes through the constructor; everything else is field or method injection
    // that follows.
    PublishVideoPresenter instance = newInstance(viewProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    // Setup runs after the context is set and before any repository is assigned, the same order
    // the component uses; keep the two in step.
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectMBaseDynamicRepository(instance, mBaseDynamicRepositoryProvider.get());
    PublishVideoPresenter_MembersInjector.injectVideoRepository(instance, videoRepositoryProvider.get());
    PublishVideoPresenter_MembersInjector.injectUpLoadRepository(instance, mUpLoadRepositoryProvider.get());
    return instance;
  }

  /**
   * Each provider is kept and called once per get, so scoping depends entirely on what the caller
   * passes in.
   */
  public static PublishVideoPresenter_Factory create(Provider<PublishVideoContract.View> viewProvider,
      Provider<Application> mContextProvider,
      Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<UpLoadRepository> mUpLoadRepositoryProvider) {
    return new PublishVideoPresenter_Factory(viewProvider, mContextProvider, mBaseDynamicRepositoryProvider, videoRepositoryProvider, mUpLoadRepositoryProvider);
  }

  public static PublishVideoPresenter newInstance(PublishVideoContract.View rootView) {
    return new PublishVideoPresenter(rootView);
  }
}
