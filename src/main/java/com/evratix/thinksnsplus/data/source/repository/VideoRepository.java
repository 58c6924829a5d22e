package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.common.net.listener.ProgressRequestBody;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.FeedTypeBean;
import com.evratix.thinksnsplus.data.beans.video.SendVideoBean;
import com.evratix.thinksnsplus.data.beans.video.VideoTokenBean;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.remote.VideoClient;
import com.evratix.thinksnsplus.data.source.repository.i.IVideoRepository;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import kotlin.Unit;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The video calls, made on the io thread and answered on the main thread.
 */
public class VideoRepository implements IVideoRepository {

    private final VideoClient mVideoClient;

    @Inject
    public VideoRepository(ServiceManager serviceManager) {
        mVideoClient = serviceManager.getVideoClient();
    }

    /**
     * Runs the request on the io thread and delivers on the main thread, so subscribers may update
     * views directly.
     */
    private static <T> Observable<T> onIo(Observable<T> request) {
        return request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<DynamicDetailBean>> getVideoList(String type, Long userId, String search, long after) {
        // the lists page by the number of rows they show
        return onIo(mVideoClient.getVideoList(type, userId, search, after));
    }

    @Override
    public Observable<List<FeedTypeBean>> getVideoCategories() {
        return onIo(mVideoClient.getVideoCategories());
    }

    @Override
    public Observable<List<DynamicDetailBean>> getVideoListByCategory(String categoryId, String order, int offset) {
        // offset is passed straight to the server.
        return onIo(mVideoClient.getVideoListByCategory(categoryId, order, offset));
    }

    @Override
    public Observable<List<DynamicDetailBean>> getVideoListBySearch(String keyword) {
        return onIo(mVideoClient.getVideoListBySearch(keyword));
    }

    @Override
    public Observable<List<DynamicDetailBean>> getRelevantVideoList(String id, String categoryId, long after) {
        return onIo(mVideoClient.getRelevantVideoList(id, categoryId, after));
    }

    @Override
    public Observable<List<DynamicDetailBean>> getRecommendVideoList(String recommendType, int offset) {
        // offset is passed straight to the server.
        return onIo(mVideoClient.getRecommendVideoList(recommendType, offset));
    }

    /**
     * The hottest videos but those of these ids.
     */
    public Observable<List<DynamicDetailBean>> getHotVideoList(List<Long> shownIds) {
        // Joins the ids with commas and no leading comma, e.g. [3, 7, 9] gives "3,7,9". An empty
        // list sends "".
        StringBuilder ids = new StringBuilder();
        for (Long id : shownIds) {
            ids.append(ids.length() == 0 ? "" : ",").append(id);
        }
        return onIo(mVideoClient.getHotVideoList(ids.toString()));
    }

    @Override
    public Observable<Unit> handleRecommendVideo(long feedId, List<String> puts, List<String> deletes) {
        // Both keys are always put, even when one list is empty.
        Map<String, List<String>> changes = new HashMap<>();
        changes.put("puts", puts);
        changes.put("deletes", deletes);
        return onIo(mVideoClient.handleRecommendVideo(feedId, changes));
    }

    @Override
    public Observable<VideoTokenBean> getUploadVideoToken(String title, String fileName, String cover) {
        // The token's answer gives the address uploadVideo then sends to.
        return onIo(mVideoClient.getUploadVideoToken(title, fileName, cover));
    }

    /**
     * Uploads the video file to the address its token gave.
     */
    @Override
    public Observable<Unit> uploadVideo(String url, String videoPath, ProgressRequestBody.ProgressRequestListener progressListener) {
        // The file is read only when the body is written, so a missing file shows up as an error
        // of this request.
        return onIo(mVideoClient.uploadVideo(url, new ProgressRequestBody(UpLoadRepository.fileBody(new File(videoPath)), progressListener)));
    }

    @Override
    public Observable<DynamicDetailBean> publishVideo(SendVideoBean sendVideoBean) {
        return onIo(mVideoClient.publishVideo(sendVideoBean));
    }
}
