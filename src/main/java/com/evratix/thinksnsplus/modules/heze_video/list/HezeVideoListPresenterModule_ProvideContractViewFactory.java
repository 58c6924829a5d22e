package com.evratix.thinksnsplus.modules.heze_video.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the contract view held by the module to the presenter constructor.
 */
@DaggerGenerated
public final class HezeVideoListPresenterModule_ProvideContractViewFactory implements Factory<HezeVideoListContract.View<HezeVideoListContract.Presenter>> {
  private final HezeVideoListPresenterModule module;

  public HezeVideoListPresenterModule_ProvideContractViewFactory(
      HezeVideoListPresenterModule module) {
    this.module = module;
  }

  @Override
  public HezeVideoListContract.View<HezeVideoListContract.Presenter> get() {
    return provideContractView(module);
  }

  public static HezeVideoListPresenterModule_ProvideContractViewFactory create(
      HezeVideoListPresenterModule module) {
    return new HezeVideoListPresenterModule_ProvideContractViewFactory(module);
  }

  public static HezeVideoListContract.View<HezeVideoListContract.Presenter> provideContractView(
      HezeVideoListPresenterModule instance) {
    // A null view from the module is rejected here and surfaces as an exception during injection.
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
