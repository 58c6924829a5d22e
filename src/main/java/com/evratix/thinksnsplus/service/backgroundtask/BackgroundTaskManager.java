package com.evratix.thinksnsplus.service.backgroundtask;

import android.content.Context;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.config.BackgroundTaskRequestMethodConfig;
import com.evratix.thinksnsplus.data.beans.BackgroundRequestTaskBean;
import com.evratix.thinksnsplus.data.source.remote.CommonClient;
import com.evratix.thinksnsplus.utils.TSUerPerMissonUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sends request tasks in the background: tried again up to the task's retry count, then its
 * listener ("net_callback") is told the outcome on the main thread.
 */
public class BackgroundTaskManager {

    private static BackgroundTaskManager sInstance;

    /**
     * One manager for the whole process, made on the first call.
     */
    public static synchronized BackgroundTaskManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new BackgroundTaskManager();
        }
        return sInstance;
    }

    public void addBackgroundRequestTask(BackgroundRequestTaskBean task) {
        // A copy, so taking the callback out leaves the task's own params as they were, and the
        // listener is never sent to the server.
        Map<String, Object> body = new HashMap<>(task.getParams());
        Object callback = body.remove("net_callback");
        // Anything else under "net_callback" is dropped, and the outcome goes unreported.
        TSUerPerMissonUtil.TaskListener listener = callback instanceof TSUerPerMissonUtil.TaskListener
                ? (TSUerPerMissonUtil.TaskListener) callback : null;
        CommonClient client = AppApplication.AppComponentHolder.getAppComponent().serviceManager().getCommonClient();
        // DELETE_V2 is sent as a delete; every other method is posted.
        Observable<Object> request = task.getMethod() == BackgroundTaskRequestMethodConfig.DELETE_V2
                ? client.handleBackgroundTaskDelete(task.getPath(), body) : client.handleBackgroundTaskPost(task.getPath(), body);
        // retry(n) subscribes again up to n more times after an error, so a count of 2 means at
        // most 3 attempts; only the last error reaches the subscriber.
        request.retry(task.getMax_retry_count())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribeForV2<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        if (listener != null) {
                            listener.onSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        if (listener != null) {
                            listener.onFailure(message, code);
                        }
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        // Exceptions are reported as failures with code 0; the message may be
                        // null.
                        onFailure(throwable.getMessage(), 0);
                    }
                });
    }
}
