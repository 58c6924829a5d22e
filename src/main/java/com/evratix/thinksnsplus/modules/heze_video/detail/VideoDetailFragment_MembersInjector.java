package com.evratix.thinksnsplus.modules.heze_video.detail;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets the fragment's presenter field directly; a new presenter is taken from the provider on
 * every inject.
 */
@DaggerGenerated
public final class VideoDetailFragment_MembersInjector implements MembersInjector<VideoDetailFragment> {
  private final Provider<VideoDetailPresenter> videoDetailPresenterProvider;

  public VideoDetailFragment_MembersInjector(
      Provider<VideoDetailPresenter> videoDetailPresenterProvider) {
    this.videoDetailPresenterProvider = videoDetailPresenterProvider;
  }

  public static MembersInjector<VideoDetailFragment> create(
      Provider<VideoDetailPresenter> videoDetailPresenterProvider) {
    return new VideoDetailFragment_MembersInjector(videoDetailPresenterProvider);
  }

  @Override
  public void injectMembers(VideoDetailFragment instance) {
    injectVideoDetailPresenter(instance, videoDetailPresenterProvider.get());
  }

  /**
   * The annotation names the fragment field; if it is renamed or made private, this write will no
   * longer compile.
   */
  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.heze_video.detail.VideoDetailFragment.videoDetailPresenter")
  public static void injectVideoDetailPresenter(VideoDetailFragment instance,
      VideoDetailPresenter videoDetailPresenter) {
    instance.videoDetailPresenter = videoDetailPresenter;
  }
}
