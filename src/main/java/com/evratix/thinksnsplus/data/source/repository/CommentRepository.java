package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.data.beans.CommentedBean;
import com.evratix.thinksnsplus.data.beans.DynamicCommentBean;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Comments: a feed's, and those others left on my content.
 */
public class CommentRepository {

    private final ServiceManager mServiceManager;

    @Inject
    public CommentRepository(ServiceManager serviceManager) {
        mServiceManager = serviceManager;
    }

    /**
     * A page of the comments others left on my content, from offset on, on the io thread.
     */
    public Observable<List<CommentedBean>> getMyComments(Long offset) {
        // Only subscribeOn is set, so results arrive on the io thread. Switch to the main thread
        // before touching views.
        return mServiceManager.getUserInfoClient()
                .getMyComments(offset, TSListFragment.DEFAULT_PAGE_SIZE)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Unlike getMyComments, this answers on the main thread.
     */
    public Observable<List<DynamicCommentBean>> getComments(long feedId, int offset) {
        return mServiceManager.getDynamicClient().getComments(feedId, offset)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<DynamicCommentBean> sendComment(long feedId, String body) {
        return mServiceManager.getDynamicClient().sendComment(feedId, body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
