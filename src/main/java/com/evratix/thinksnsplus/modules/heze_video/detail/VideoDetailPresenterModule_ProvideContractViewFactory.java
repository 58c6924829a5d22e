package com.evratix.thinksnsplus.modules.heze_video.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps the detail module's view method; the component uses the static form to skip allocating
 * this factory.
 */
@DaggerGenerated
public final class VideoDetailPresenterModule_ProvideContractViewFactory implements Factory<VideoDetailContract.View> {
  private final VideoDetailPresenterModule module;

  public VideoDetailPresenterModule_ProvideContractViewFactory(
      VideoDetailPresenterModule module) {
    this.module = module;
  }

  @Override
  public VideoDetailContract.View get() {
    return provideContractView(module);
  }

  public static VideoDetailPresenterModule_ProvideContractViewFactory create(
      VideoDetailPresenterModule module) {
    return new VideoDetailPresenterModule_ProvideContractViewFactory(module);
  }

  public static VideoDetailContract.View provideContractView(VideoDetailPresenterModule instance) {
    // A null view fails here before the presenter is constructed.
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
