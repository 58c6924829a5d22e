package com.evratix.thinksnsplus.modules.home.message.messagecomment;

import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.CommentedBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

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
    public void requestNetData(Long maxId, boolean isLoadMore) {
        addSubscrebe(mCommentRepository.getMyComments(maxId)
                .doOnNext(comments -> insertOrUpdateData(comments, isLoadMore))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribeForV2<List<CommentedBean>>() {
                    @Override
                    protected void onSuccess(List<CommentedBean> data) {
                        mRootView.onNetResponseSuccess(data, isLoadMore);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        mRootView.showSnackErrorMessage(message);
                        mRootView.onResponseError(null, isLoadMore);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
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
        List<DynamicDetailBean> feeds = new ArrayList<>();
        for (CommentedBean comment : data) {
            if (comment.getCommentable() != null) {
                feeds.add(comment.getCommentable());
            }
        }
        dynamicDetailBeanGreenDao.insertOrReplace(feeds);
        return true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }
}
