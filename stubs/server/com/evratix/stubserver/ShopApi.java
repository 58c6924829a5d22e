// Part of the API server replacement (stubs/): the shop, as far as the app reads it yet (a buyer's
// goods orders).
package com.evratix.stubserver;

public class ShopApi {

    static void register(ApiServer server) {
        server.seed("seed-shop.json");
        server.route("GET", "api/v2/mall/orders", request -> {
            long userId = request.userId();
            String payStatus = request.param("pay_status");
            return ApiServer.page(KnowledgeApi.newest(server.store(), "goods_orders", o -> o.get("user_id").getAsLong() == userId
                    && (payStatus == null || o.get("pay_status").getAsString().equals(payStatus))), request);
        });
    }
}
