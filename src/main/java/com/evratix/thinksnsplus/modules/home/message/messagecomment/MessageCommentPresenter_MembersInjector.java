package com.evratix.thinksnsplus.modules.home.message.messagecomment;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Fills the injected fields of a MessageCommentPresenter that already exists. The providers are
 * read again on every injectMembers call.
 */
@DaggerGenerated
public final class MessageCommentPresenter_MembersInjector implements
    MembersInjector<MessageCommentPresenter> {
  private final Provider<Application> contextProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanGreenDaoProvider;

  public MessageCommentPresenter_MembersInjector(Provider<Application> mContextProvider,
      Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanGreenDaoProvider) {
    this.contextProvider = mContextProvider;
    this.baseDynamicRepositoryProvider = mBaseDynamicRepositoryProvider;
    this.commentRepositoryProvider = mCommentRepositoryProvider;
    this.dynamicDetailBeanGreenDaoProvider = dynamicDetailBeanGreenDaoProvider;
  }

  public static MembersInjector<MessageCommentPresenter> create(
      Provider<Application> mContextProvider,
      Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanGreenDaoProvider) {
    return new MessageCommentPresenter_MembersInjector(mContextProvider, mBaseDynamicRepositoryProvider, mCommentRepositoryProvider, dynamicDetailBeanGreenDaoProvider);
  }

  /**
   * Base-class members are filled first: context, then the setup hook, then the dynamic
   * repository. This class's own fields come after, in the same order the factory uses.
   */
  @Override
  public void injectMembers(MessageCommentPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectMBaseDynamicRepository(instance, baseDynamicRepositoryProvider.get());
    injectCommentRepository(instance, commentRepositoryProvider.get());
    injectDynamicDetailBeanGreenDao(instance, dynamicDetailBeanGreenDaoProvider.get());
  }

  /**
   * Injects the provided value into the presenter's comment repository field.
   */
  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.home.message.messagecomment.MessageCommentPresenter.mCommentRepository")
  public static void injectCommentRepository(
      MessageCommentPresenter instance, CommentRepository mCommentRepository) {
    // The field is assigned directly from this class, so it must stay visible within the package.
    // The signature string in the annotation above names the field, and renaming or moving the
    // field must update it too.
    instance.mCommentRepository = mCommentRepository;
  }

  /**
   * Injects the provided value into the presenter's dynamic detail DAO field.
   */
  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.home.message.messagecomment.MessageCommentPresenter.dynamicDetailBeanGreenDao")
  public static void injectDynamicDetailBeanGreenDao(
      MessageCommentPresenter instance,
      DynamicDetailBeanGreenDaoImpl dynamicDetailBeanGreenDao) {
    // The value is stored as given, with no null check. A provider returning null leaves the field
    // null.
    instance.dynamicDetailBeanGreenDao = dynamicDetailBeanGreenDao;
  }
}
