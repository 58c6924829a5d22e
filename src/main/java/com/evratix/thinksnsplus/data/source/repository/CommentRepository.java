package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.beans.DynamicCommentBean;
import com.evratix.thinksnsplus.data.source.remote.DynamicClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Comments of feeds, answered on the main thread.
 */
public class CommentRepository {

    private final DynamicClient mDynamicClient;

    @Inject
    public CommentRepository(ServiceManager serviceManager) {
        mDynamicClient = serviceManager.getDynamicClient();
    }

    public Observable<List<DynamicCommentBean>> getComments(long feedId, int offset) {
        return mDynamicClient.getComments(feedId, offset).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<DynamicCommentBean> sendComment(long feedId, String body) {
        return mDynamicClient.sendComment(feedId, body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
