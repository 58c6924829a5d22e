// The API server replacement (stubs/): the REST server the app talks to cannot be had, so this small
// in-memory server serves, for real, the endpoints the app's Retrofit clients call. It starts from
// seed*.json; what it returns is computed from what was sent before. Run alone: ApiServer [port].
package com.evratix.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiServer {

    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /**
     * A refusal: answered with its HTTP code and {"message": ...}.
     */
    public static class ApiException extends RuntimeException {
        final int code;

        public ApiException(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final Gson GSON = new Gson();
    private static ApiServer sShared;

    private final HttpServer mServer;
    private final List<Route> mRoutes = new ArrayList<>();
    private final AtomicInteger mInFlight = new AtomicInteger();
    private final List<String> mSeeds = new ArrayList<>(List.of("seed.json"));
    private Store mStore;

    public ApiServer(int port) throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        mServer.setExecutor(Executors.newFixedThreadPool(4));
        mServer.createContext("/", this::serve);
        UserApi.register(this);
        VipApi.register(this);
        FileApi.register(this);
        VideoApi.register(this);
        MessageApi.register(this);
        CertificationApi.register(this);
        WeChatMiniApi.register(this);
        PersonalCenterApi.register(this);
        KnowledgeApi.register(this);
        ShopOrderApi.register(this);
        ShopApi.register(this);
        ActivitiesApi.register(this);
        reset();
        mServer.start();
    }

    /**
     * The server of this JVM, started on a free port the first time; the app's API base-URL setting
     * points at it.
     */
    public static synchronized ApiServer shared() {
        if (sShared == null) {
            try {
                sShared = new ApiServer(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("api.base.url", sShared.baseUrl());
        }
        return sShared;
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API server at " + server.baseUrl());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";
    }

    /**
     * Forgets everything sent so far: back to the seed data.
     */
    public synchronized void reset() {
        JsonObject seed = new JsonObject();
        for (String file : mSeeds) {
            try (InputStream in = ApiServer.class.getResourceAsStream(file)) {
                JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
                        .entrySet().forEach(table -> {
                            if (!seed.has(table.getKey())) {
                                seed.add(table.getKey(), new JsonArray());
                            }
                            seed.getAsJsonArray(table.getKey()).addAll(table.getValue().getAsJsonArray());
                        });
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        mStore = new Store(seed);
    }

    /**
     * Adds an area's seed data file (beside this class) to what reset loads.
     */
    public void seed(String file) {
        mSeeds.add(file);
    }

    public Store store() {
        return mStore;
    }

    public void route(String method, String pattern, Handler handler) {
        mRoutes.add(new Route(method, pattern, handler));
    }

    /**
     * How many requests are being answered now.
     */
    public int inFlight() {
        return mInFlight.get();
    }

    private void serve(HttpExchange exchange) throws IOException {
        mInFlight.incrementAndGet();
        try {
            answer(exchange);
        } finally {
            mInFlight.decrementAndGet();
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        int code = 200;
        Object result;
        try {
            result = dispatch(exchange);
        } catch (ApiException e) {
            code = e.code;
            result = message(e.getMessage());
        } catch (Exception e) {
            code = 500;
            result = message(String.valueOf(e));
        }
        if (result instanceof Upload) {
            Upload upload = (Upload) result;
            exchange.getResponseHeaders().set("Content-Type", upload.mime);
            send(exchange, code, upload.bytes);
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, code, GSON.toJson(result == null ? new JsonObject() : result).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static JsonObject message(String message) {
        JsonObject json = new JsonObject();
        json.addProperty("message", message);
        return json;
    }

    private Object dispatch(HttpExchange exchange) throws Exception {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        boolean pathKnown = false;
        for (Route route : mRoutes) {
            Matcher matcher = route.pattern.matcher(path);
            if (!matcher.matches()) {
                continue;
            }
            pathKnown = true;
            if (!route.method.equals(exchange.getRequestMethod())) {
                continue;
            }
            Request request = new Request(exchange, readAll(exchange.getRequestBody()));
            for (int i = 0; i < route.names.size(); i++) {
                request.pathParams.put(route.names.get(i), URLDecoder.decode(matcher.group(i + 1), "UTF-8"));
            }
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            if (auth != null && auth.startsWith("Bearer ")) {
                request.user = mStore.userByToken(auth.substring(7));
            }
            synchronized (this) {
                return route.handler.handle(request);
            }
        }
        throw new ApiException(pathKnown ? 405 : 404, "no route for " + exchange.getRequestMethod() + " " + path);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String method, String template, Handler handler) {
            this.method = method;
            this.handler = handler;
            Matcher names = Pattern.compile("\\{(\\w+)}").matcher(template);
            while (names.find()) {
                this.names.add(names.group(1));
            }
            this.pattern = Pattern.compile(template.replaceAll("\\{\\w+}", "([^/]+)"));
        }
    }

    /**
     * Bytes handed back as they are, with their type (an uploaded file).
     */
    public static class Upload {
        final String mime;
        final byte[] bytes;

        public Upload(String mime, byte[] bytes) {
            this.mime = mime;
            this.bytes = bytes;
        }
    }

    /**
     * One request: path, query and body parameters (form or JSON), the raw body, and the signed-in
     * user its token names.
     */
    public static class Request {
        public final Map<String, String> pathParams = new LinkedHashMap<>();
        public final Map<String, List<String>> params = new LinkedHashMap<>();
        public final byte[] body;
        public JsonObject json = new JsonObject();
        public JsonObject user;
        public final String contentType;

        Request(HttpExchange exchange, byte[] body) throws IOException {
            this.body = body;
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            contentType = type == null ? "" : type;
            parseQuery(exchange.getRequestURI().getRawQuery());
            if (contentType.startsWith("application/x-www-form-urlencoded")) {
                parseQuery(new String(body, StandardCharsets.UTF_8));
            } else if (contentType.startsWith("application/json") && body.length > 0) {
                JsonElement element = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (element.isJsonObject()) {
                    json = element.getAsJsonObject();
                }
            }
        }

        private void parseQuery(String query) throws IOException {
            if (query == null || query.isEmpty()) {
                return;
            }
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8").replace("[]", "");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                params.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
            }
        }

        public long pathId(String name) {
            return Long.parseLong(pathParams.get(name));
        }

        /**
         * A query, form or JSON body parameter as text, or null.
         */
        public String param(String name) {
            List<String> values = params.get(name);
            if (values != null && !values.isEmpty()) {
                return values.get(0);
            }
            JsonElement element = json.get(name);
            return element == null || element.isJsonNull() ? null
                    : element.isJsonPrimitive() ? element.getAsString() : element.toString();
        }

        public List<String> params(String name) {
            List<String> values = new ArrayList<>();
            if (params.containsKey(name)) {
                for (String value : params.get(name)) {
                    for (String part : value.split(",")) {
                        if (!part.isEmpty()) {
                            values.add(part);
                        }
                    }
                }
            } else if (json.has(name) && json.get(name).isJsonArray()) {
                for (JsonElement element : json.getAsJsonArray(name)) {
                    values.add(element.getAsString());
                }
            }
            return values;
        }

        public Long longParam(String name) {
            String value = param(name);
            return value == null || value.isEmpty() ? null : Long.valueOf(value);
        }

        public int intParam(String name, int fallback) {
            String value = param(name);
            return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
        }

        /**
         * The signed-in user, or a 401 refusal.
         */
        public JsonObject requireUser() {
            if (user == null) {
                throw new ApiException(401, "Unauthenticated.");
            }
            return user;
        }

        public long userId() {
            return requireUser().get("id").getAsLong();
        }

        /**
         * The signed-in user's id, -1 for a guest.
         */
        public long viewerId() {
            return user == null ? -1 : userId();
        }
    }

    /**
     * The page of rows a list request asks for: from offset (or after an id), limit rows.
     */
    public static JsonArray page(List<JsonObject> rows, Request request) {
        int offset = request.intParam("offset", 0);
        int limit = request.intParam("limit", 15);
        Long after = request.longParam("after");
        int from = offset;
        if (after != null && after > 0) {
            from = 0;
            for (int i = 0; i < rows.size(); i++) {
                if (rows.get(i).get("id").getAsLong() == after) {
                    from = i + 1;
                }
            }
        }
        JsonArray page = new JsonArray();
        for (int i = from; i < rows.size() && i < from + limit; i++) {
            page.add(rows.get(i));
        }
        return page;
    }
}
