// Part of the API server replacement (stubs/): users' certifications (personal or company), reviewed
// later, and the uploaded files (pictures) they refer to by node.
package com.evratix.stubserver;

import com.google.gson.JsonObject;

import java.util.List;

public class CertificationApi {

    static void register(ApiServer server) {
        server.route("GET", "api/v2/user/certification", request -> {
            long me = request.userId();
            List<JsonObject> mine = server.store().where("certifications", c -> c.get("user_id").getAsLong() == me);
            if (mine.isEmpty()) {
                throw new ApiServer.ApiException(404, "You have not applied for certification.");
            }
            return mine.get(mine.size() - 1);
        });
        // a new certification waits for review (status 0); one under review or passed refuses another
        server.route("POST", "api/v2/user/certification", request -> {
            long me = request.userId();
            Store store = server.store();
            for (JsonObject old : store.where("certifications", c -> c.get("user_id").getAsLong() == me)) {
                if (old.get("status").getAsInt() != 2) {
                    throw new ApiServer.ApiException(422, old.get("status").getAsInt() == 0
                            ? "Your certification is already under review." : "You are already certified.");
                }
            }
            JsonObject certification = request.json.deepCopy();
            boolean company = "org".equals(request.param("type"));
            if (!company && !"user".equals(request.param("type"))) {
                throw new ApiServer.ApiException(422, "The certification type must be user or org.");
            }
            for (String field : company
                    ? new String[]{"company_name", "company_address", "company_principal", "company_principal_id_card", "company_principal_phone"}
                    : new String[]{"name", "id_card", "phone"}) {
                if (request.param(field) == null || request.param(field).trim().isEmpty()) {
                    throw new ApiServer.ApiException(422, "The " + field.replace('_', ' ') + " is required.");
                }
            }
            List<String> files = request.params("files");
            if (files.size() != 2) {
                throw new ApiServer.ApiException(422, "Two pictures are required.");
            }
            for (String node : files) {
                JsonObject file = store.find("files", Long.parseLong(node));
                if (file == null || file.get("user_id").getAsLong() != me) {
                    throw new ApiServer.ApiException(422, "The picture " + node + " has not been uploaded.");
                }
            }
            certification.addProperty("user_id", me);
            certification.addProperty("status", 0);
            store.insert("certifications", certification);
            return certification;
        });
    }
}
