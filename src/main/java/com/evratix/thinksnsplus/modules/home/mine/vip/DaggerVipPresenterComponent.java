package com.evratix.thinksnsplus.modules.home.mine.vip;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/**
 * Builds a VipPresenter for VipActivity from the module's view and the AppComponent services.
 */
@DaggerGenerated
public final class DaggerVipPresenterComponent implements VipPresenterComponent {
  private final AppComponent appComponent;

  private final VipPresenterModule vipPresenterModule;

  private DaggerVipPresenterComponent(
      VipPresenterModule vipPresenterModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.vipPresenterModule = vipPresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private VipPresenter createVipPresenter() {
    // The view and the serviceManager go in through the constructor. The rest is filled in by
    // injectVipPresenter.
    return injectVipPresenter(new VipPresenter(vipPresenterModule.provideView(),
        Preconditions.checkNotNullFromComponent(appComponent.serviceManager())));
  }

  @CanIgnoreReturnValue
  private VipPresenter injectVipPresenter(VipPresenter instance) {
    // Order of injection: the Application context, then setup, then a new BaseDynamicRepository.
    BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(appComponent.Application()));
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectMBaseDynamicRepository(instance,
        new BaseDynamicRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager())));
    return instance;
  }

  @Override
  public void inject(VipActivity injectData) {
    // Every inject call creates a new presenter and sets it on the activity.
    BaseActivity_MembersInjector.injectPresenter(injectData, createVipPresenter());
  }

  public static final class Builder {
    private VipPresenterModule vipPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder vipPresenterModule(
        VipPresenterModule vipPresenterModule) {
      this.vipPresenterModule = Preconditions.checkNotNull(vipPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public VipPresenterComponent build() {
      // build throws unless both the module and the AppComponent were given.
      Preconditions.checkBuilderRequirement(vipPresenterModule, VipPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerVipPresenterComponent(vipPresenterModule, appComponent);
    }
  }
}
