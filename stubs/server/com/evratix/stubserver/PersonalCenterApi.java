// Part of the API server replacement (stubs/): what a user's personal centre asks besides the user:
// their feeds, whether they may publish goods and knowledge, and the circles they joined (joining and
// leaving).
package com.evratix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

import java.util.stream.Collectors;

public class PersonalCenterApi {

    static void register(ApiServer server) {
        server.seed("seed-personal-center.json");
        canPublish(server, "api/v2/mall/commodity/can-publish", "goods");
        canPublish(server, "api/v2/knowledge/can-publish", "knowledge");
        // a user's feeds, newest first
        server.route("GET", "api/v2/feeds/sources/users/{id}", request -> {
            Store store = server.store();
            JsonObject user = store.require("users", request.pathId("id"));
            List<JsonObject> feeds = store.where("feeds", feed -> feed.get("user_id").equals(user.get("id")));
            feeds.sort(Comparator.comparing((JsonObject feed) -> feed.get("id").getAsLong()).reversed());
            JsonArray page = new JsonArray();
            for (JsonElement feed : ApiServer.page(feeds, request)) {
                JsonObject view = feed.getAsJsonObject().deepCopy();
                view.add("userInfoBean", VideoApi.user(store, user, request.viewerId()));
                page.add(view);
            }
            return page;
        });
        server.route("GET", "api/v2/users/{id}/circles", request -> {
            Store store = server.store();
            long userId = store.require("users", request.pathId("id")).get("id").getAsLong();
            return store.where("circle_members", member -> member.get("user_id").getAsLong() == userId).stream()
                    .map(member -> circle(store, store.require("circles", member.get("circle_id").getAsLong()), request))
                    .collect(Collectors.toList());
        });
        server.route("PUT", "api/v2/circles/{id}/members", request -> {
            JsonObject circle = server.store().require("circles", request.pathId("id"));
            if (!isMember(server.store(), circle, request.userId())) {
                JsonObject member = new JsonObject();
                member.add("circle_id", circle.get("id"));
                member.addProperty("user_id", request.userId());
                server.store().insert("circle_members", member);
            }
            return circle(server.store(), circle, request);
        });
        server.route("DELETE", "api/v2/circles/{id}/members", request -> {
            JsonObject circle = server.store().require("circles", request.pathId("id"));
            long me = request.userId();
            server.store().rows("circle_members").removeIf(member -> member.get("circle_id").equals(circle.get("id"))
                    && member.get("user_id").getAsLong() == me);
            return circle(server.store(), circle, request);
        });
    }

    /**
     * Whether the user of user_id may publish that kind: {"can_publish": ...}.
     */
    private static void canPublish(ApiServer server, String path, String kind) {
        server.route("GET", path, request -> {
            Long userId = request.longParam("user_id");
            if (userId == null) {
                throw new ApiServer.ApiException(422, "user_id is missing.");
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("can_publish", !server.store().where("publish_permissions", row ->
                    row.get("user_id").getAsLong() == userId && kind.equals(row.get("kind").getAsString())).isEmpty());
            return answer;
        });
    }

    private static boolean isMember(Store store, JsonObject circle, long userId) {
        return !store.where("circle_members", member -> member.get("circle_id").equals(circle.get("id"))
                && member.get("user_id").getAsLong() == userId).isEmpty();
    }

    /**
     * The circle as the signed-in user sees it: whether they joined it.
     */
    private static JsonObject circle(Store store, JsonObject circle, ApiServer.Request request) {
        JsonObject view = circle.deepCopy();
        view.addProperty("joined", request.user != null && isMember(store, circle, request.userId()));
        return view;
    }
}
