// Part of the API server replacement (stubs/): comments on users' feeds, answers to their questions,
// and chat groups with their messages.
package com.evratix.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MessageApi {

    static void register(ApiServer server) {
        server.seed("seed-messages.json");
        // comments others left on my feeds, newest first, each with its writer and its feed
        server.route("GET", "api/v2/user/comments", request -> {
            long me = request.userId();
            Store store = server.store();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject comment : newestFirst(store.rows("comments"))) {
                JsonObject feed = "feeds".equals(comment.get("commentable_type").getAsString())
                        ? store.find("feeds", comment.get("commentable_id").getAsLong()) : null;
                if (feed != null && feed.get("user_id").getAsLong() == me && comment.get("user_id").getAsLong() != me) {
                    JsonObject row = comment.deepCopy();
                    row.addProperty("target_user", me);
                    row.add("user", store.find("users", comment.get("user_id").getAsLong()));
                    row.add("commentable", feed);
                    rows.add(row);
                }
            }
            return ApiServer.page(rows, request);
        });
        // answers others gave to my questions, newest first
        server.route("GET", "api/v2/user/received-answers", request -> {
            long me = request.userId();
            Store store = server.store();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject answer : newestFirst(store.rows("answers"))) {
                JsonObject question = store.find("questions", answer.get("question_id").getAsLong());
                if (question != null && question.get("user_id").getAsLong() == me && answer.get("user_id").getAsLong() != me) {
                    JsonObject row = answer.deepCopy();
                    row.addProperty("question_subject", question.get("subject").getAsString());
                    row.add("user", store.find("users", answer.get("user_id").getAsLong()));
                    rows.add(row);
                }
            }
            return ApiServer.page(rows, request);
        });
        // the chat groups I am a member of
        server.route("GET", "api/v2/easemob/groups", request -> {
            long me = request.userId();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject group : server.store().rows("chat_groups")) {
                if (isMember(group, me)) {
                    JsonObject row = group.deepCopy();
                    row.addProperty("affiliations_count", group.getAsJsonArray("members").size());
                    rows.add(row);
                }
            }
            return rows;
        });
        // a group's messages, oldest first, for its members only
        server.route("GET", "api/v2/easemob/groups/{group_id}/messages", request -> {
            long groupId = request.pathId("group_id");
            Store store = server.store();
            if (!isMember(store.require("chat_groups", groupId), request.userId())) {
                throw new ApiServer.ApiException(403, "You are not a member of this group.");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject message : store.where("chat_messages", m -> m.get("group_id").getAsLong() == groupId)) {
                JsonObject row = message.deepCopy();
                row.add("user", store.find("users", message.get("user_id").getAsLong()));
                rows.add(row);
            }
            return ApiServer.page(rows, request);
        });
    }

    private static boolean isMember(JsonObject group, long userId) {
        for (JsonElement member : group.getAsJsonArray("members")) {
            if (member.getAsLong() == userId) {
                return true;
            }
        }
        return false;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> sorted = new ArrayList<>(rows);
        Collections.reverse(sorted);
        return sorted;
    }
}
