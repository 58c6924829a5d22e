package com.evratix.thinksnsplus.modules.heze_video.detail;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.SendDynamicDataBeanV2GreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository;
import com.evratix.thinksnsplus.data.source.repository.VideoRepository;
import com.evratix.thinksnsplus.modules.heze_video.list.HezeVideoListPresenter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/**
 * Component for the video detail screen; it is unscoped, so every injection creates new
 * repositories and a new DAO.
 */
@DaggerGenerated
public final class DaggerVideoDetailComponent implements VideoDetailComponent {
  private final AppComponent appComponent;

  private final VideoDetailPresenterModule presenterModule;

  private DaggerVideoDetailComponent(VideoDetailPresenterModule presenterModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.presenterModule = presenterModuleParam;
  }

  private BaseCircleRepository createBaseCircleRepository() {
    return new BaseCircleRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager()));
  }

  private BaseDynamicRepository createBaseDynamicRepository() {
    return new BaseDynamicRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager()));
  }

  public static Builder builder() {
    return new Builder();
  }

  private CommentRepository createCommentRepository() {
    return new CommentRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager()));
  }

  @CanIgnoreReturnValue
  private VideoDetailPresenter injectVideoDetailPresenter(VideoDetailPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(appComponent.Application()));
    // runs the presenter's injected setup method
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectMBaseDynamicRepository(instance, createBaseDynamicRepository());
    HezeVideoListPresenter_MembersInjector.injectMVideoRepository(instance, createVideoRepository());
    return instance;
  }

  @CanIgnoreReturnValue
  private VideoDetailFragment injectVideoDetailFragment(VideoDetailFragment instance) {
    VideoDetailFragment_MembersInjector.injectVideoDetailPresenter(instance, createVideoDetailPresenter());
    return instance;
  }

  private SendDynamicDataBeanV2GreenDaoImpl createSendDynamicDataBeanV2GreenDaoImpl() {
    // The DAO is built from the Application, not from the service manager like the repositories.
    return new SendDynamicDataBeanV2GreenDaoImpl(Preconditions.checkNotNullFromComponent(appComponent.Application()));
  }

  private VideoRepository createVideoRepository() {
    return new VideoRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager()));
  }

  private VideoDetailPresenter createVideoDetailPresenter() {
    // The constructor takes the view, the DAO, the circle repository and the comment repository in
    // that order; the rest is injected afterwards.
    return injectVideoDetailPresenter(VideoDetailPresenter_Factory.newInstance(VideoDetailPresenterModule_ProvideContractViewFactory.provideContractView(presenterModule), createSendDynamicDataBeanV2GreenDaoImpl(), createBaseCircleRepository(), createCommentRepository()));
  }

  @Override
  public void inject(VideoDetailFragment injectData) {
    injectVideoDetailFragment(injectData);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private VideoDetailPresenterModule presenterModule;

    private Builder() {
    }

    /**
     * Build throws if either the module or the app component was never set.
     */
    public VideoDetailComponent build() {
      Preconditions.checkBuilderRequirement(presenterModule, VideoDetailPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerVideoDetailComponent(presenterModule, appComponent);
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument is rejected immediately.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder videoDetailPresenterModule(VideoDetailPresenterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }
  }
}
