// Part of the API server replacement (stubs/): activities (events), the users interested in or wanting
// to join each, and a user's activities by that relation.
package com.evratix.stubserver;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.stream.Collectors;

public class ActivitiesApi {

    static void register(ApiServer server) {
        server.seed("seed-activities.json");
        // type 4 interested, 3 want to join
        server.route("GET", "api/v2/activities/{id}/users", request -> {
            Store store = server.store();
            long activity = store.require("activities", request.pathId("id")).get("id").getAsLong();
            int type = request.intParam("type", 4);
            List<JsonObject> users = store.where("activity_users", row -> row.get("activity_id").getAsLong() == activity
                    && row.get("type").getAsInt() == type).stream()
                    .map(row -> store.require("users", row.get("user_id").getAsLong())).collect(Collectors.toList());
            return ApiServer.page(users, request);
        });
        // type -7 published by the user, -5 the user is interested in, -6 the user wants to join
        server.route("GET", "api/v2/activities", request -> {
            Store store = server.store();
            long userId = request.longParam("user_id");
            int type = request.intParam("type", -7);
            if (type != -7 && type != -5 && type != -6) {
                throw new ApiServer.ApiException(422, "Unknown type " + type);
            }
            int relation = type == -5 ? 4 : 3;
            List<JsonObject> activities = store.where("activities", activity -> type == -7
                    ? activity.get("user_id").getAsLong() == userId
                    : !store.where("activity_users", row -> row.get("activity_id").equals(activity.get("id"))
                    && row.get("user_id").getAsLong() == userId && row.get("type").getAsInt() == relation).isEmpty());
            return ApiServer.page(activities, request);
        });
    }
}
