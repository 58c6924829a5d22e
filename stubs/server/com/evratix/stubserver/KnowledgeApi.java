// Part of the API server replacement (stubs/): paid knowledge (categories, items, activation codes,
// orders paid with the buyer's currency or unlocked with a code) and its module settings.
package com.evratix.stubserver;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

public class KnowledgeApi {

    static void register(ApiServer server) {
        server.seed("seed-knowledge.json");
        server.route("GET", "api/v2/knowledge/configs", request -> server.store().rows("knowledge_configs").get(0));
        server.route("GET", "api/v2/knowledge/categories", request -> server.store().rows("knowledge_categories"));
        server.route("GET", "api/v2/knowledge/orders", request -> {
            String owner = "author".equals(request.param("role")) ? "author_id" : "user_id";
            long userId = request.userId();
            return ApiServer.page(newest(server.store(), "knowledge_orders", o -> o.get(owner).getAsLong() == userId), request);
        });
        server.route("POST", "api/v2/knowledge/orders", request -> order(server.store(), request));
        server.route("GET", "api/v2/knowledge", request -> {
            long viewer = request.viewerId();
            Long authorId = request.longParam("author_id");
            Long categoryId = request.longParam("category_id");
            String keyword = (request.param("keyword") == null ? "" : request.param("keyword")).toLowerCase();
            List<JsonObject> rows = newest(server.store(), "knowledge", k -> visible(k, viewer)
                    && (authorId == null || k.get("author_id").getAsLong() == authorId)
                    && (categoryId == null || k.get("category_id").getAsLong() == categoryId)
                    && (k.get("title") + " " + k.get("subtitle") + " " + k.get("intro")).toLowerCase().contains(keyword));
            rows.replaceAll(k -> shown(server.store(), k, viewer));
            return ApiServer.page(rows, request);
        });
        server.route("GET", "api/v2/knowledge/{id}", request -> {
            JsonObject knowledge = server.store().require("knowledge", request.pathId("id"));
            if (!visible(knowledge, request.viewerId())) {
                throw new ApiServer.ApiException(404, "knowledge " + request.pathId("id") + " not found");
            }
            return shown(server.store(), knowledge, request.viewerId());
        });
        server.route("POST", "api/v2/knowledge", request -> {
            JsonObject knowledge = new JsonObject();
            knowledge.addProperty("author_id", request.userId());
            knowledge.addProperty("created_at", VideoApi.now());
            edit(server, knowledge, request);
            server.store().insert("knowledge", knowledge);
            return shown(server.store(), knowledge, request.userId());
        });
        server.route("PATCH", "api/v2/knowledge/{id}", request -> {
            JsonObject knowledge = server.store().require("knowledge", request.pathId("id"));
            if (knowledge.get("author_id").getAsLong() != request.userId()) {
                throw new ApiServer.ApiException(403, "Not your knowledge.");
            }
            edit(server, knowledge, request);
            return shown(server.store(), knowledge, request.userId());
        });
    }

    /**
     * Drafts are seen by their author only.
     */
    private static boolean visible(JsonObject knowledge, long viewer) {
        return knowledge.get("status").getAsInt() == 1 || knowledge.get("author_id").getAsLong() == viewer;
    }

    static List<JsonObject> newest(Store store, String table, Predicate<JsonObject> filter) {
        List<JsonObject> rows = store.where(table, filter);
        rows.sort(Comparator.comparing((JsonObject row) -> row.get("id").getAsLong()).reversed());
        return rows;
    }

    /**
     * The item as a viewer sees it: with whether they hold it.
     */
    private static JsonObject shown(Store store, JsonObject knowledge, long viewer) {
        JsonObject shown = knowledge.deepCopy();
        shown.addProperty("paid", !store.where("knowledge_orders", o -> o.get("user_id").getAsLong() == viewer
                && o.get("knowledge_id").equals(knowledge.get("id"))).isEmpty());
        return shown;
    }

