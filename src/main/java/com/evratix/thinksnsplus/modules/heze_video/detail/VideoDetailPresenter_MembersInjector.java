package com.evratix.thinksnsplus.modules.heze_video.detail;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.VideoRepository;
import com.evratix.thinksnsplus.modules.heze_video.list.HezeVideoListPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

/**
 * Covers only the inherited members; the constructor-injected dependencies are not set here.
 */
@DaggerGenerated
public final class VideoDetailPresenter_MembersInjector implements MembersInjector<VideoDetailPresenter> {
  private final Provider<Application> mContextProvider;

  private final Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider;

  private final Provider<VideoRepository> videoRepositoryProvider;

  public VideoDetailPresenter_MembersInjector(Provider<Application> mContextProvider,
      Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider,
      Provider<VideoRepository> videoRepositoryProvider) {
    this.mContextProvider = mContextProvider;
    this.mBaseDynamicRepositoryProvider = mBaseDynamicRepositoryProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
  }

  public static MembersInjector<VideoDetailPresenter> create(
      Provider<Application> mContextProvider,
      Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider,
      Provider<VideoRepository> videoRepositoryProvider) {
    return new VideoDetailPresenter_MembersInjector(mContextProvider, mBaseDynamicRepositoryProvider, videoRepositoryProvider);
  }

  @Override
  public void injectMembers(VideoDetailPresenter instance) {
    // Base members are set first, then the video repository through the list presenter's injector,
    // which keeps the same order as the factory.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectMBaseDynamicRepository(instance, mBaseDynamicRepositoryProvider.get());
    HezeVideoListPresenter_MembersInjector.injectMVideoRepository(instance, videoRepositoryProvider.get());
  }
}
