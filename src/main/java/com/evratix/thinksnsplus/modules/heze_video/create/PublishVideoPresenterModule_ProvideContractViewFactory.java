package com.evratix.thinksnsplus.modules.heze_video.create;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Adapts the module's view method to a Factory; the static form is what the component calls
 * directly.
 */
@DaggerGenerated
public final class PublishVideoPresenterModule_ProvideContractViewFactory implements Factory<PublishVideoContract.View> {
  private final PublishVideoPresenterModule module;

  public PublishVideoPresenterModule_ProvideContractViewFactory(
      PublishVideoPresenterModule module) {
    this.module = module;
  }

  @Override
  public PublishVideoContract.View get() {
    return provideContractView(module);
  }

  public static PublishVideoPresenterModule_ProvideContractViewFactory create(
      PublishVideoPresenterModule module) {
    return new PublishVideoPresenterModule_ProvideContractViewFactory(module);
  }

  /**
   * A null view from the module fails here instead of reaching the presenter constructor.
   */
  public static PublishVideoContract.View provideContractView(PublishVideoPresenterModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
