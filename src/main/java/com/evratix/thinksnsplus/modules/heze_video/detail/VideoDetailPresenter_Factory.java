package com.evratix.thinksnsplus.modules.heze_video.detail;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.SendDynamicDataBeanV2GreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository;
import com.evratix.thinksnsplus.data.source.repository.VideoRepository;
import com.evratix.thinksnsplus.modules.heze_video.list.HezeVideoListPresenter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for the detail presenter; four dependencies go to the constructor and three are injected
 * afterwards.
 */
@DaggerGenerated
public final class VideoDetailPresenter_Factory implements Factory<VideoDetailPresenter> {
  private final Provider<VideoDetailContract.View> viewProvider;

  private final Provider<SendDynamicDataBeanV2GreenDaoImpl> sendDaoImplProvider;

  private final Provider<BaseCircleRepository> baseCircleRepositoryProvider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<Application> mContextProvider;

  private final Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider;

  private final Provider<VideoRepository> videoRepositoryProvider;

  public VideoDetailPresenter_Factory(Provider<VideoDetailContract.View> viewProvider,
      Provider<SendDynamicDataBeanV2GreenDaoImpl> sendDaoImplProvider,
      Provider<BaseCircleRepository> baseCircleRepositoryProvider,
      Provider<CommentRepository> commentRepositoryProvider, Provider<Application> mContextProvider,
      Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider,
      Provider<VideoRepository> videoRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.sendDaoImplProvider = sendDaoImplProvider;
    this.baseCircleRepositoryProvider = baseCircleRepositoryProvider;
    this.commentRepositoryProvider = commentRepositoryProvider;
    this.mContextProvider = mContextProvider;
    this.mBaseDynamicRepositoryProvider = mBaseDynamicRepositoryProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
  }

  @Override
  public VideoDetailPresenter get() {
    // The argument order must match the presenter constructor exactly.
    VideoDetailPresenter instance = newInstance(viewProvider.get(), sendDaoImplProvider.get(), baseCircleRepositoryProvider.get(), commentRepositoryProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    // Setup runs after the context and before the repositories, in the same order as the
    // component's injection.
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectMBaseDynamicRepository(instance, mBaseDynamicRepositoryProvider.get());
    // The repository field belongs to the list presenter, so it is set with that class's injector.
    HezeVideoListPresenter_MembersInjector.injectMVideoRepository(instance, videoRepositoryProvider.get());
    return instance;
  }

  public static VideoDetailPresenter_Factory create(Provider<VideoDetailContract.View> viewProvider,
      Provider<SendDynamicDataBeanV2GreenDaoImpl> sendDaoImplProvider,
      Provider<BaseCircleRepository> baseCircleRepositoryProvider,
      Provider<CommentRepository> commentRepositoryProvider, Provider<Application> mContextProvider,
      Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider,
      Provider<VideoRepository> videoRepositoryProvider) {
    return new VideoDetailPresenter_Factory(viewProvider, sendDaoImplProvider, baseCircleRepositoryProvider, commentRepositoryProvider, mContextProvider, mBaseDynamicRepositoryProvider, videoRepositoryProvider);
  }

  /**
   * This static form is what the component calls, passing freshly built dependencies on each call.
   */
  public static VideoDetailPresenter newInstance(VideoDetailContract.View rootView,
      SendDynamicDataBeanV2GreenDaoImpl sendDaoImpl, BaseCircleRepository baseCircleRepository,
      CommentRepository commentRepository) {
    return new VideoDetailPresenter(rootView, sendDaoImpl, baseCircleRepository, commentRepository);
  }
}
