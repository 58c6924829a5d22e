package com.evratix.thinksnsplus.modules.home.message.messagegroup;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/**
 * Builds a MessageGroupPresenter for MessageGroupActivity from the module's view and the
 * AppComponent services.
 */
@DaggerGenerated
public final class DaggerMessageGroupComponent implements MessageGroupComponent {
  private final AppComponent appComponent;

  private final MessageGroupPresenterModule messageGroupPresenterModule;

  private DaggerMessageGroupComponent(MessageGroupPresenterModule messageGroupPresenterModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.messageGroupPresenterModule = messageGroupPresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private MessageGroupPresenter createMessageGroupPresenter() {
    // The view and the serviceManager go in through the constructor. Context, setup and a new
    // BaseDynamicRepository follow in injectMessageGroupPresenter.
    return injectMessageGroupPresenter(new MessageGroupPresenter(
        messageGroupPresenterModule.provideMessageGroupContractView(),
        Preconditions.checkNotNullFromComponent(appComponent.serviceManager())));
  }

  @CanIgnoreReturnValue
  private MessageGroupPresenter injectMessageGroupPresenter(MessageGroupPresenter instance) {
    // The order is fixed: the Application context first, then setup, then the repository.
    BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(appComponent.Application()));
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectMBaseDynamicRepository(instance,
        new BaseDynamicRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager())));
    return instance;
  }

  @Override
  public void inject(MessageGroupActivity injectData) {
    // Each inject call sets a newly built presenter on the activity.
    BaseActivity_MembersInjector.injectPresenter(injectData, createMessageGroupPresenter());
  }

  public static final class Builder {
    private MessageGroupPresenterModule messageGroupPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder messageGroupPresenterModule(MessageGroupPresenterModule messageGroupPresenterModule) {
      this.messageGroupPresenterModule = Preconditions.checkNotNull(messageGroupPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MessageGroupComponent build() {
      // build throws unless both the module and the AppComponent were set.
      Preconditions.checkBuilderRequirement(messageGroupPresenterModule, MessageGroupPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMessageGroupComponent(messageGroupPresenterModule, appComponent);
    }
  }
}
