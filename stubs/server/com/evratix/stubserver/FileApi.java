// Part of the API server replacement (stubs/): uploaded files, kept with their bytes and served back.
package com.evratix.stubserver;

import com.google.gson.JsonObject;

import java.util.Base64;

public class FileApi {

    static void register(ApiServer server) {
        server.route("POST", "api/v2/files", request -> {
            long id = keep(server.store(), request.userId(), request.param("filename"), request.contentType, request.body);
            JsonObject result = new JsonObject();
            result.addProperty("node", String.valueOf(id));
            result.addProperty("uri", url(server, id));
            return result;
        });
        server.route("GET", "api/v2/files/{id}", request -> {
            JsonObject file = server.store().require("files", request.pathId("id"));
            return new ApiServer.Upload(file.get("mime").getAsString(),
                    Base64.getDecoder().decode(file.get("data").getAsString()));
        });
    }

    /**
     * Keeps the bytes as a file of that user; returns its id (its node).
     */
    static long keep(Store store, long userId, String filename, String mime, byte[] bytes) {
        if (bytes.length == 0) {
            throw new ApiServer.ApiException(422, "The file is empty.");
        }
        JsonObject file = new JsonObject();
        file.addProperty("user_id", userId);
        file.addProperty("filename", filename);
        file.addProperty("mime", mime.isEmpty() ? "application/octet-stream" : mime);
        file.addProperty("data", Base64.getEncoder().encodeToString(bytes));
        return store.insert("files", file);
    }

    static String url(ApiServer server, long id) {
        return server.baseUrl() + "api/v2/files/" + id;
    }
}
