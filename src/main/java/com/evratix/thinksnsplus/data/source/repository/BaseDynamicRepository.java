package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.config.BackgroundTaskRequestMethodConfig;
import com.evratix.thinksnsplus.data.beans.BackgroundRequestTaskBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.source.remote.DynamicClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.service.backgroundtask.BackgroundTaskManager;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import rx.Observable;

/**
 * The feed calls shared by the app's presenters.
 */
public class BaseDynamicRepository {

    protected final ServiceManager mServiceManager;

    @Inject
    public BaseDynamicRepository(ServiceManager serviceManager) {
        mServiceManager = serviceManager;
    }

    /**
     * Looked up on every call, so it always uses the client the service manager holds at that
     * moment.
     */
    private DynamicClient client() {
        return mServiceManager.getDynamicClient();
    }

    /**
     * A list of feeds of a kind (e.g. "collections") and feed type, from offset.
     */
    public Observable<List<DynamicDetailBean>> getDynamicList(String type, String feedType, Long offset, String search,
                                                              boolean isLoadMore) {
        // A null offset becomes 0, the first page. isLoadMore does not reach the request.
        return client().getDynamicList(type, feedType, offset == null ? 0 : offset, search);
    }

    public Observable<DynamicDetailBean> getDynamicDetail(Long id) {
        return client().getDynamicDetail(id);
    }

    /**
     * Deletes the feed on the server, in the background.
     */
    public void deleteDynamic(Long id) {
        // Queued as a background task, not sent here; the caller gets no result or error back.
        BackgroundRequestTaskBean task = new BackgroundRequestTaskBean(BackgroundTaskRequestMethodConfig.DELETE_V2, new HashMap<>());
        // The id goes into the path, e.g. 12 gives "api/v2/feeds/12".
        task.setPath("api/v2/feeds/" + id);
        // Retried at most once.
        task.setMax_retry_count(1);
        BackgroundTaskManager.getInstance(AppApplication.getContext()).addBackgroundRequestTask(task);
    }

    public Observable<Unit> reportDynamic(String id, String reason) {
        return client().reportDynamic(id, reason);
    }
}
