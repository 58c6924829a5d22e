// Part of the API server replacement (stubs/): the system config, VIP levels and orders, and rule texts.
package com.evratix.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class VipApi {

    static void register(ApiServer server) {
        server.seed("seed-vip.json");
        server.route("GET", "api/v2/bootstrappers", request -> server.store().rows("system_config").get(0));
        server.route("GET", "api/v2/vip/config", request -> {
            JsonObject levels = new JsonObject();
            levels.add("low", level(server.store(), "low"));
            levels.add("middle", level(server.store(), "middle"));
            JsonObject config = new JsonObject();
            config.add("config", levels);
            if (request.user != null && isMember(request.user, "low")) {
                config.addProperty("exchange", exchangeEnd(server.store(), request.user));
            }
            return config;
        });
        server.route("GET", "api/v2/rules/{key}", request -> {
            String key = request.pathParams.get("key");
            return server.store().where("rules", rule -> rule.get("key").getAsString().equals(key)).stream().findFirst()
                    .orElseThrow(() -> new ApiServer.ApiException(404, "no rule " + key));
        });
        server.route("POST", "api/v2/vip/orders", request -> createOrder(server.store(), request));
        // a low member's remaining time becomes middle membership, shorter by the ratio of their prices
        server.route("PUT", "api/v2/vip/upgrade", request -> {
            JsonObject user = request.requireUser();
            if (!isMember(user, "low")) {
                throw new ApiServer.ApiException(422, "only a low member can upgrade");
            }
            String end = exchangeEnd(server.store(), user);
            JsonObject vip = new JsonObject();
            vip.addProperty("level", "middle");
            vip.addProperty("end_time", end);
            user.add("vip", vip);
            return user;
        });
    }

    /**
     * An unpaid order for the level and duration; the membership changes only when the payment
     * provider reports it paid, which no request of the app can do.
     */
    private static JsonObject createOrder(Store store, ApiServer.Request request) {
        JsonObject user = request.requireUser();
        String levelName = String.valueOf(request.param("level"));
        int duration = request.intParam("duration", 0);
        String type = request.param("type");
        JsonObject level = level(store, levelName);
        if (level == null || !level.get("enable").getAsBoolean()) {
            throw new ApiServer.ApiException(422, "no such level");
        }
        if (!"alipay".equals(type) && !"wechat".equals(type)) {
            throw new ApiServer.ApiException(422, "unknown pay type");
        }
        if ("low".equals(levelName) && isMember(user, "middle")) {
            throw new ApiServer.ApiException(422, "a middle member cannot buy low");
        }
        JsonObject cost = setting(level, duration);
        if (cost == null) {
            throw new ApiServer.ApiException(422, "no such duration");
        }
        JsonObject order = new JsonObject();
        order.addProperty("user_id", user.get("id").getAsLong());
        order.addProperty("level", levelName);
        order.addProperty("duration", duration);
        order.addProperty("amount", cost.get("price").getAsFloat());
        order.addProperty("type", type);
        order.addProperty("status", "unpaid");
        long id = store.insert("vip_orders", order);
        order.addProperty("pay_info", type + "-vip-order-" + id);
        return order;
    }

    private static JsonObject level(Store store, String level) {
        return store.where("vip_levels", row -> row.get("level").getAsString().equals(level)).stream().findFirst().orElse(null);
    }

    private static JsonObject setting(JsonObject level, int duration) {
        for (JsonElement element : level.getAsJsonArray("setting")) {
            JsonObject cost = element.getAsJsonObject();
            if (cost.get("duration").getAsInt() == duration && cost.get("enable").getAsBoolean()) {
                return cost;
            }
        }
        return null;
    }

    private static boolean isMember(JsonObject user, String level) {
        if (!user.has("vip") || !user.get("vip").isJsonObject()) {
            return false;
        }
        JsonObject vip = user.getAsJsonObject("vip");
        return vip.get("level").getAsString().equals(level) && time(vip.get("end_time").getAsString()) > System.currentTimeMillis();
    }

    /**
     * When the user's remaining low time ends as middle time: shortened by the ratio of the month prices.
     */
    private static String exchangeEnd(Store store, JsonObject user) {
        long now = System.currentTimeMillis();
        long remaining = time(user.getAsJsonObject("vip").get("end_time").getAsString()) - now;
        double ratio = setting(level(store, "low"), 1).get("price").getAsDouble()
                / setting(level(store, "middle"), 1).get("price").getAsDouble();
        return format().format(new Date(now + (long) (remaining * ratio)));
    }

    private static SimpleDateFormat format() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    private static long time(String utc) {
        try {
            return format().parse(utc).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