    /**
     * Sets what the request sends (SendKownledgeBean); an item needs its texts, a category and a cover.
     */
    private static void edit(ApiServer server, JsonObject knowledge, ApiServer.Request request) {
        for (String field : new String[]{"title", "subtitle", "intro", "type", "price", "score", "status", "chapters_enabled"}) {
            if (request.json.has(field)) {
                knowledge.add(field, request.json.get(field));
            }
        }
        for (String field : new String[]{"title", "subtitle", "intro"}) {
            if (!knowledge.has(field) || knowledge.get(field).getAsString().trim().isEmpty()) {
                throw new ApiServer.ApiException(422, "The " + field + " is required.");
            }
        }
        if (knowledge.get("price").getAsInt() < 0 || knowledge.get("score").getAsInt() < 0) {
            throw new ApiServer.ApiException(422, "A price cannot be negative.");
        }
        Long categoryId = request.longParam("category_id");
        if (categoryId != null || !knowledge.has("category")) {
            knowledge.addProperty("category_id", categoryId);
            knowledge.add("category", server.store().require("knowledge_categories", categoryId == null ? 0 : categoryId).deepCopy());
        }
        String cover = request.param("cover");
        if (cover != null || !knowledge.has("cover")) {
            long node = server.store().require("files", cover == null ? 0 : Long.parseLong(cover)).get("id").getAsLong();
            JsonObject image = new JsonObject();
            image.addProperty("node", String.valueOf(node));
            image.addProperty("url", FileApi.url(server, node));
            knowledge.add("cover", image);
        }
    }

    /**
     * An order of the item for the signed-in user: paid with their currency (which goes to the
     * author), or unlocked with one of the item's unused activation codes.
     */
    private static JsonObject order(Store store, ApiServer.Request request) {
        JsonObject user = request.requireUser();
        long userId = request.userId();
        JsonObject knowledge = store.require("knowledge", request.longParam("knowledge_id"));
        long authorId = knowledge.get("author_id").getAsLong();
        if (authorId == userId || shown(store, knowledge, userId).get("paid").getAsBoolean()) {
            throw new ApiServer.ApiException(422, "You already have this knowledge.");
        }
        String code = request.param("activation_code");
        long amount = 0;
        if (code != null) {
            store.where("activation_codes", c -> c.get("knowledge_id").equals(knowledge.get("id"))
                    && c.get("code").getAsString().equals(code) && c.get("used_by").isJsonNull()).stream().findFirst()
                    .orElseThrow(() -> new ApiServer.ApiException(422, "The activation code is wrong."))
                    .addProperty("used_by", userId);
        } else if ("code".equals(knowledge.get("type").getAsString())) {
            throw new ApiServer.ApiException(422, "This knowledge is unlocked with an activation code.");
        } else {
            amount = knowledge.get("score").getAsLong();
            if (sum(user) < amount) {
                throw new ApiServer.ApiException(422, "Your balance is not enough.");
            }
            addToSum(user, -amount);
            addToSum(store.require("users", authorId), amount);
        }
        JsonObject order = new JsonObject();
        order.add("knowledge_id", knowledge.get("id"));
        order.add("knowledge", knowledge.deepCopy());
        order.addProperty("user_id", userId);
        order.add("user", user.deepCopy());
        order.addProperty("author_id", authorId);
        order.addProperty("amount", amount);
        order.addProperty("pay_type", code != null ? "code" : "score");
        order.addProperty("created_at", VideoApi.now());
        store.insert("knowledge_orders", order);
        return order;
    }

    private static long sum(JsonObject user) {
        return user.has("currency") ? user.getAsJsonObject("currency").get("sum").getAsLong() : 0;
    }

    private static void addToSum(JsonObject user, long amount) {
        JsonObject currency = new JsonObject();
        currency.addProperty("sum", sum(user) + amount);
        user.add("currency", currency);
    }
}
