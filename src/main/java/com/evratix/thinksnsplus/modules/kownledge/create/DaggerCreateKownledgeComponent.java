package com.evratix.thinksnsplus.modules.kownledge.create;

import android.app.Application;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.KownledgeCategoriesBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerCreateKownledgeComponent implements CreateKownledgeComponent {
  private final AppComponent appComponent;

  private final CreateKownledgePresenterModule createKownledgePresenterModule;

  private DaggerCreateKownledgeComponent(
      CreateKownledgePresenterModule createKownledgePresenterModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.createKownledgePresenterModule = createKownledgePresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private CreateKownledgePresenter createCreateKownledgePresenter() {
    return injectCreateKownledgePresenter(new CreateKownledgePresenter(createKownledgePresenterModule.provideView()));
  }

  @CanIgnoreReturnValue
  private CreateKownledgePresenter injectCreateKownledgePresenter(CreateKownledgePresenter instance) {
    Application application = Preconditions.checkNotNullFromComponent(appComponent.Application());
    ServiceManager serviceManager = Preconditions.checkNotNullFromComponent(appComponent.serviceManager());
    BasePresenter_MembersInjector.injectMContext(instance, application);
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectMBaseDynamicRepository(instance, new BaseDynamicRepository(serviceManager));
    instance.categoriesBeanDao = new KownledgeCategoriesBeanGreenDaoImpl(application);
    instance.upLoadRepository = new UpLoadRepository(serviceManager);
    instance.kownledgeRepository = new KownledgeRepository(serviceManager);
    return instance;
  }

  @Override
  public void inject(CreateKownledgeActivity injectData) {
    BaseActivity_MembersInjector.injectPresenter(injectData, createCreateKownledgePresenter());
  }

  public static final class Builder {
    private CreateKownledgePresenterModule createKownledgePresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder createKownledgePresenterModule(
        CreateKownledgePresenterModule createKownledgePresenterModule) {
      this.createKownledgePresenterModule = Preconditions.checkNotNull(createKownledgePresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public CreateKownledgeComponent build() {
      Preconditions.checkBuilderRequirement(createKownledgePresenterModule, CreateKownledgePresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCreateKownledgeComponent(createKownledgePresenterModule, appComponent);
    }
  }
}
