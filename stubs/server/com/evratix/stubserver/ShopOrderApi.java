// Part of the API server replacement (stubs/): goods orders (buying one goods or the cart's lines,
// paying again, cancelling, confirming receipt, remarks, address, removal from a list, a goods'
// buyers), their expresses, the express companies and the buyers' addresses.
package com.evratix.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class ShopOrderApi {

    static final String ORDERS = "goods_orders";
    static final int UNPAID = 0, PAID = 1, TIMED_OUT = 3, CANCELLED = 4;
    private static final long PAY_MINUTES = 30;

    static void register(ApiServer server) {
        server.seed("seed-shop.json");
        server.seed("seed-shop-orders.json");
        server.route("GET", "api/v2/mall/orders", request -> {
            long me = request.userId();
            String role = "shopkeeper".equals(request.param("role")) ? "shopkeeper" : "user";
            String dateKey = request.param("date_key") == null ? "created_at" : request.param("date_key");
            List<JsonObject> rows = KnowledgeApi.newest(server.store(), ORDERS, o -> o.get(role + "_id").getAsLong() == me
                    && ShopApi.matches(o, "user_id", request) && ShopApi.matches(o, "shopkeeper_id", request)
                    && trashed(o, "user", request.param("user_trashed")) && trashed(o, "shop", request.param("shop_trashed"))
                    && ShopApi.matches(o, "pay_status", request)
                    && (request.param("commented") == null || o.get("commented").getAsBoolean() == "1".equals(request.param("commented")))
                    && between(o.get(dateKey).getAsString(), request.param("start_date"), request.param("end_date")));
            rows.replaceAll(o -> shown(server.store(), o));
            return ApiServer.page(rows, request);
        });
        server.route("POST", "api/v2/mall/orders", request -> create(server.store(), request,
                request.longParam("commodity_id"), request.intParam("quantity", 1), request.param("commodity_option")));
        server.route("POST", "api/v2/mall/multipleOrders", request -> {
            Map<JsonElement, JsonArray> shops = new LinkedHashMap<>();
            long amount = 0;
            for (String id : request.params("ids")) {
                JsonObject line = ShopApi.ownLine(server.store(), request, Long.parseLong(id));
                JsonObject order = create(server.store(), request, line.get("commodity_id").getAsLong(),
                        line.get("quantity").getAsInt(), ShopApi.text(line, "commodity_option"));
                server.store().remove("shopping_carts", line.get("id").getAsLong());
                shops.computeIfAbsent(order.get("shopkeeper_id"), shop -> new JsonArray()).add(order);
                amount += order.get("pay_amount").getAsLong();
            }
            if (shops.isEmpty()) {
                throw new ApiServer.ApiException(422, "No cart lines to order.");
            }
            JsonObject parent = new JsonObject();
            parent.add("sub_orders", new Gson().toJsonTree(shops.values()));
            parent.addProperty("pay_amount", amount);
            parent.addProperty("pay_status", amount == 0 ? PAID : UNPAID);
            parent.addProperty("pay_info", request.param("pay_method") + "-goods-orders-" + String.join(",", request.params("ids")));
            return parent;
        });
        server.route("GET", "api/v2/mall/commodities/{id}/orders-subtitles", request ->
                KnowledgeApi.newest(server.store(), ORDERS, o -> o.getAsJsonObject("commodity").get("id").getAsLong() == request.pathId("id")
                        && timedOut(o).get("pay_status").getAsInt() == PAID).stream()
                        .map(o -> o.get("user_id").getAsLong()).distinct()
                        .map(id -> server.store().require("users", id)).collect(Collectors.toList()));
        server.route("GET", "api/v2/mall/orders/{id}", request -> shown(server.store(), order(server, request, null)));
        server.route("PUT", "api/v2/mall/orders/{id}/cancel", request -> {
            JsonObject order = order(server, request, "user");
            require(order, UNPAID, "Only an unpaid order can be cancelled.");
            order.addProperty("pay_status", CANCELLED);
            return ApiServer.message("Cancelled.");
        });
        server.route("PUT", "api/v2/mall/orders/{id}/confirm", request -> {
            JsonObject order = order(server, request, "user");
            require(order, PAID, "Only a paid order can be confirmed.");
            if (expresses(server.store(), order).isEmpty()) {
                throw new ApiServer.ApiException(422, "The goods have not been sent yet.");
            }
            order.addProperty("status", 1);
            return ApiServer.message("Received.");
        });
        server.route("PUT", "api/v2/mall/orders/{id}", request -> {
            JsonObject order = order(server, request, "user");
            require(order, UNPAID, "This order cannot be paid.");
            order.addProperty("pay_method", request.param("pay_method"));
            JsonObject shown = shown(server.store(), order);
            shown.addProperty("pay_info", request.param("pay_method") + "-goods-order-" + order.get("id"));
            return shown;
        });
        server.route("PATCH", "api/v2/mall/orders/{id}", request -> {
            JsonObject order = order(server, request, null);
            boolean buyer = order.get("user_id").getAsLong() == request.userId();
            for (String field : new String[]{"user_remark", "user_deleted", "shop_remark", "shop_deleted"}) {
                if (request.param(field) != null) {
                    if (buyer != field.startsWith("user")) {
                        throw new ApiServer.ApiException(403, "Not yours to change: " + field);
                    }
                    order.addProperty(field, request.param(field));
                }
            }
            Long addressId = request.longParam("address_id");
            if (addressId != null) {
                JsonObject address = server.store().require("goods_addresses", addressId);
                if (!buyer || address.get("user_id").getAsLong() != request.userId() || !expresses(server.store(), order).isEmpty()) {
                    throw new ApiServer.ApiException(422, "The address can no longer be changed.");
                }
                order.add("address", address.deepCopy());
            }
            return ApiServer.message("Updated.");
        });
        server.route("GET", "api/v2/mall/addresses", request ->
                server.store().where("goods_addresses", a -> a.get("user_id").getAsLong() == request.userId()));
        server.route("GET", "api/v2/mall/orders/{id}/expresses", request -> {
            JsonObject order = order(server, request, null);
            List<JsonObject> rows = expresses(server.store(), order);
            rows.replaceAll(e -> express(server.store(), e));
            return rows;
        });
        server.route("POST", "api/v2/mall/expresses", request -> {
            JsonObject order = server.store().require(ORDERS, request.longParam("order_id"));
            mine(order, "shopkeeper", request);
            require(order, PAID, "Only a paid order is sent.");
            JsonObject express = new JsonObject();
            express.add("order_id", order.get("id"));
            express.addProperty("created_at", VideoApi.now());
            edit(server.store(), express, request);
            server.store().insert("expresses", express);
            return express(server.store(), express);
        });
        server.route("GET", "api/v2/mall/expresses/{id}", request -> {
            JsonObject express = server.store().require("expresses", request.pathId("id"));
            order(server, request, server.store().require(ORDERS, express.get("order_id").getAsLong()), null);
            return express(server.store(), express);
        });
        server.route("PATCH", "api/v2/mall/expresses/{id}", request -> {
            JsonObject express = sentBy(server, request);
            edit(server.store(), express, request);
            return express(server.store(), express);
        });
        server.route("DELETE", "api/v2/mall/expresses/{id}", request -> {
            server.store().remove("expresses", sentBy(server, request).get("id").getAsLong());
            return ApiServer.message("Deleted.");
        });
        server.route("GET", "api/v2/kd100/companies", request -> {
            String keyword = request.param("keyword") == null ? "" : request.param("keyword").toLowerCase();
            return ApiServer.page(server.store().where("express_companies", c -> ShopApi.matches(c, "is_popular", request)
                    && c.get("name").getAsString().toLowerCase().contains(keyword)), request);
        });
        server.route("GET", "api/v2/kd100/companies/{id}", request -> server.store().require("express_companies", request.pathId("id")));
    }

    /**
     * A new order of one goods item for the signed-in buyer, sold by the goods' owner out of its
     * stock. Score goods are paid from the buyer's currency at once; member goods cost their market
     * price (plus the member share for a buyer who is no VIP) and wait unpaid for the pay SDK until
     * they time out.
     */
    private static JsonObject create(Store store, ApiServer.Request request, Long goodsId, int quantity, String option) {
        JsonObject user = request.requireUser();
        JsonObject goods = store.require("goods", goodsId);
        JsonObject address = store.require("goods_addresses", request.longParam("address_id"));
        if (quantity < 1 || goods.get("user_id").getAsLong() == request.userId() || address.get("user_id").getAsLong() != request.userId()
                || goods.has("stock") && quantity > number(goods, "stock")) {
            throw new ApiServer.ApiException(422, "This order cannot be made.");
        }
        boolean member = "member".equals(goods.get("type").getAsString());
        long score = member ? 0 : number(goods, "score") * quantity;
        long sum = user.has("currency") ? user.getAsJsonObject("currency").get("sum").getAsLong() : 0;
        if (score > sum) {
            throw new ApiServer.ApiException(422, "Your balance is not enough.");
        }
        if (goods.has("stock")) {
            goods.addProperty("stock", number(goods, "stock") - quantity);
        }
        JsonObject currency = new JsonObject();
        currency.addProperty("sum", sum - score);
        user.add("currency", currency);
        boolean vip = user.has("vip") && user.get("vip").isJsonObject()
                && user.getAsJsonObject("vip").get("end_time").getAsString().compareTo(VideoApi.now()) > 0;
        long amount = member ? (number(goods, "market_price") + (vip ? 0 : number(goods, "member_price"))) * quantity : 0;
        JsonObject order = new JsonObject();
        order.addProperty("user_id", request.userId());
        order.add("shopkeeper_id", goods.get("user_id"));
        order.add("commodity", goods.deepCopy());
        order.addProperty("commodity_option", option);
        order.addProperty("quantity", quantity);
        order.addProperty("total_amount", amount);
        order.addProperty("total_score", score);
        order.addProperty("freight", 0);
        order.addProperty("pay_amount", amount);
        order.addProperty("pay_balance", 0);
        order.addProperty("pay_status", amount == 0 ? PAID : UNPAID);
        order.addProperty("status", 0);
        order.addProperty("commented", false);
        order.add("address", address.deepCopy());
        order.addProperty("user_remark", request.param("user_remark"));
        order.addProperty("created_at", VideoApi.now());
        order.addProperty("expired_at", Instant.now().plusSeconds(PAY_MINUTES * 60).toString().replace("T", " ").substring(0, 19));
        store.insert(ORDERS, order);
        return shown(store, order);
    }

    /**
     * The order of the path, which the signed-in user must have bought (role "user"), sell
     * ("shopkeeper") or either (null).
     */
    private static JsonObject order(ApiServer server, ApiServer.Request request, String role) {
        return order(server, request, server.store().require(ORDERS, request.pathId("id")), role);
    }

    private static JsonObject order(ApiServer server, ApiServer.Request request, JsonObject order, String role) {
        if (role != null) {
            mine(order, role, request);
        } else if (order.get("user_id").getAsLong() != request.userId() && order.get("shopkeeper_id").getAsLong() != request.userId()) {
            throw new ApiServer.ApiException(403, "Not your order.");
        }
        return timedOut(order);
    }

    private static void mine(JsonObject order, String role, ApiServer.Request request) {
        if (order.get(role + "_id").getAsLong() != request.userId()) {
            throw new ApiServer.ApiException(403, "Not your order.");
        }
    }

    /**
     * An unpaid order past its time is timed out.
     */
    private static JsonObject timedOut(JsonObject order) {
        if (order.get("pay_status").getAsInt() == UNPAID && order.get("expired_at").getAsString().compareTo(VideoApi.now()) < 0) {
            order.addProperty("pay_status", TIMED_OUT);
        }
        return order;
    }

    private static void require(JsonObject order, int payStatus, String refusal) {
        if (order.get("pay_status").getAsInt() != payStatus) {
            throw new ApiServer.ApiException(422, refusal);
        }
    }

    /**
     * The order as the app reads it: with its buyer, its shopkeeper and how many expresses it has.
     */
    private static JsonObject shown(Store store, JsonObject order) {
        JsonObject shown = timedOut(order).deepCopy();
        shown.add("user", store.require("users", order.get("user_id").getAsLong()));
        shown.add("shopkeeper", store.require("users", order.get("shopkeeper_id").getAsLong()));
        shown.addProperty("expresses_count", expresses(store, order).size());
        return shown;
    }

    private static List<JsonObject> expresses(Store store, JsonObject order) {
        return store.where("expresses", e -> e.get("order_id").equals(order.get("id")));
    }

    private static JsonObject express(Store store, JsonObject express) {
        JsonObject shown = express.deepCopy();
        shown.add("company", store.require("express_companies", express.get("company_id").getAsLong()));
        return shown;
    }

    private static JsonObject sentBy(ApiServer server, ApiServer.Request request) {
        JsonObject express = server.store().require("expresses", request.pathId("id"));
        mine(server.store().require(ORDERS, express.get("order_id").getAsLong()), "shopkeeper", request);
        return express;
    }

    private static void edit(Store store, JsonObject express, ApiServer.Request request) {
        if (request.longParam("company_id") != null) {
            express.add("company_id", store.require("express_companies", request.longParam("company_id")).get("id"));
        }
        for (String field : new String[]{"number", "remark"}) {
            if (request.param(field) != null) {
                express.addProperty(field, request.param(field));
            }
        }
        if (!express.has("company_id") || !express.has("number")) {
            throw new ApiServer.ApiException(422, "An express needs its company and number.");
        }
    }

    /**
     * "with" lists removed orders too, "only" only them; by default they are left out.
     */
    private static boolean trashed(JsonObject order, String side, String trashed) {
        boolean deleted = order.has(side + "_deleted") && order.get(side + "_deleted").getAsInt() == 1;
        return "with".equals(trashed) || deleted == "only".equals(trashed);
    }

    private static boolean between(String date, String start, String end) {
        return (start == null || date.compareTo(start) >= 0) && (end == null || date.substring(0, Math.min(date.length(), end.length())).compareTo(end) <= 0);
    }

    private static long number(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? 0 : value.getAsLong();
    }
}
