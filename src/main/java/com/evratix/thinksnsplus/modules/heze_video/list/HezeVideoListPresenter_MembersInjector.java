package com.evratix.thinksnsplus.modules.heze_video.list;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.VideoRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Fills the injected fields of a presenter that already exists, including those inherited from the
 * base presenter classes.
 */
@DaggerGenerated
public final class HezeVideoListPresenter_MembersInjector<V extends HezeVideoListContract.View<P>, P extends HezeVideoListContract.Presenter> implements MembersInjector<HezeVideoListPresenter<V, P>> {
  private final Provider<Application> contextProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private final Provider<VideoRepository> videoRepositoryProvider;

  public HezeVideoListPresenter_MembersInjector(Provider<Application> mContextProvider,
      Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider,
      Provider<VideoRepository> mVideoRepositoryProvider) {
    this.contextProvider = mContextProvider;
    this.baseDynamicRepositoryProvider = mBaseDynamicRepositoryProvider;
    this.videoRepositoryProvider = mVideoRepositoryProvider;
  }

  public static <V extends HezeVideoListContract.View<P>, P extends HezeVideoListContract.Presenter> MembersInjector<HezeVideoListPresenter<V, P>> create(
      Provider<Application> mContextProvider,
      Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider,
      Provider<VideoRepository> mVideoRepositoryProvider) {
    return new HezeVideoListPresenter_MembersInjector<V, P>(mContextProvider, mBaseDynamicRepositoryProvider, mVideoRepositoryProvider);
  }

  @Override
  public void injectMembers(HezeVideoListPresenter<V, P> instance) {
    // Base-class fields go first so that setup, run next, sees the context already in place.
    BasePresenter_MembersInjector.injectMContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectMBaseDynamicRepository(instance, baseDynamicRepositoryProvider.get());
    injectMVideoRepository(instance, videoRepositoryProvider.get());
  }

  /**
   * The annotation records which field this writes; videoRepository must stay reachable from this
   * package.
   */
  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.heze_video.list.HezeVideoListPresenter.videoRepository")
  public static <V extends HezeVideoListContract.View<P>, P extends HezeVideoListContract.Presenter> void injectMVideoRepository(
      HezeVideoListPresenter<V, P> instance, VideoRepository mVideoRepository) {
    instance.videoRepository = mVideoRepository;
  }
}
