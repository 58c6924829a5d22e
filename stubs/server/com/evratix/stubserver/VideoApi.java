// Part of the API server replacement (stubs/): video categories, video uploads and video feeds (kept
// as the app's DynamicDetailBean JSON, the video in "videoBean"): their lists, likes, collections,
// comments, reports, recommendations and deletion, and following their authors.
package com.evratix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.function.Predicate;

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
        server.route("GET", "api/v2/videos", request -> {
            String type = request.param("type");
            String search = request.param("search");
            Predicate<JsonObject> filter = "newFollow".equals(type) ? feed -> follows(server.store(), request.userId(), userOf(feed))
                    : "users".equals(type) ? feed -> request.longParam("user_id") == userOf(feed)
                    : feed -> true;
            return list(server, request, filter.and(feed -> search == null || matches(feed, search)), newest());
        });
        server.route("GET", "api/v2/video/categories/{id}/videos", request -> {
            long category = request.pathId("id");
            String order = request.param("order");
            return list(server, request, feed -> inCategory(feed, category), "like_count".equals(order) ? by("feed_digg_count")
                    : "play_count".equals(order) ? Comparator.comparingInt(VideoApi::plays).reversed() : newest());
        });
        server.route("GET", "api/v2/videos/search", request ->
                list(server, request, feed -> matches(feed, request.param("keyword")), newest()));
        server.route("GET", "api/v2/videos/{id}/relevant", request -> {
            long id = request.pathId("id");
            long category = request.longParam("category_id");
            return list(server, request, feed -> feed.get("id").getAsLong() != id && inCategory(feed, category), newest());
        });
        server.route("GET", "api/v2/videos/recommended", request -> list(server, request,
                feed -> recommendedTo(feed).contains(request.param("type")), newest()));
        server.route("GET", "api/v2/videos/hot", request -> {
            List<String> shown = request.params("exclude");
            return list(server, request, feed -> !shown.contains(feed.get("id").getAsString()),
                    Comparator.comparingInt(VideoApi::plays).thenComparingInt(feed -> count(feed, "feed_digg_count")).reversed());
        });
        server.route("PUT", "api/v2/videos/{id}/recommend", request -> {
            JsonObject feed = feed(server, request);
            if (!may(request.requireUser(), "video-recommend")) {
                throw new ApiServer.ApiException(403, "You may not recommend videos.");
            }
            List<String> types = recommendedTo(feed);
            types.removeAll(request.params("deletes"));
            types.removeAll(request.params("puts"));
            types.addAll(request.params("puts"));
            JsonArray recommended = new JsonArray();
            types.forEach(type -> recommended.add(object("type", type)));
            feed.add("recommendedTypes", recommended);
            return null;
        });
        server.route("GET", "api/v2/feeds", request -> {
            boolean collections = "collections".equals(request.param("type"));
            long userId = collections ? request.userId() : -1;
            return list(server, request, feed -> !collections || has(server.store(), "collections", feed, userId), newest());
        });
        server.route("GET", "api/v2/feeds/{id}", request -> view(server, feed(server, request), request));
        server.route("DELETE", "api/v2/feeds/{id}", request -> {
            JsonObject feed = feed(server, request);
            if (userOf(feed) != request.userId() && !may(request.user, "feed-delete")) {
                throw new ApiServer.ApiException(403, "You may not delete this feed.");
            }
            server.store().remove("feeds", feed.get("id").getAsLong());
            return null;
        });
        mark(server, "like", "unlike", "likes", "feed_digg_count");
        mark(server, "collections", "uncollect", "collections", "collectCount");
        server.route("GET", "api/v2/feeds/{id}/comments", request -> {
            long feedId = feed(server, request).get("id").getAsLong();
            List<JsonObject> comments = server.store().where("comments", comment -> comment.get("commentable_id").getAsLong() == feedId
                    && "feeds".equals(comment.get("commentable_type").getAsString()));
            comments.sort(newest());
            return ApiServer.page(comments, request);
        });
        server.route("POST", "api/v2/feeds/{id}/comments", request -> {
            JsonObject feed = feed(server, request);
            JsonObject comment = row(request, feed, "body", required(request, "body", "The comment is empty."));
            comment.addProperty("created_at", now());
            comment.addProperty("commentable_type", "feeds");
            comment.add("commentable_id", comment.remove("feed_id"));
            comment.add("user", request.user);
            server.store().insert("comments", comment);
            feed.addProperty("feed_comment_count", count(feed, "feed_comment_count") + 1);
            return comment;
        });
        server.route("POST", "api/v2/feeds/{id}/reports", request -> {
            server.store().insert("reports", row(request, feed(server, request), "reason", required(request, "reason", "Please give a reason.")));
            return null;
        });
        server.route("PUT", "api/v2/user/followings/{id}", request -> {
            JsonObject target = server.store().require("users", request.pathId("id"));
            if (!follows(server.store(), request.userId(), target.get("id").getAsLong())) {
                JsonObject follow = object("user_id", request.userId());
                follow.add("target_id", target.get("id"));
                server.store().insert("follows", follow);
            }
            return user(server.store(), target, request.userId());
        });
        server.route("DELETE", "api/v2/user/followings/{id}", request -> {
            JsonObject target = server.store().require("users", request.pathId("id"));
            server.store().rows("follows").removeIf(follow -> follow.get("user_id").getAsLong() == request.userId()
                    && follow.get("target_id").equals(target.get("id")));
            return user(server.store(), target, request.userId());
        });
        server.route("POST", "api/v2/user/tasks/share", request -> {
            server.store().insert("share_tasks", object("user_id", request.userId()));
            return null;
        });
    }

    /**
     * A like or a collection: POST adds the signed-in user's mark and counts it, DELETE takes it off.
     */
    private static void mark(ApiServer server, String add, String remove, String table, String countField) {
        server.route("POST", "api/v2/feeds/{id}/" + add, request -> {
            JsonObject feed = feed(server, request);
            if (!has(server.store(), table, feed, request.userId())) {
                server.store().insert(table, row(request, feed, "created_at", now()));
                feed.addProperty(countField, count(feed, countField) + 1);
            }
            return null;
        });
        server.route("DELETE", "api/v2/feeds/{id}/" + remove, request -> {
            JsonObject feed = feed(server, request);
            if (server.store().rows(table).removeIf(mark -> isMark(mark, feed, request.userId()))) {
                feed.addProperty(countField, count(feed, countField) - 1);
            }
            return null;
        });
    }

    private static JsonObject feed(ApiServer server, ApiServer.Request request) {
        return server.store().require("feeds", request.pathId("id"));
    }

    /**
     * A row of the signed-in user about the feed, with one more field.
     */
    private static JsonObject row(ApiServer.Request request, JsonObject feed, String key, Object value) {
        JsonObject row = object(key, value);
        row.add("feed_id", feed.get("id"));
        row.addProperty("user_id", request.userId());
        return row;
    }

    private static String required(ApiServer.Request request, String name, String refusal) {
        String value = request.param(name);
        if (value == null || value.trim().isEmpty()) {
            throw new ApiServer.ApiException(422, refusal);
        }
        return value;
    }

    /**
     * The page the request asks for of the video feeds that pass, in that order, as the signed-in user sees them.
     */
    private static JsonArray list(ApiServer server, ApiServer.Request request, Predicate<JsonObject> filter,
                                  Comparator<JsonObject> order) {
        List<JsonObject> feeds = server.store().where("feeds", feed -> feed.has("videoBean") && filter.test(feed));
        feeds.sort(order);
        JsonArray page = new JsonArray();
        for (JsonElement feed : ApiServer.page(feeds, request)) {
            page.add(view(server, feed.getAsJsonObject(), request));
        }
        return page;
    }

    /**
     * The feed as the signed-in user sees it: whether they like and collect it, its author now, and
     * whole addresses of its files.
     */
    private static JsonObject view(ApiServer server, JsonObject feed, ApiServer.Request request) {
        Store store = server.store();
        long me = request.viewerId();
        JsonObject view = feed.deepCopy();
        view.addProperty("has_digg", has(store, "likes", feed, me));
        view.addProperty("has_collect", has(store, "collections", feed, me));
        view.add("userInfoBean", user(store, store.require("users", userOf(feed)), me));
        JsonObject video = view.getAsJsonObject("videoBean");
        video.addProperty("path", absolute(server, video.get("path").getAsString()));
        if (video.has("cover")) {
            JsonObject cover = video.getAsJsonObject("cover");
            cover.addProperty("url", absolute(server, cover.get("url").getAsString()));
        }
        return view;
    }

    /**
     * The user as that user (me) sees them: whether me follows them and they follow me, and their
     * follower count.
     */
    static JsonObject user(Store store, JsonObject user, long me) {
        long id = user.get("id").getAsLong();
        JsonObject view = user.deepCopy();
        view.addProperty("follower", follows(store, me, id));
        view.addProperty("following", follows(store, id, me));
        view.add("extra", object("followers_count", store.where("follows",
                follow -> follow.get("target_id").getAsLong() == id).size()));
        return view;
    }

    private static boolean follows(Store store, long userId, long targetId) {
        return !store.where("follows", follow -> follow.get("user_id").getAsLong() == userId
                && follow.get("target_id").getAsLong() == targetId).isEmpty();
    }

    private static boolean has(Store store, String table, JsonObject feed, long userId) {
        return !store.where(table, mark -> isMark(mark, feed, userId)).isEmpty();
    }

    private static boolean isMark(JsonObject mark, JsonObject feed, long userId) {
        return mark.get("feed_id").getAsLong() == feed.get("id").getAsLong() && mark.get("user_id").getAsLong() == userId;
    }

    /**
     * Whether the user has that permission, or is an admin.
     */
    private static boolean may(JsonObject user, String permission) {
        JsonArray permissions = user == null || !user.has("permissions") ? new JsonArray() : user.getAsJsonArray("permissions");
        return permissions.contains(new JsonPrimitive("admin")) || permissions.contains(new JsonPrimitive(permission));
    }

    private static long userOf(JsonObject feed) {
        return feed.get("user_id").getAsLong();
    }

    private static boolean inCategory(JsonObject feed, long category) {
        for (JsonElement type : feed.getAsJsonArray("videoCategories")) {
            if (type.getAsJsonObject().get("id").getAsLong() == category) {
                return true;
            }
        }
        return false;
    }

    private static boolean matches(JsonObject feed, String keyword) {
        JsonObject video = feed.getAsJsonObject("videoBean");
        return (video.get("title") + " " + video.get("description")).toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT));
    }

    private static List<String> recommendedTo(JsonObject feed) {
        List<String> types = new ArrayList<>();
        if (feed.has("recommendedTypes")) {
            for (JsonElement type : feed.getAsJsonArray("recommendedTypes")) {
                types.add(type.getAsJsonObject().get("type").getAsString());
            }
        }
        return types;
    }

    private static int plays(JsonObject feed) {
        return feed.getAsJsonObject("videoBean").get("play_count").getAsInt();
    }

    private static int count(JsonObject feed, String field) {
        return feed.has(field) ? feed.get(field).getAsInt() : 0;
    }

    private static Comparator<JsonObject> newest() {
        return Comparator.comparingLong((JsonObject row) -> row.get("id").getAsLong()).reversed();
    }

    private static Comparator<JsonObject> by(String countField) {
        return Comparator.comparingInt((JsonObject feed) -> count(feed, countField)).reversed();
    }

    private static String absolute(ApiServer server, String address) {
        return address.matches("[a-z]+:.*") ? address : server.baseUrl() + address;
    }

    private static JsonObject object(String key, Object value) {
        JsonObject object = new JsonObject();
        object.add(key, value instanceof Number ? new JsonPrimitive((Number) value) : new JsonPrimitive(String.valueOf(value)));
        return object;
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
