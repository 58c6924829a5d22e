package com.evratix.thinksnsplus.modules.home.message.messagegroup;

import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.ListPageSubscriber;
import com.evratix.thinksnsplus.data.beans.ChatGroupBean;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the signed-in user's chat groups from the server, all at once.
 */
public class MessageGroupPresenter extends AppBasePresenter<MessageGroupContract.View>
        implements MessageGroupContract.Presenter {

    private final ServiceManager mServiceManager;

    @Inject
    public MessageGroupPresenter(MessageGroupContract.View rootView, ServiceManager serviceManager) {
        super(rootView);
        mServiceManager = serviceManager;
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // Runs on the io scheduler. ListPageSubscriber hands the whole list, or the error, to the
        // view on the main thread.
        addSubscrebe(mServiceManager.getEasemobClient().getUserChatGroups()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListPageSubscriber<>(mRootView, isLoadMore)));
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // There is no cache, so the view always gets null for the cached page.
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(List<ChatGroupBean> data, boolean isLoadMore) {
        // Groups are never stored, so this always reports false.
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }
}
