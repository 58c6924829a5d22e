package com.evratix.thinksnsplus.modules.heze_video.create;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;
import com.evratix.thinksnsplus.data.source.repository.VideoRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Injects fields into an existing presenter, covering inherited base-class members and its own two
 * repositories.
 */
@DaggerGenerated
public final class PublishVideoPresenter_MembersInjector implements MembersInjector<PublishVideoPresenter> {
  private final Provider<Application> mContextProvider;

  private final Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider;

  private final Provider<VideoRepository> videoRepositoryProvider;

  private final Provider<UpLoadRepository> mUpLoadRepositoryProvider;

  public PublishVideoPresenter_MembersInjector(Provider<Application> mContextProvider,
      Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<UpLoadRepository> mUpLoadRepositoryProvider) {
    this.mContextProvider = mContextProvider;
    this.mBaseDynamicRepositoryProvider = mBaseDynamicRepositoryProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.mUpLoadRepositoryProvider = mUpLoadRepositoryProvider;
  }

  public static MembersInjector<PublishVideoPresenter> create(
      Provider<Application> mContextProvider,
      Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<UpLoadRepository> mUpLoadRepositoryProvider) {
    return new PublishVideoPresenter_MembersInjector(mContextProvider, mBaseDynamicRepositoryProvider, videoRepositoryProvider, mUpLoadRepositoryProvider);
  }

  @Override
  public void injectMembers(PublishVideoPresenter instance) {
    // Base-class members come first so subclass fields are set last, matching the order in the
    // factory and the component.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    // The setup method is called with no argument, after the context is set and before the
    // repositories are.
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectMBaseDynamicRepository(instance, mBaseDynamicRepositoryProvider.get());
    injectVideoRepository(instance, videoRepositoryProvider.get());
    injectUpLoadRepository(instance, mUpLoadRepositoryProvider.get());
  }

  /**
   * The field name is fixed in the annotation; renaming the presenter field means this injector
   * must be regenerated.
   */
  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.heze_video.create.PublishVideoPresenter.videoRepository")
  public static void injectVideoRepository(PublishVideoPresenter instance,
      VideoRepository videoRepository) {
    // Direct field write, so the target field cannot be private.
    instance.videoRepository = videoRepository;
  }

  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.heze_video.create.PublishVideoPresenter.mUpLoadRepository")
  public static void injectUpLoadRepository(PublishVideoPresenter instance,
      UpLoadRepository upLoadRepository) {
    // Same direct write for the upload repository; it also needs at least package access.
    instance.mUpLoadRepository = upLoadRepository;
  }
}
