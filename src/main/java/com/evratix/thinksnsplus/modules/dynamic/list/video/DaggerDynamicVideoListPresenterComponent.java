package com.evratix.thinksnsplus.modules.dynamic.list.video;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/**
 * Builds DynamicVideoListActivity's presenter from the app component and the module that holds the
 * view.
 */
@DaggerGenerated
public final class DaggerDynamicVideoListPresenterComponent implements DynamicVideoListPresenterComponent {
  private final AppComponent appComponent;

  private final DynamicVideoListPresenterModule dynamicVideoListPresenterModule;

  private DaggerDynamicVideoListPresenterComponent(
      DynamicVideoListPresenterModule dynamicVideoListPresenterModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.dynamicVideoListPresenterModule = dynamicVideoListPresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private DynamicVideoListPresenter createDynamicVideoListPresenter() {
    // A new presenter is made on each inject, with the view the module provides.
    return injectDynamicVideoListPresenter(new DynamicVideoListPresenter(dynamicVideoListPresenterModule.provideView()));
  }

  @CanIgnoreReturnValue
  private DynamicVideoListPresenter injectDynamicVideoListPresenter(DynamicVideoListPresenter instance) {
    // Members are set in this order: mContext first, then setup, then mBaseDynamicRepository. A
    // null from the app component fails here at once.
    BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(appComponent.Application()));
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectMBaseDynamicRepository(instance,
        new BaseDynamicRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager())));
    return instance;
  }

  @Override
  public void inject(DynamicVideoListActivity injectData) {
    // Sets the activity's presenter. Nothing else on the activity is injected here.
    BaseActivity_MembersInjector.injectPresenter(injectData, createDynamicVideoListPresenter());
  }

  public static final class Builder {
    private DynamicVideoListPresenterModule dynamicVideoListPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder dynamicVideoListPresenterModule(
        DynamicVideoListPresenterModule dynamicVideoListPresenterModule) {
      // Null is rejected when the module is given, not later at build.
      this.dynamicVideoListPresenterModule = Preconditions.checkNotNull(dynamicVideoListPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public DynamicVideoListPresenterComponent build() {
      // build throws if either the module or the app component was never given.
      Preconditions.checkBuilderRequirement(dynamicVideoListPresenterModule, DynamicVideoListPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerDynamicVideoListPresenterComponent(dynamicVideoListPresenterModule, appComponent);
    }
  }
}
