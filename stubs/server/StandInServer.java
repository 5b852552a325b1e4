/*
 * Stand-in for the app's three servers, which can't be had here: its API
 * (server.example/app/api/), the tailor search (http://projects.example/master_update/)
 * and the push service (fcm/send). One in-process HTTP server with real logic over seed.json and
 * what the app sends; users, orders and received pushes are kept in memory. start() points the
 * app at it by settings: http.proxyHost/http.proxyPort for the plain-http hosts, api.baseUrl and
 * push.baseUrl for the API and the push service, whose own addresses are https.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

public final class StandInServer {

    public final HttpServer http;
    public final JsonObject seed;
    public final List<Map<String, String>> users = new CopyOnWriteArrayList<>();
    public final List<Map<String, String>> orders = new CopyOnWriteArrayList<>();
    public final List<JsonObject> pushes = new CopyOnWriteArrayList<>();
    public final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    /** The paths of the images served, in order. */
    public final List<String> imagesServed = new CopyOnWriteArrayList<>();

    public StandInServer() throws IOException {
        try (InputStreamReader reader = new InputStreamReader(
                StandInServer.class.getResourceAsStream("/server/seed.json"), StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(reader, JsonObject.class);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
    }

    /** Starts a server on a free loopback port and points the app at it. */
    public static StandInServer start() throws IOException {
        StandInServer server = new StandInServer();
        server.http.start();
        String port = String.valueOf(server.http.getAddress().getPort());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port);
        // plain http, so the proxy settings route them here too, whichever server a cached client saw
        System.setProperty("api.baseUrl", "http://server.example/app/api/");
        System.setProperty("push.baseUrl", "http://fcm.googleapis.com/");
        return server;
    }

    public void stop() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        System.clearProperty("api.baseUrl");
        System.clearProperty("push.baseUrl");
        http.stop(0);
    }

    void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String host = exchange.getRequestHeaders().getFirst("Host");
            byte[] body = exchange.getRequestBody().readAllBytes();
            byte[] picture;
            // Any body is stored and answered with success, with no check of the Authorization
            // header, which the FCM legacy send endpoint requires (answering 401 without it). Its
            // real reply also carries multicast_id, failure and per-message results. A body that
            // is not JSON makes Gson throw here, giving 500 where FCM gives 400.
            if (path.equals("/fcm/send")) {
                pushes.add(new Gson().fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class));
                send(exchange, 200, "{\"success\":1}");
            } else if (host != null && host.startsWith("projects.example") && path.equals("/master_update/api.php")) {
                Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
                if (query.containsKey("search-services")) {
                    send(exchange, 200, search(query).toString());
                } else {
                    send(exchange, 404, "[]");
                }
            } else if (path.startsWith("/app/api/")) {
                api(exchange, path.substring("/app/api/".length()), body);
            } else if (path.startsWith("/app/") && (picture = image(path.substring("/app/".length()))) != null) {
                exchange.getResponseHeaders().set("Content-Type", "image/png");
                imagesServed.add(path);
                send(exchange, 200, picture);
            } else {
                send(exchange, 404, "{\"status\":\"not found\"}");
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "{\"status\":\"error\",\"message\":\"" + e + "\"}");
        }
    }

    void api(HttpExchange exchange, String call, byte[] body) throws IOException {
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> fields = contentType != null && contentType.startsWith("multipart/")
                ? multipart(contentType, body) : form(new String(body, StandardCharsets.UTF_8));
        JsonObject reply = new JsonObject();
        switch (call) {
            case "user-login": {
                Map<String, String> user = user(fields.get("email"));
                if (user != null && user.get("password").equals(fields.get("password"))) {
                    reply.addProperty("status", "success");
                    for (String key : new String[]{"id", "name", "email", "gender", "contact", "location"}) {
                        reply.addProperty(key, user.get(key));
                    }
                } else {
                    reply.addProperty("status", "failed");
                    reply.addProperty("message", "Wrong email or password");
                }
                break;
            }
            case "add-user": {
                String[] required = {"name", "email", "contact", "location", "password", "lat", "lng", "gender", "device_token"};
                String missing = null;
                for (String key : required) {
                    if (fields.get(key) == null || fields.get(key).isEmpty()) {
                        missing = key;
                    }
                }
                if (missing != null) {
                    reply.addProperty("status", "failed");
                    reply.addProperty("message", "Missing " + missing);
                } else if (user(fields.get("email")) != null) {
                    reply.addProperty("status", "failed");
                    reply.addProperty("message", "Email already registered");
                } else {
                    Map<String, String> user = new HashMap<>();
                    for (String key : required) {
                        user.put(key, fields.get(key));
                    }
                    user.put("id", String.valueOf(users.size() + 1));
                    if (fields.containsKey("image")) {
                        user.put("image", "uploads/users/" + user.get("id") + "-" + fields.get("image"));
                    }
                    users.add(user);
                    reply.addProperty("status", "success");
                    reply.addProperty("message", "Registered");
                }
                break;
            }
            case "user-forgot":
                if (user(fields.get("email")) != null) {
                    send(exchange, 200, "\"Reset code sent\"");
                } else {
                    send(exchange, 404, "\"Email not registered\"");
                }
                return;
            case "user-password-update": {
                Map<String, String> user = user(fields.get("email"));
                String password = fields.get("password");
                if (user != null && password != null && !password.isEmpty()) {
                    user.put("password", password);
                    reply.addProperty("status", "success");
                } else {
                    reply.addProperty("status", "failed");
                }
                break;
            }
            case "get-service-class":
                reply.add("data", seed.get("classes"));
                break;
            case "get-stitch-type":
                reply.add("data", seed.get("stitches"));
                break;
            case "get-providers": {
                JsonArray providers = new JsonArray();
                for (JsonElement element : seed.getAsJsonArray("tailors")) {
                    JsonObject tailor = element.getAsJsonObject();
                    JsonObject provider = new JsonObject();
                    for (String key : new String[]{"office_name", "location", "lat", "lng", "device_token"}) {
                        provider.add(key, tailor.get(key));
                    }
                    providers.add(provider);
                }
                reply.add("data", providers);
                break;
            }
            case "add-order": {
                boolean known = known("classes", "class_id", fields.get("class_id"))
                        && known("stitches", "id", fields.get("service_id"))
                        && ("Male".equals(fields.get("gender")) || "Female".equals(fields.get("gender")))
                        && fields.get("user_id") != null && fields.get("status") != null;
                if (known) {
                    Map<String, String> order = new HashMap<>(fields);
                    order.put("id", String.valueOf(orders.size() + 1));
                    orders.add(order);
                    reply.addProperty("response", "1");
                    reply.addProperty("last_insert_id", orders.size());
                    reply.addProperty("message", "Order added");
                } else {
                    reply.addProperty("response", "0");
                    reply.addProperty("message", "Missing or unknown field");
                }
                break;
            }
            case "check-provider-service": {
                JsonObject tailor = tailor(fields.get("service_provider_id"));
                boolean offered = tailor != null
                        && offer(tailor, fields.get("class_id"), fields.get("service_id"), fields.get("gender")) != null;
                reply.addProperty("status", offered ? "success" : "failed");
                break;
            }
            default:
                send(exchange, 404, "{\"status\":\"not found\"}");
                return;
        }
        send(exchange, 200, reply.toString());
    }

    /** The tailors offering the query's service class (service_id), stitching type (class_id) and gender. */
    JsonArray search(Map<String, String> query) {
        JsonArray results = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("tailors")) {
            JsonObject tailor = element.getAsJsonObject();
            JsonObject offer = offer(tailor, query.get("service_id"), query.get("class_id"), query.get("gender"));
            if (offer == null) {
                continue;
            }
            JsonObject result = new JsonObject();
            result.addProperty("response", "1");
            result.addProperty("id", String.valueOf(results.size() + 1));
            result.addProperty("service_id", offer.get("class_id").getAsString());
            result.addProperty("class_id", offer.get("stitch_id").getAsString());
            result.addProperty("cost", offer.get("cost").getAsString());
            result.addProperty("gender", offer.get("gender").getAsString());
            result.add("provider_id", tailor.get("id"));
            result.add("provider_name", tailor.get("name"));
            for (String key : new String[]{"office_name", "location", "device_token", "image", "lat", "lng"}) {
                result.add(key, tailor.get(key));
            }
            result.addProperty("class_name", name("classes", "class_id", offer.get("class_id").getAsString()));
            result.addProperty("service_name", name("stitches", "id", offer.get("stitch_id").getAsString()));
            results.add(result);
        }
        return results;
    }

    Map<String, String> user(String email) {
        for (Map<String, String> user : users) {
            if (user.get("email").equalsIgnoreCase(String.valueOf(email))) {
                return user;
            }
        }
        return null;
    }

    JsonObject tailor(String id) {
        for (JsonElement element : seed.getAsJsonArray("tailors")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject offer(JsonObject tailor, String classId, String stitchId, String gender) {
        for (JsonElement element : tailor.getAsJsonArray("offers")) {
            JsonObject offer = element.getAsJsonObject();
            if (offer.get("class_id").getAsString().equals(classId)
                    && offer.get("stitch_id").getAsString().equals(stitchId)
                    && offer.get("gender").getAsString().equalsIgnoreCase(String.valueOf(gender))) {
                return offer;
            }
        }
        return null;
    }

    boolean known(String list, String key, String value) {
        return name(list, key, value) != null;
    }

    String name(String list, String key, String value) {
        for (JsonElement element : seed.getAsJsonArray(list)) {
            if (element.getAsJsonObject().get(key).getAsString().equals(value)) {
                return element.getAsJsonObject().get("name").getAsString();
            }
        }
        return null;
    }

    /** A tailor's picture (a solid square in a colour of its own) or an uploaded photo. */
    byte[] image(String path) throws IOException {
        if (uploads.containsKey(path)) {
            return uploads.get(path);
        }
        for (JsonElement element : seed.getAsJsonArray("tailors")) {
            if (element.getAsJsonObject().get("image").getAsString().equals(path)) {
                BufferedImage picture = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
                Color colour = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.6f, 0.8f);
                for (int x = 0; x < 64; x++) {
                    for (int y = 0; y < 64; y++) {
                        picture.setRGB(x, y, colour.getRGB());
                    }
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(picture, "png", out);
                return out.toByteArray();
            }
        }
        return null;
    }

    static Map<String, String> form(String encoded) {
        Map<String, String> fields = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return fields;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }

    /** The text fields of a multipart body; a file part is kept in uploads, its field holds the file name. */
    Map<String, String> multipart(String contentType, byte[] body) {
        Map<String, String> fields = new HashMap<>();
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + "boundary=".length());
        // ISO-8859-1 maps each byte to one char, so a file part's bytes survive the split
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String value = part.substring(split + 4, part.length() - (part.endsWith("\r\n") ? 2 : 0));
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (name == null) {
                continue;
            }
            if (fileName != null) {
                fields.put(name, fileName);
                uploads.put("uploads/users/" + (users.size() + 1) + "-" + fileName, value.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                fields.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    static String attribute(String headers, String name) {
        int at = headers.indexOf(" " + name + "=\"");
        if (at < 0) {
            at = headers.indexOf(";" + name + "=\"");
        }
        if (at < 0) {
            return null;
        }
        int start = at + name.length() + 3;
        return headers.substring(start, headers.indexOf('"', start));
    }

    static void send(HttpExchange exchange, int status, String body) throws IOException {
        send(exchange, status, body.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        if (!exchange.getResponseHeaders().containsKey("Content-Type")) {
            exchange.getResponseHeaders().set("Content-Type", "application/json");
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
