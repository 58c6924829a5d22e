// Part of the API server replacement (stubs/): video categories, video uploads and video feeds (kept
// as the app's DynamicDetailBean JSON, the video in "videoBean").
package com.evratix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class VideoApi {

    static void register(ApiServer server) {
        server.seed("seed-video.json");
        server.route("GET", "api/v2/video/categories", request -> server.store().rows("video_categories"));
        server.route("POST", "api/v2/video/upload-token", request -> {
            JsonObject video = new JsonObject();
            video.addProperty("user_id", request.userId());
            video.addProperty("title", request.param("title"));
            video.addProperty("filename", request.param("filename"));
            video.addProperty("cover", request.param("cover"));
            long id = server.store().insert("videos", video);
            JsonObject token = new JsonObject();
            token.addProperty("video_id", String.valueOf(id));
            token.addProperty("uri", server.baseUrl() + "api/v2/videos/" + id + "/file");
            return token;
        });
        server.route("PUT", "api/v2/videos/{id}/file", request -> {
            JsonObject video = ownVideo(server.store(), request.pathId("id"), request.userId());
            video.addProperty("file", FileApi.keep(server.store(), request.userId(), video.get("filename").getAsString(),
                    request.contentType, request.body));
            return null;
        });
        server.route("POST", "api/v2/video/feeds", request -> publish(server, request));
    }

    private static JsonObject ownVideo(Store store, long id, long userId) {
        JsonObject video = store.require("videos", id);
        if (video.get("user_id").getAsLong() != userId) {
            throw new ApiServer.ApiException(403, "Not your video.");
        }
        return video;
    }

    /**
     * Publishes an uploaded video with its title, cover node and one to five categories as a feed.
     */
    private static JsonObject publish(ApiServer server, ApiServer.Request request) {
        Store store = server.store();
        long userId = request.userId();
        String title = request.param("title");
        if (title == null || title.trim().isEmpty()) {
            throw new ApiServer.ApiException(422, "The title is required.");
        }
        JsonObject video = ownVideo(store, Long.parseLong(request.param("video_id")), userId);
        if (!video.has("file")) {
            throw new ApiServer.ApiException(422, "The video file has not been uploaded.");
        }
        String cover = request.param("cover");
        store.require("files", Long.parseLong(cover));
        List<String> categoryIds = request.params("category_id");
        if (categoryIds.isEmpty() || categoryIds.size() > 5) {
            throw new ApiServer.ApiException(422, "Choose one to five categories.");
        }
        JsonArray categories = new JsonArray();
        for (String categoryId : categoryIds) {
            categories.add(store.require("video_categories", Long.parseLong(categoryId)));
        }
        JsonObject coverImage = new JsonObject();
        coverImage.addProperty("node", cover);
        coverImage.addProperty("url", FileApi.url(server, Long.parseLong(cover)));
        JsonObject videoBean = new JsonObject();
        videoBean.addProperty("title", title);
        videoBean.addProperty("video_id", video.get("id").getAsString());
        videoBean.add("cover", coverImage);
        videoBean.addProperty("duration", request.param("duration"));
        videoBean.addProperty("description", request.param("description"));
        videoBean.addProperty("play_count", 0);
        videoBean.addProperty("path", FileApi.url(server, video.get("file").getAsLong()));
        JsonObject feed = new JsonObject();
        feed.addProperty("user_id", userId);
        feed.addProperty("feed_content", request.param("description"));
        feed.addProperty("feed_from", request.intParam("feed_from", 4));
        feed.addProperty("feed_mark", request.longParam("feed_mark"));
        feed.addProperty("created_at", now());
        feed.add("videoBean", videoBean);
        feed.add("videoCategories", categories);
        feed.add("userInfoBean", request.requireUser());
        store.insert("feeds", feed);
        return feed;
    }

    static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }
}
