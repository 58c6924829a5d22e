// Part of the API server replacement (stubs/): users and sign-in.
package com.evratix.stubserver;

import com.google.gson.JsonObject;

public class UserApi {

    static void register(ApiServer server) {
        // sign-in is not rebuilt: a user known by name gets a token
        server.route("POST", "api/v2/auth/login", request -> auth(server.store(), request.param("login")));
        server.route("GET", "api/v2/user", request -> request.requireUser());
        // the signed-in user's fields sent in the body change; their ids stay
        server.route("PATCH", "api/v2/user", request -> {
            JsonObject user = request.requireUser();
            request.json.entrySet().stream().filter(field -> !field.getKey().matches("id|user_id"))
                    .forEach(field -> user.add(field.getKey(), field.getValue()));
            if (request.json.has("avatar")) {
                JsonObject avatar = new JsonObject();
                avatar.addProperty("node", request.param("avatar"));
                avatar.addProperty("url", FileApi.url(server, Long.parseLong(request.param("avatar"))));
                user.add("avatar", avatar);
            }
            return user;
        });
        // as the signed-in user sees them: whether they follow each other, the follower count
        server.route("GET", "api/v2/users/{id}", request -> VideoApi.user(server.store(),
                server.store().require("users", request.pathId("id")), request.viewerId()));
    }

    /**
     * The login of the user of that name, as the app keeps it: token, user id and user.
     */
    private static JsonObject auth(Store store, String name) {
        String token = store.signIn(name);
        JsonObject user = store.userByToken(token);
        JsonObject auth = new JsonObject();
        auth.addProperty("token", token);
        auth.addProperty("user_id", user.get("id").getAsLong());
        auth.add("user", user);
        return auth;
    }
}
