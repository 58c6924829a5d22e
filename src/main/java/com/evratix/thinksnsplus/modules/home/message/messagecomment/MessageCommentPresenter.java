package com.evratix.thinksnsplus.modules.home.message.messagecomment;

import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.CommentedBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.UserNoticeContainerBean;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.message.comment.MessageCommentAction;
import app.message.comment.MessageCommentListAction;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Loads the comments others left on my content; the feeds they are on go into the feed cache.
 */
public class MessageCommentPresenter extends AppBasePresenter<MessageCommentContract.View>
        implements MessageCommentContract.Presenter {

    @Inject
    CommentRepository mCommentRepository;
    @Inject
    DynamicDetailBeanGreenDaoImpl dynamicDetailBeanGreenDao;

    @Inject
    public MessageCommentPresenter(MessageCommentContract.View rootView) {
        super(rootView);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // Each page goes first through MessageCommentListAction, which starts from a new, empty
        // container, and then through MessageCommentAction, which is given this presenter.
        Observable<UserNoticeContainerBean<CommentedBean>> page = mCommentRepository.getMyComments(maxId)
                .map(new MessageCommentListAction(new UserNoticeContainerBean<CommentedBean>()))
                .map(new MessageCommentAction(this));
        // Only delivery moves to the main thread. The thread the request runs on is left to
        // getMyComments.
        addSubscrebe(page
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribeForV2<UserNoticeContainerBean<CommentedBean>>() {
                    @Override
                    protected void onSuccess(UserNoticeContainerBean<CommentedBean> data) {
                        mRootView.onNetResponseSuccess(data.getData(), isLoadMore);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // A refusal shows the server's message, then ends the load with no
                        // throwable.
                        mRootView.showSnackErrorMessage(message);
                        mRootView.onResponseError(null, isLoadMore);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        // An exception is passed to the view as is, with no snack message.
                        mRootView.onResponseError(throwable, isLoadMore);
                    }
                }));
    }

    /**
     * The comments themselves are not kept: the list always comes from the server.
     */
    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    /**
     * Keeps the feeds the comments are on in the feed cache.
     */
    @Override
    public boolean insertOrUpdateData(List<CommentedBean> data, boolean isLoadMore) {
        // Only the feeds are kept. Comments with no feed are skipped, and an empty page still
        // writes an empty list.
        List<DynamicDetailBean> feeds = new ArrayList<>();
        for (CommentedBean comment : data) {
            if (comment.getCommentable() != null) {
                feeds.add(comment.getCommentable());
            }
        }
        dynamicDetailBeanGreenDao.insertOrReplace(feeds);
        // Always reports true, whatever the write did.
        return true;
    }

    /**
     * A page of comments has come: the feeds they are on go into the feed cache.
     */
    public void handleNoticeContainer(UserNoticeContainerBean<CommentedBean> container) {
        // Passed as a first page, though insertOrUpdateData ignores isLoadMore anyway.
        insertOrUpdateData(container.getData(), false);
    }

    /**
     * The container receives the comments after those it holds.
     */
    public static void fillNoticeList(UserNoticeContainerBean<CommentedBean> container, List<CommentedBean> comments) {
        // Appends in the given order. container.getData() must be non-null and modifiable, or this
        // throws.
        container.getData().addAll(comments);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }
}
