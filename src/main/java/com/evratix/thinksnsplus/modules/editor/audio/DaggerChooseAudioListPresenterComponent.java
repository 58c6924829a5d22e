package com.evratix.thinksnsplus.modules.editor.audio;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/**
 * Builds a ChooseAudioListPresenter for ChooseAudioListActivity from the module's view and the
 * AppComponent services.
 */
@DaggerGenerated
public final class DaggerChooseAudioListPresenterComponent implements ChooseAudioListPresenterComponent {
  private final AppComponent appComponent;

  private final ChooseAudioListPresenterModule chooseAudioListPresenterModule;

  private DaggerChooseAudioListPresenterComponent(
      ChooseAudioListPresenterModule chooseAudioListPresenterModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.chooseAudioListPresenterModule = chooseAudioListPresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private ChooseAudioListPresenter createChooseAudioListPresenter() {
    // Only the view goes in through the constructor. The remaining members are filled in by
    // injectChooseAudioListPresenter.
    return injectChooseAudioListPresenter(new ChooseAudioListPresenter(chooseAudioListPresenterModule.provideView()));
  }

  @CanIgnoreReturnValue
  private ChooseAudioListPresenter injectChooseAudioListPresenter(ChooseAudioListPresenter instance) {
    // Members go in after construction, in this order: the Application as context, then the setup
    // method, then the repository.
    BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(appComponent.Application()));
    BasePresenter_MembersInjector.injectSetup(instance);
    // Each presenter gets its own BaseDynamicRepository, so none is shared between presenters.
    AppBasePresenter_MembersInjector.injectMBaseDynamicRepository(instance,
        new BaseDynamicRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager())));
    return instance;
  }

  @Override
  public void inject(ChooseAudioListActivity injectData) {
    // Every inject call creates and sets a new presenter. Nothing in this component keeps one for
    // reuse.
    BaseActivity_MembersInjector.injectPresenter(injectData, createChooseAudioListPresenter());
  }

  public static final class Builder {
    private ChooseAudioListPresenterModule chooseAudioListPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder chooseAudioListPresenterModule(
        ChooseAudioListPresenterModule chooseAudioListPresenterModule) {
      this.chooseAudioListPresenterModule = Preconditions.checkNotNull(chooseAudioListPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ChooseAudioListPresenterComponent build() {
      // build throws if either part was never given. The setters already refuse null, so a part
      // that was set is never null.
      Preconditions.checkBuilderRequirement(chooseAudioListPresenterModule, ChooseAudioListPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerChooseAudioListPresenterComponent(chooseAudioListPresenterModule, appComponent);
    }
  }
}
