package com.evratix.thinksnsplus.modules.heze_video.create;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;
import com.evratix.thinksnsplus.data.source.repository.VideoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/**
 * Component for the publish-video screen; it holds no scoped bindings, so each injection builds a
 * fresh presenter and fresh repositories.
 */
@DaggerGenerated
public final class DaggerPublishVideoComponent implements PublishVideoComponent {
  private final AppComponent appComponent;

  private final PublishVideoPresenterModule presenterModule;

  private DaggerPublishVideoComponent(PublishVideoPresenterModule presenterModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.presenterModule = presenterModuleParam;
  }

  private BaseDynamicRepository createBaseDynamicRepository() {
    // A new repository is built on every call, so the presenter and its base class never share one
    // instance.
    return new BaseDynamicRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager()));
  }

  public static Builder builder() {
    return new Builder();
  }

  @CanIgnoreReturnValue
  private PublishVideoPresenter injectPublishVideoPresenter(PublishVideoPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(appComponent.Application()));
    // runs the presenter's injected setup method
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectMBaseDynamicRepository(instance, createBaseDynamicRepository());
    PublishVideoPresenter_MembersInjector.injectVideoRepository(instance, createVideoRepository());
    PublishVideoPresenter_MembersInjector.injectUpLoadRepository(instance, createUpLoadRepository());
    return instance;
  }

  @CanIgnoreReturnValue
  private PublishVideoActivity injectPublishVideoActivity(PublishVideoActivity instance) {
    // Each inject call creates a new presenter; injecting the same activity twice replaces the
    // earlier presenter.
    BaseActivity_MembersInjector.injectPresenter(instance, createPublishVideoPresenter());
    return instance;
  }

  private UpLoadRepository createUpLoadRepository() {
    return new UpLoadRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager()));
  }

  private VideoRepository createVideoRepository() {
    return new VideoRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager()));
  }

  private PublishVideoPresenter createPublishVideoPresenter() {
    // The view comes from the module given to the builder, so the presenter is bound to the
    // activity that supplied that module.
    return injectPublishVideoPresenter(PublishVideoPresenter_Factory.newInstance(PublishVideoPresenterModule_ProvideContractViewFactory.provideContractView(presenterModule)));
  }

  @Override
  public void inject(PublishVideoActivity injectData) {
    injectPublishVideoActivity(injectData);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private PublishVideoPresenterModule presenterModule;

    private Builder() {
    }

    /**
     * Both the module and the app component must be set before build, or build throws.
     */
    public PublishVideoComponent build() {
      Preconditions.checkBuilderRequirement(presenterModule, PublishVideoPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPublishVideoComponent(presenterModule, appComponent);
    }

    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected here, at set time, rather than later in build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder publishVideoPresenterModule(PublishVideoPresenterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }
  }
}
