package com.evratix.thinksnsplus.modules.heze_video.list;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.SendDynamicDataBeanV2GreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository;
import com.evratix.thinksnsplus.data.source.repository.VideoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Generic factory for the presenter: the first four providers feed the constructor, and the last
 * three feed the member injection done afterwards.
 */
@DaggerGenerated
public final class HezeVideoListPresenter_Factory<V extends HezeVideoListContract.View<P>, P extends HezeVideoListContract.Presenter> implements Factory<HezeVideoListPresenter<V, P>> {
  private final Provider<V> rootViewProvider;

  private final Provider<SendDynamicDataBeanV2GreenDaoImpl> sendDaoProvider;

  private final Provider<BaseCircleRepository> baseCircleRepositoryProvider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<Application> contextProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private final Provider<VideoRepository> videoRepositoryProvider;

  public HezeVideoListPresenter_Factory(Provider<V> rootViewProvider,
      Provider<SendDynamicDataBeanV2GreenDaoImpl> sendDaoImplProvider,
      Provider<BaseCircleRepository> baseCircleRepositoryProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<Application> mContextProvider,
      Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider,
      Provider<VideoRepository> mVideoRepositoryProvider) {
    this.rootViewProvider = rootViewProvider;
    this.sendDaoProvider = sendDaoImplProvider;
    this.baseCircleRepositoryProvider = baseCircleRepositoryProvider;
    this.commentRepositoryProvider = commentRepositoryProvider;
    this.contextProvider = mContextProvider;
    this.baseDynamicRepositoryProvider = mBaseDynamicRepositoryProvider;
    this.videoRepositoryProvider = mVideoRepositoryProvider;
  }

  @Override
  public HezeVideoListPresenter<V, P> get() {
    // Providers are read in constructor order; each get call may produce a new object, depending
    // on how the provider is scoped.
    HezeVideoListPresenter<V, P> instance = newInstance(rootViewProvider.get(), sendDaoProvider.get(), baseCircleRepositoryProvider.get(), commentRepositoryProvider.get());
    // Repeats the same injection order as the members injector: context, setup, dynamic
    // repository, video repository. Keeping the order identical gives both creation paths the same
    // setup state.
    BasePresenter_MembersInjector.injectMContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectMBaseDynamicRepository(instance, baseDynamicRepositoryProvider.get());
    HezeVideoListPresenter_MembersInjector.injectMVideoRepository(instance, videoRepositoryProvider.get());
    return instance;
  }

  public static <V extends HezeVideoListContract.View<P>, P extends HezeVideoListContract.Presenter> HezeVideoListPresenter_Factory<V, P> create(
      Provider<V> rootViewProvider, Provider<SendDynamicDataBeanV2GreenDaoImpl> sendDaoImplProvider,
      Provider<BaseCircleRepository> baseCircleRepositoryProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<Application> mContextProvider,
      Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider,
      Provider<VideoRepository> mVideoRepositoryProvider) {
    return new HezeVideoListPresenter_Factory<>(rootViewProvider, sendDaoImplProvider, baseCircleRepositoryProvider, commentRepositoryProvider, mContextProvider, mBaseDynamicRepositoryProvider, mVideoRepositoryProvider);
  }

  /**
   * Builds the presenter without any field injection; callers must inject members themselves
   * before use.
   */
  public static <V extends HezeVideoListContract.View<P>, P extends HezeVideoListContract.Presenter> HezeVideoListPresenter<V, P> newInstance(
      V rootView, SendDynamicDataBeanV2GreenDaoImpl sendDaoImpl,
      BaseCircleRepository baseCircleRepository, CommentRepository commentRepository) {
    return new HezeVideoListPresenter<>(rootView, sendDaoImpl, baseCircleRepository, commentRepository);
  }
}
