package com.evratix.thinksnsplus.modules.home.message.messagecomment;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/**
 * Builds a MessageCommentPresenter for MessageCommentFragment through
 * MessageCommentPresenter_Factory.
 */
@DaggerGenerated
public final class DaggerMessageCommentComponent implements MessageCommentComponent {
  private final AppComponent appComponent;

  private final MessageCommentPresenterModule messageCommentPresenterModule;

  private DaggerMessageCommentComponent(MessageCommentPresenterModule messageCommentPresenterModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.messageCommentPresenterModule = messageCommentPresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private MessageCommentPresenter createMessageCommentPresenter() {
    // The factory gets providers instead of values. Each lambda creates a new
    // BaseDynamicRepository, CommentRepository or DynamicDetailBeanGreenDaoImpl when called, from
    // the app's serviceManager or Application.
    return MessageCommentPresenter_Factory.create(
        messageCommentPresenterModule::provideMessageCommentContractView,
        () -> Preconditions.checkNotNullFromComponent(appComponent.Application()),
        () -> new BaseDynamicRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager())),
        () -> new CommentRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager())),
        () -> new DynamicDetailBeanGreenDaoImpl(Preconditions.checkNotNullFromComponent(appComponent.Application())))
        .get();
  }

  /**
   * The presenter hands itself to the fragment (its view) as it is set up.
   */
  @Override
  public void inject(MessageCommentFragment injectData) {
    createMessageCommentPresenter();
  }

  public static final class Builder {
    private MessageCommentPresenterModule messageCommentPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder messageCommentPresenterModule(MessageCommentPresenterModule messageCommentPresenterModule) {
      this.messageCommentPresenterModule = Preconditions.checkNotNull(messageCommentPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MessageCommentComponent build() {
      // build throws if the module or the AppComponent is missing. Both setters refuse null.
      Preconditions.checkBuilderRequirement(messageCommentPresenterModule, MessageCommentPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMessageCommentComponent(messageCommentPresenterModule, appComponent);
    }
  }
}
