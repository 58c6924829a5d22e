package com.evratix.thinksnsplus.modules.chat;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.ListPageSubscriber;
import com.evratix.thinksnsplus.data.beans.ChatMessageBean;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads a group conversation's messages from the server, page by page; none for another conversation
 * (no group id).
 */
public class ChatPresenter extends AppBasePresenter<ChatContract.View> implements ChatContract.Presenter {

    private final ServiceManager mServiceManager;
    private final String mGroupId;

    public ChatPresenter(ChatContract.View rootView, ServiceManager serviceManager, String groupId) {
        super(rootView);
        mServiceManager = serviceManager;
        mGroupId = groupId;
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // No group: an empty page still ends the loading, so the list shows empty instead of
        // spinning.
        if (mGroupId == null) {
            mRootView.onNetResponseSuccess(new ArrayList<>(), isLoadMore);
            return;
        }
        // maxId is the paging cursor; each page has at most DEFAULT_PAGE_SIZE messages.
        addSubscrebe(mServiceManager.getEasemobClient().getGroupMessages(mGroupId, maxId, TSListFragment.DEFAULT_PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListPageSubscriber<>(mRootView, isLoadMore)));
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // Nothing is cached, so the cache step always answers with no data.
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(List<ChatMessageBean> data, boolean isLoadMore) {
        // Messages are never stored on the device.
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }
}
