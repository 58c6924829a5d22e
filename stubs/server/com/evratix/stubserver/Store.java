// Part of the API server replacement (stubs/): its in-memory tables, rows of JSON objects by id.
package com.evratix.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class Store {

    private final Map<String, List<JsonObject>> mTables = new HashMap<>();
    private final Map<String, Long> mTokens = new HashMap<>();

    Store(JsonObject seed) {
        for (Map.Entry<String, JsonElement> table : seed.entrySet()) {
            List<JsonObject> rows = rows(table.getKey());
            for (JsonElement row : table.getValue().getAsJsonArray()) {
                rows.add(row.getAsJsonObject());
            }
        }
    }

    public synchronized List<JsonObject> rows(String table) {
        return mTables.computeIfAbsent(table, t -> new ArrayList<>());
    }

    public List<JsonObject> where(String table, Predicate<JsonObject> predicate) {
        return rows(table).stream().filter(predicate).collect(Collectors.toList());
    }

    public JsonObject find(String table, long id) {
        for (JsonObject row : rows(table)) {
            if (row.has("id") && row.get("id").getAsLong() == id) {
                return row;
            }
        }
        return null;
    }

    /**
     * The row of that id, or a 404 refusal.
     */
    public JsonObject require(String table, long id) {
        JsonObject row = find(table, id);
        if (row == null) {
            throw new ApiServer.ApiException(404, table + " " + id + " not found");
        }
        return row;
    }

    /**
     * Adds the row under the next free id, which it returns.
     */
    public synchronized long insert(String table, JsonObject row) {
        long id = 0;
        for (JsonObject existing : rows(table)) {
            id = Math.max(id, existing.get("id").getAsLong());
        }
        row.addProperty("id", id + 1);
        rows(table).add(row);
        return id + 1;
    }

    public boolean remove(String table, long id) {
        return rows(table).removeIf(row -> row.get("id").getAsLong() == id);
    }

    /**
     * Signs the user of that name in: a new token for them.
     */
    public synchronized String signIn(String name) {
        for (JsonObject user : rows("users")) {
            if (user.get("name").getAsString().equals(name)) {
                String token = UUID.randomUUID().toString();
                mTokens.put(token, user.get("id").getAsLong());
                return token;
            }
        }
        throw new ApiServer.ApiException(422, "no user named " + name);
    }

    public synchronized JsonObject userByToken(String token) {
        Long id = mTokens.get(token);
        return id == null ? null : find("users", id);
    }
}
