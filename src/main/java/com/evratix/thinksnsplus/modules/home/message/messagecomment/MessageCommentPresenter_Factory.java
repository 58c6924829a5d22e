package com.evratix.thinksnsplus.modules.home.message.messagecomment;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a MessageCommentPresenter from the stored providers. Each get() call makes a new
 * presenter and reads every provider again; nothing is cached here.
 */
@DaggerGenerated
public final class MessageCommentPresenter_Factory implements Factory<MessageCommentPresenter> {
  private final Provider<MessageCommentContract.View> rootViewProvider;
  private final Provider<Application> contextProvider;
  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
  private final Provider<CommentRepository> commentRepositoryProvider;
  private final Provider<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanGreenDaoProvider;

  public MessageCommentPresenter_Factory(Provider<MessageCommentContract.View> rootViewProvider,
      Provider<Application> mContextProvider,
      Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanGreenDaoProvider) {
    this.rootViewProvider = rootViewProvider;
    this.contextProvider = mContextProvider;
    this.baseDynamicRepositoryProvider = mBaseDynamicRepositoryProvider;
    this.commentRepositoryProvider = mCommentRepositoryProvider;
    this.dynamicDetailBeanGreenDaoProvider = dynamicDetailBeanGreenDaoProvider;
  }

  @Override
  public MessageCommentPresenter get() {
    // The constructor gets only the view. Everything else is set as fields afterwards, so the
    // constructor must not use the context, repositories or DAO.
    MessageCommentPresenter instance = newInstance(rootViewProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, contextProvider.get());
    // injectSetup runs after the context is assigned and before the repositories are. This order
    // matches injectMembers in the members injector, and the two must be kept in step.
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectMBaseDynamicRepository(instance, baseDynamicRepositoryProvider.get());
    MessageCommentPresenter_MembersInjector.injectCommentRepository(instance, commentRepositoryProvider.get());
    MessageCommentPresenter_MembersInjector.injectDynamicDetailBeanGreenDao(instance, dynamicDetailBeanGreenDaoProvider.get());
    return instance;
  }

  public static MessageCommentPresenter_Factory create(
      Provider<MessageCommentContract.View> rootViewProvider,
      Provider<Application> mContextProvider,
      Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanGreenDaoProvider) {
    return new MessageCommentPresenter_Factory(rootViewProvider, mContextProvider, mBaseDynamicRepositoryProvider, mCommentRepositoryProvider, dynamicDetailBeanGreenDaoProvider);
  }

  /**
   * Calling this directly gives a presenter whose context, repository and DAO fields are still
   * unset.
   */
  public static MessageCommentPresenter newInstance(MessageCommentContract.View rootView) {
    return new MessageCommentPresenter(rootView);
  }
}
