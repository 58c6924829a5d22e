// Part of the API server replacement (stubs/): the shop: goods (browse, publish, collect), their
// categories, brands and comment feeds, the shop's advert, the buyer's cart, the merchant's shop
// information.
package com.evratix.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ShopApi {

    private static final List<String> GOODS_FIELDS = List.of("title", "subtitle", "type", "market_price", "member_price",
            "score", "stock", "category_id", "brand_id", "photos");

    static void register(ApiServer server) {
        server.seed("seed-shop-goods.json");
        server.route("GET", "api/v2/mall/categories", request -> server.store().rows("goods_categories"));
        server.route("GET", "api/v2/mall-brands", request -> {
            String keyword = request.param("keyword");
            return ApiServer.page(server.store().where("goods_brands", brand -> keyword == null
                    || brand.get("name").getAsString().toLowerCase().contains(keyword.toLowerCase())), request);
        });
        server.route("GET", "api/v2/adverts", request -> server.store().where("adverts",
                advert -> advert.get("space").getAsString().equals(request.param("space"))));
        server.route("GET", "api/v2/mall/commodities", request -> {
            String keyword = request.param("keyword");
            boolean liked = "1".equals(request.param("liked")) || "true".equals(request.param("liked"));
            JsonArray page = ApiServer.page(KnowledgeApi.newest(server.store(), "goods", goods -> matches(goods, "user_id", request)
                    && matches(goods, "category_id", request) && matches(goods, "brand_id", request) && matches(goods, "type", request)
                    && (keyword == null || goods.get("title").getAsString().toLowerCase().contains(keyword.toLowerCase()))
                    && (!liked || isLiked(server.store(), goods, request.userId()))), request);
            JsonArray views = new JsonArray();
            page.forEach(goods -> views.add(goodsView(server.store(), goods.getAsJsonObject(), request)));
            return views;
        });
        server.route("GET", "api/v2/mall/commodities/{id}", request ->
                goodsView(server.store(), server.store().require("goods", request.pathId("id")), request));
        server.route("POST", "api/v2/mall/commodities", request -> {
            JsonObject goods = new JsonObject();
            goods.addProperty("user_id", request.userId());
            copy(request.json, goods);
            server.store().insert("goods", goods);
            return goodsView(server.store(), goods, request);
        });
        server.route("PATCH", "api/v2/mall/commodities/{id}", request -> {
            JsonObject goods = ownGoods(server.store(), request);
            copy(request.json, goods);
            return goodsView(server.store(), goods, request);
        });
        server.route("DELETE", "api/v2/mall/commodities/{id}", request -> {
            server.store().remove("goods", ownGoods(server.store(), request).get("id").getAsLong());
            return null;
        });
        server.route("PUT", "api/v2/mall/commodities/{id}/like", request -> {
            JsonObject goods = server.store().require("goods", request.pathId("id"));
            if (!isLiked(server.store(), goods, request.userId())) {
                server.store().insert("goods_likes", row(request.userId(), "commodity_id", goods.get("id").getAsLong()));
            }
            return null;
        });
        server.route("DELETE", "api/v2/mall/commodities/{id}/like", request -> {
            long userId = request.userId();
            server.store().rows("goods_likes").removeIf(like -> like.get("user_id").getAsLong() == userId
                    && like.get("commodity_id").getAsLong() == request.pathId("id"));
            return null;
        });
        server.route("GET", "api/v2/feeds/sources/{type}/{id}", request -> {
            long goodsId = goodsOfComments(server.store(), request);
            JsonArray feeds = new JsonArray();
            ApiServer.page(KnowledgeApi.newest(server.store(), "feeds", feed -> commentsOn(feed, goodsId)), request)
                    .forEach(feed -> feeds.add(feedView(server.store(), feed.getAsJsonObject().deepCopy(), request)));
            return feeds;
        });
        server.route("POST", "api/v2/feeds/sources/{type}/{id}", request -> {
            JsonObject goods = server.store().require("goods", goodsOfComments(server.store(), request));
            JsonObject feed = row(request.userId(), "feed_content", request.param("feed_content"));
            JsonObject commodity = new JsonObject();
            commodity.add("id", goods.get("id"));
            commodity.add("title", goods.get("title"));
            feed.add("commodity", commodity);
            feed.addProperty("from", request.param("from"));
            server.store().insert("feeds", feed);
            return feedView(server.store(), feed.deepCopy(), request);
        });
        server.route("GET", "api/v2/mall/shopping-carts", request -> {
            JsonArray lines = new JsonArray();
            cart(server.store(), request.userId()).forEach(line -> {
                JsonObject view = line.deepCopy();
                view.add("commodity", goodsView(server.store(), server.store().require("goods", line.get("commodity_id").getAsLong()), request));
                lines.add(view);
            });
            return lines;
        });
        server.route("GET", "api/v2/mall/shopping-carts-count", request -> {
            JsonObject count = new JsonObject();
            count.addProperty("count", cart(server.store(), request.userId()).stream().mapToInt(line -> line.get("quantity").getAsInt()).sum());
            return count;
        });
        server.route("POST", "api/v2/mall/shopping-carts", request -> {
            long goodsId = server.store().require("goods", request.longParam("commodity_id")).get("id").getAsLong();
            int quantity = request.intParam("quantity", 1);
            String option = request.param("commodity_option");
            for (JsonObject line : cart(server.store(), request.userId())) {
                if (line.get("commodity_id").getAsLong() == goodsId && Objects.equals(option, text(line, "commodity_option"))) {
                    line.addProperty("quantity", line.get("quantity").getAsInt() + quantity);
                    return line;
                }
            }
            JsonObject line = row(request.userId(), "commodity_id", goodsId);
            line.addProperty("quantity", quantity);
            line.addProperty("commodity_option", option);
            server.store().insert("shopping_carts", line);
            return line;
        });
        server.route("PATCH", "api/v2/mall/shopping-carts/{id}", request -> {
            int quantity = request.intParam("quantity", 0);
            if (quantity < 1) {
                throw new ApiServer.ApiException(422, "The quantity must be at least 1.");
            }
            JsonObject line = ownLine(server.store(), request, request.pathId("id"));
            line.addProperty("quantity", quantity);
            return line;
        });
        server.route("DELETE", "api/v2/mall/shopping-carts/{id}", request -> {
            server.store().remove("shopping_carts", ownLine(server.store(), request, request.pathId("id")).get("id").getAsLong());
            return null;
        });
        server.route("POST", "api/v2/mall/shopping-carts/multiple-destroy", request -> {
            for (String id : request.params("ids")) {
                server.store().remove("shopping_carts", ownLine(server.store(), request, Long.parseLong(id)).get("id").getAsLong());
            }
            return null;
        });
        server.route("GET", "api/v2/mall/shop-info", request -> shopInfo(server.store(), request.userId()));
        server.route("POST", "api/v2/mall/shop-info", request -> {
            JsonObject info = shopInfo(server.store(), request.userId());
            for (String field : List.of("name", "phone", "address")) {
                info.addProperty(field, request.param(field));
            }
            return null;
        });
        server.route("GET", "api/v2/mall/shop-info-check", request -> {
            JsonObject info = shopInfo(server.store(), request.userId());
            JsonObject check = new JsonObject();
            check.addProperty("complete", List.of("name", "phone", "address").stream()
                    .allMatch(field -> text(info, field) != null && !text(info, field).isEmpty()));
            return check;
        });
    }

    /**
     * Whether the row's field is what the request's parameter of that name asks, or it asks nothing.
     */
    static boolean matches(JsonObject row, String field, ApiServer.Request request) {
        String wanted = request.param(field);
        return wanted == null || wanted.equals(text(row, field));
    }

    static String text(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonObject row(long userId, String field, Object value) {
        JsonObject row = new JsonObject();
        row.addProperty("user_id", userId);
        row.add(field, new Gson().toJsonTree(value));
        row.addProperty("created_at", VideoApi.now());
        return row;
    }

    private static void copy(JsonObject from, JsonObject goods) {
        for (Map.Entry<String, JsonElement> field : from.entrySet()) {
            if (GOODS_FIELDS.contains(field.getKey())) {
                goods.add(field.getKey(), field.getValue());
            }
        }
    }

    private static boolean isLiked(Store store, JsonObject goods, long userId) {
        return store.rows("goods_likes").stream().anyMatch(like -> like.get("user_id").getAsLong() == userId
                && like.get("commodity_id").getAsLong() == goods.get("id").getAsLong());
    }

    /**
     * The goods as the signed-in user sees it: its seller, brand, whether they collected it, and how
     * many feeds comment on it.
     */
    private static JsonObject goodsView(Store store, JsonObject goods, ApiServer.Request request) {
        JsonObject view = goods.deepCopy();
        long id = goods.get("id").getAsLong();
        long me = request.viewerId();
        view.add("user", VideoApi.user(store, store.require("users", goods.get("user_id").getAsLong()), me));
        if (goods.has("brand_id")) {
            view.add("brand", store.find("goods_brands", goods.get("brand_id").getAsLong()));
        }
        view.addProperty("liked", isLiked(store, goods, me));
        view.addProperty("comment_count", store.where("feeds", feed -> commentsOn(feed, id)).size());
        return view;
    }

    private static boolean commentsOn(JsonObject feed, long goodsId) {
        return feed.has("commodity") && feed.getAsJsonObject("commodity").get("id").getAsLong() == goodsId;
    }

    private static JsonObject ownGoods(Store store, ApiServer.Request request) {
        JsonObject goods = store.require("goods", request.pathId("id"));
        if (goods.get("user_id").getAsLong() != request.userId()) {
            throw new ApiServer.ApiException(403, "This goods is not yours.");
        }
        return goods;
    }

    private static long goodsOfComments(Store store, ApiServer.Request request) {
        if (!"goods_comment".equals(request.pathParams.get("type"))) {
            throw new ApiServer.ApiException(404, "no feeds of " + request.pathParams.get("type"));
        }
        return store.require("goods", request.pathId("id")).get("id").getAsLong();
    }

    private static JsonObject feedView(Store store, JsonObject feed, ApiServer.Request request) {
        feed.add("userInfoBean", VideoApi.user(store, store.require("users", feed.get("user_id").getAsLong()), request.viewerId()));
        return feed;
    }

    private static List<JsonObject> cart(Store store, long userId) {
        return store.where("shopping_carts", line -> line.get("user_id").getAsLong() == userId);
    }

    static JsonObject ownLine(Store store, ApiServer.Request request, long id) {
        JsonObject line = store.require("shopping_carts", id);
        if (line.get("user_id").getAsLong() != request.userId()) {
            throw new ApiServer.ApiException(403, "This cart line is not yours.");
        }
        return line;
    }

    private static JsonObject shopInfo(Store store, long userId) {
        for (JsonObject info : store.rows("shop_infos")) {
            if (info.get("user_id").getAsLong() == userId) {
                return info;
            }
        }
        JsonObject info = new JsonObject();
        info.addProperty("user_id", userId);
        store.insert("shop_infos", info);
        return info;
    }
}
