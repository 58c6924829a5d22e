// Part of the API server replacement (stubs/): paid knowledge (categories, items, activation codes,
// orders paid with the buyer's currency or unlocked with a code) and its module settings.
package com.evratix.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class KnowledgeApi {

    static void register(ApiServer server) {
        server.seed("seed-knowledge.json");
        server.route("GET", "api/v2/knowledge/configs", request -> server.store().rows("knowledge_configs").get(0));
        server.route("GET", "api/v2/knowledge/categories", request -> server.store().rows("knowledge_categories"));
        server.route("GET", "api/v2/knowledge/orders", request -> {
            long userId = request.userId();
            String owner = "author".equals(request.param("role")) ? "author_id" : "user_id";
            List<JsonObject> orders = server.store().where("knowledge_orders", o -> o.get(owner).getAsLong() == userId);
            orders.sort(Comparator.comparing((JsonObject o) -> o.get("id").getAsLong()).reversed());
            return ApiServer.page(orders, request);
        });
        server.route("POST", "api/v2/knowledge/orders", request -> order(server.store(), request));
        server.route("GET", "api/v2/knowledge", request -> {
            Long viewer = request.user == null ? null : request.userId();
            Long authorId = request.longParam("author_id");
            Long categoryId = request.longParam("category_id");
            String keyword = request.param("keyword") == null ? "" : request.param("keyword").toLowerCase(Locale.ROOT);
            List<JsonObject> rows = server.store().where("knowledge", k ->
                    (k.get("status").getAsInt() == 1 || k.get("author_id").getAsLong() == (viewer == null ? -1 : viewer))
                            && (authorId == null || k.get("author_id").getAsLong() == authorId)
                            && (categoryId == null || k.get("category_id").getAsLong() == categoryId)
                            && (text(k, "title") + "\n" + text(k, "subtitle") + "\n" + text(k, "intro")).toLowerCase(Locale.ROOT).contains(keyword));
            rows.sort(Comparator.comparing((JsonObject k) -> k.get("id").getAsLong()).reversed());
            rows.replaceAll(k -> shown(server.store(), k, viewer));
            return ApiServer.page(rows, request);
        });
        server.route("GET", "api/v2/knowledge/{id}", request -> {
            JsonObject knowledge = server.store().require("knowledge", request.pathId("id"));
            Long viewer = request.user == null ? null : request.userId();
            if (knowledge.get("status").getAsInt() != 1 && !Long.valueOf(knowledge.get("author_id").getAsLong()).equals(viewer)) {
                throw new ApiServer.ApiException(404, "knowledge " + request.pathId("id") + " not found");
            }
            return shown(server.store(), knowledge, viewer);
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

    private static String text(JsonObject row, String name) {
        return row.has(name) && !row.get(name).isJsonNull() ? row.get(name).getAsString() : "";
    }

    /**
     * The item as a viewer sees it: with whether they hold it.
     */
    private static JsonObject shown(Store store, JsonObject knowledge, Long viewer) {
        JsonObject shown = knowledge.deepCopy();
        shown.addProperty("paid", viewer != null && !store.where("knowledge_orders", o -> o.get("user_id").getAsLong() == viewer
                && o.get("knowledge_id").getAsLong() == knowledge.get("id").getAsLong()).isEmpty());
        return shown;
    }

    /**
     * Sets the fields the request sends (SendKownledgeBean); a new item needs all of them.
     */
    private static void edit(ApiServer server, JsonObject knowledge, ApiServer.Request request) {
        boolean create = !knowledge.has("id");
        for (String field : new String[]{"title", "subtitle", "intro"}) {
            String value = request.param(field);
            if (value != null ? value.trim().isEmpty() : create) {
                throw new ApiServer.ApiException(422, "The " + field + " is required.");
            }
            if (value != null) {
                knowledge.addProperty(field, value);
            }
        }
        for (String field : new String[]{"price", "score", "status"}) {
            int value = request.intParam(field, create ? 0 : knowledge.get(field).getAsInt());
            if (value < 0) {
                throw new ApiServer.ApiException(422, "The " + field + " must not be negative.");
            }
            knowledge.addProperty(field, value);
        }
        String type = request.param("type");
        if (type != null && !List.of("pay", "code", "free").contains(type)) {
            throw new ApiServer.ApiException(422, "The type must be pay, code or free.");
        }
        knowledge.addProperty("type", type != null ? type : create ? "free" : knowledge.get("type").getAsString());
        knowledge.addProperty("chapters_enabled", "true".equals(request.param("chapters_enabled")));
        Long categoryId = request.longParam("category_id");
        if (categoryId != null || create) {
            JsonObject category = server.store().require("knowledge_categories", categoryId == null ? 0 : categoryId);
            knowledge.addProperty("category_id", categoryId);
            knowledge.add("category", category.deepCopy());
        }
        String cover = request.param("cover");
        if (cover != null || create) {
            long node = Long.parseLong(cover == null ? "0" : cover);
            server.store().require("files", node);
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
        JsonObject knowledge = store.require("knowledge", Long.parseLong(String.valueOf(request.param("knowledge_id"))));
        long knowledgeId = knowledge.get("id").getAsLong();
        long authorId = knowledge.get("author_id").getAsLong();
        if (authorId == userId || shown(store, knowledge, userId).get("paid").getAsBoolean()) {
            throw new ApiServer.ApiException(422, "You already have this knowledge.");
        }
        String code = request.param("activation_code");
        long amount = 0;
        if (code != null) {
            JsonObject activation = store.where("activation_codes", c -> c.get("knowledge_id").getAsLong() == knowledgeId
                    && c.get("code").getAsString().equals(code) && c.get("used_by").isJsonNull()).stream().findFirst()
                    .orElseThrow(() -> new ApiServer.ApiException(422, "The activation code is wrong."));
            activation.addProperty("used_by", userId);
        } else {
            if ("code".equals(knowledge.get("type").getAsString())) {
                throw new ApiServer.ApiException(422, "This knowledge is unlocked with an activation code.");
            }
            amount = knowledge.get("score").getAsLong();
            if (sum(user) < amount) {
                throw new ApiServer.ApiException(422, "Your balance is not enough.");
            }
            addToSum(user, -amount);
            addToSum(store.require("users", authorId), amount);
        }
        JsonObject order = new JsonObject();
        order.addProperty("knowledge_id", knowledgeId);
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
        JsonElement currency = user.get("currency");
        return currency == null ? 0 : currency.getAsJsonObject().get("sum").getAsLong();
    }

    private static void addToSum(JsonObject user, long amount) {
        JsonObject currency = new JsonObject();
        currency.addProperty("sum", sum(user) + amount);
        user.add("currency", currency);
    }
}
