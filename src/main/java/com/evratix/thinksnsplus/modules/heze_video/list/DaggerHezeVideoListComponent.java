package com.evratix.thinksnsplus.modules.heze_video.list;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.SendDynamicDataBeanV2GreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository;
import com.evratix.thinksnsplus.data.source.repository.VideoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/**
 * Builds a new object graph on every inject call: each create method returns a fresh instance, so
 * nothing is shared or cached between fragments or even between the presenter's own dependencies.
 */
@DaggerGenerated
public final class DaggerHezeVideoListComponent implements HezeVideoListComponent {
  private final AppComponent appComponent;

  private final HezeVideoListPresenterModule hezeVideoListPresenterModule;

  private DaggerHezeVideoListComponent(HezeVideoListPresenterModule hezeVideoListPresenterModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.hezeVideoListPresenterModule = hezeVideoListPresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private CommentRepository createCommentRepository() {
    // Each repository gets its own instance built on the app component's service manager; the null
    // check throws if the app component returns null.
    return new CommentRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager()));
  }

  private BaseCircleRepository createCircleRepository() {
    return new BaseCircleRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager()));
  }

  private SendDynamicDataBeanV2GreenDaoImpl createSendDynamicDao() {
    return new SendDynamicDataBeanV2GreenDaoImpl(Preconditions.checkNotNullFromComponent(appComponent.Application()));
  }

  private BaseDynamicRepository createDynamicRepository() {
    return new BaseDynamicRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager()));
  }

  private VideoRepository createVideoRepository() {
    return new VideoRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager()));
  }

  @CanIgnoreReturnValue
  private HezeVideoListPresenter<HezeVideoListContract.View<HezeVideoListContract.Presenter>, HezeVideoListContract.Presenter> injectPresenter(
      HezeVideoListPresenter<HezeVideoListContract.View<HezeVideoListContract.Presenter>, HezeVideoListContract.Presenter> instance) {
    // Injection order matters: the base presenter fields come first, then injectSetup runs, then
    // the app-level and video repositories are set, so setup cannot rely on the repositories being
    // assigned yet.
    BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(appComponent.Application()));
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectMBaseDynamicRepository(instance, createDynamicRepository());
    HezeVideoListPresenter_MembersInjector.injectMVideoRepository(instance, createVideoRepository());
    return instance;
  }

  private HezeVideoListPresenter<HezeVideoListContract.View<HezeVideoListContract.Presenter>, HezeVideoListContract.Presenter> createPresenter(
      ) {
    // The constructor takes the view, dao and circle and comment repositories; everything else
    // reaches the presenter only through field injection in injectPresenter.
    return injectPresenter(HezeVideoListPresenter_Factory.newInstance(HezeVideoListPresenterModule_ProvideContractViewFactory.provideContractView(hezeVideoListPresenterModule), createSendDynamicDao(), createCircleRepository(), createCommentRepository()));
  }

  @CanIgnoreReturnValue
  private HezeVideoListFragment injectFragment(HezeVideoListFragment instance) {
    // The fragment gets a brand-new presenter each time it is injected, so injecting twice
    // replaces the earlier presenter.
    HezeVideoListFragment_MembersInjector.injectListPresenter(instance, createPresenter());
    return instance;
  }

  @Override
  public void inject(HezeVideoListFragment fragment) {
    injectFragment(fragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private HezeVideoListPresenterModule hezeVideoListPresenterModule;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // Passing null here fails at once rather than at build time.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder hezeVideoListPresenterModule(HezeVideoListPresenterModule module) {
      this.hezeVideoListPresenterModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Both the module and the app component are required; build throws if either was never set,
     * and the module is checked first.
     */
    public HezeVideoListComponent build() {
      Preconditions.checkBuilderRequirement(hezeVideoListPresenterModule, HezeVideoListPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerHezeVideoListComponent(hezeVideoListPresenterModule, appComponent);
    }
  }
}
