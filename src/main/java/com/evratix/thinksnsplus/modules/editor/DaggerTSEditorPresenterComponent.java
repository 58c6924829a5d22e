package com.evratix.thinksnsplus.modules.editor;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/**
 * Builds TSEditorActivity's presenter from the app component and the module that holds the view.
 */
@DaggerGenerated
public final class DaggerTSEditorPresenterComponent implements TSEditorPresenterComponent {
  private final AppComponent appComponent;

  private final TSEditorPresenterModule tSEditorPresenterModule;

  private DaggerTSEditorPresenterComponent(TSEditorPresenterModule tSEditorPresenterModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.tSEditorPresenterModule = tSEditorPresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private TSEditorPresenter createTSEditorPresenter() {
    // A new presenter is made on each inject, with the view the module provides.
    return injectTSEditorPresenter(new TSEditorPresenter(tSEditorPresenterModule.provideView()));
  }

  @CanIgnoreReturnValue
  private TSEditorPresenter injectTSEditorPresenter(TSEditorPresenter instance) {
    // Members are set in this order: mContext first, then setup, then mBaseDynamicRepository. A
    // null from the app component fails here at once.
    BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(appComponent.Application()));
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectMBaseDynamicRepository(instance,
        new BaseDynamicRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager())));
    // mUpLoadRepository is assigned as a field, last of all. It gets its own instance over the
    // same service manager.
    instance.mUpLoadRepository = new UpLoadRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager()));
    return instance;
  }

  @Override
  public void inject(TSEditorActivity injectData) {
    // Only the activity's presenter is injected.
    BaseActivity_MembersInjector.injectPresenter(injectData, createTSEditorPresenter());
  }

  public static final class Builder {
    private TSEditorPresenterModule tSEditorPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder tSEditorPresenterModule(TSEditorPresenterModule tSEditorPresenterModule) {
      // Null is rejected when the module is given, not later at build.
      this.tSEditorPresenterModule = Preconditions.checkNotNull(tSEditorPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public TSEditorPresenterComponent build() {
      // build throws if either the module or the app component was never given.
      Preconditions.checkBuilderRequirement(tSEditorPresenterModule, TSEditorPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerTSEditorPresenterComponent(tSEditorPresenterModule, appComponent);
    }
  }
}
