// Stand-in for the app's unreachable HTTP JSON API: a small server on localhost that answers the
// API's paths from its own catalogue file (catalogue.json), paging, filtering and searching for real.
package apiserver;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.function.Predicate;

public class ApiServer {
    public static final String DEFAULT_CATALOGUE = "stubs/apiserver/catalogue.json";
    public static final int PAGE_SIZE = 8;

    /** One playable part of a video; its id is what /vid, /urldirect and /youku/url take. */
    record Part(JsonObject video, String id, String src, int seconds) {}

    /** An answer other than 200. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final HttpServer server;
    private final JsonObject cat;
    private final List<JsonObject> videos = new ArrayList<>();
    private final Map<String, List<Part>> parts = new HashMap<>();
    private final Map<String, String> typeNames = new HashMap<>();
    private final Map<String, Part> partById = new HashMap<>(), partBySrc = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port, DEFAULT_CATALOGUE);
    }

    public static void main(String[] args) throws IOException {
        ApiServer s = new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8765,
                args.length > 1 ? args[1] : DEFAULT_CATALOGUE);
        System.out.println("API stand-in listening on http://localhost:" + s.port());
    }

    /** Serves the catalogue at cataloguePath on port (0: any free port). */
    public ApiServer(int port, String cataloguePath) throws IOException {
        try (Reader r = Files.newBufferedReader(Paths.get(cataloguePath), StandardCharsets.UTF_8)) {
            cat = JsonParser.parseReader(r).getAsJsonObject();
        }
        for (JsonElement t : cat.getAsJsonArray("types")) {
            typeNames.put(s(t, "id"), s(t, "name"));
        }
        for (JsonElement e : cat.getAsJsonArray("videos")) {
            JsonObject v = e.getAsJsonObject();
            List<Part> list = new ArrayList<>();
            for (Map.Entry<String, JsonElement> scene : v.getAsJsonObject("scenes").entrySet()) {
                for (JsonElement d : scene.getValue().getAsJsonArray()) {
                    String[] ms = d.getAsString().split(":");
                    int n = list.size() + 1;
                    Part p = new Part(v, s(v, "id") + "_" + n, s(v, "src") + "_" + n,
                            Integer.parseInt(ms[0]) * 60 + Integer.parseInt(ms[1]));
                    list.add(p);
                    partById.put(p.id(), p);
                    partBySrc.put(p.src(), p);
                }
            }
            videos.add(v);
            parts.put(s(v, "id"), list);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        String body;
        try {
            Map<String, String> q = new HashMap<>();
            String raw = ex.getRequestURI().getRawQuery();
            for (String kv : raw == null ? new String[0] : raw.split("&")) {
                String[] p = kv.split("=", 2);
                q.put(decode(p[0]), p.length > 1 ? decode(p[1]) : "");
            }
            Object a = answer(ex.getRequestURI().getPath(), q);
            body = a instanceof String ? (String) a : gson.toJson(a);
        } catch (Fail f) {
            code = f.code;
            body = gson.toJson(obj("error", f.getMessage()));
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** The answer: a JSON tree, or a String that is sent as it is. */
    private Object answer(String path, Map<String, String> q) {
        JsonArray arr = new JsonArray();
        JsonObject o = new JsonObject();
        switch (path) {
            case "/home":
                for (JsonElement a : cat.getAsJsonArray("albums")) {
                    arr.add(obj("album_id", s(a, "id"), "picture", picture(s(a, "id")), "video_name", s(a, "name")));
                }
                o.add("album_list", arr);
                o.add("tv_list", new JsonArray());
                videos.stream().sorted((a, b) -> s(b, "upd").compareTo(s(a, "upd"))).limit(10)
                        .forEach(v -> o.getAsJsonArray("tv_list").add(item(v)));
                return o;
            case "/types":
                for (JsonElement t : cat.getAsJsonArray("types")) {
                    arr.add(obj("id", s(t, "id"), "name", s(t, "name"), "picture", picture("type" + s(t, "id")), "belong", s(t, "belong")));
                }
                return arr;
            case "/filter":
                String type = need(q, "type");
                if (!typeNames.containsKey(type)) throw new Fail(404, "unknown type " + type);
                return paged(q, "list", v -> s(v, "type").equals(type));
            case "/search":
                String key = need(q, "key").toLowerCase(Locale.ROOT);
                return paged(q, "videolist", v -> s(v, "name").toLowerCase(Locale.ROOT).contains(key));
            case "/detail":
                return detail(need(q, "id"));
            case "/hotkeywords":
                for (JsonElement w : cat.getAsJsonArray("hotkeywords")) {
                    JsonObject k = obj("Id", String.valueOf(arr.size() + 1), "value", w.getAsString());
                    k.addProperty("index", arr.size());
                    arr.add(k);
                }
                return arr;
            case "/vid":
                Part p = part(partById.get(need(q, "id")), null);
                return obj("src_vid", p.src(), "type", s(p.video(), "stream"));
            case "/youku/info":
                p = part(partBySrc.get(need(q, "vid")), "youku");
                arr.add(obj("ep", ep(p), "vidEncoded", b64(p.src())));
                arr.get(0).getAsJsonObject().addProperty("ip", ip(p));
                o.add("data", arr);
                return o;
            case "/youku/url":
                // The signature is the one the app's StructPlayerYoukuUrl makes.
                p = part(partById.get(need(q, "vid")), "youku");
                String src = need(q, "source");
                String sign = src.toUpperCase() + "__YOUR_SIGN_KEY__video.example__" + need(q, "ts") + "__" + src.toLowerCase();
                if (!src.equals(p.src()) || !need(q, "ip").equals(String.valueOf(ip(p)))
                        || !need(q, "ep").equals(ep(p)) || !need(q, "sign").equals(sha1(sign))) {
                    throw new Fail(403, "parameters do not match /youku/info for " + p.id());
                }
                return "\"" + stream(p).replace("/", "\\/") + "\"";
            case "/urldirect":
                return obj("high", stream(part(partById.get(need(q, "vid")), "direct")));
            default:
                throw new Fail(404, "no such path " + path);
        }
    }

    private JsonObject paged(Map<String, String> q, String listName, Predicate<JsonObject> match) {
        String page = need(q, "page");
        if (!page.matches("0*[1-9][0-9]{0,8}")) throw new Fail(400, "pages number from 1");
        List<JsonObject> all = videos.stream().filter(match).toList();
        JsonArray list = new JsonArray();
        all.stream().skip((Integer.parseInt(page) - 1L) * PAGE_SIZE).limit(PAGE_SIZE).forEach(v -> {
            JsonObject it = item(v);
            if (listName.equals("videolist")) it.addProperty("playfrom", s(v, "stream"));
            list.add(it);
        });
        JsonObject o = new JsonObject();
        o.addProperty("total_count", all.size());
        o.addProperty("total_pages", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        o.add(listName, list);
        return o;
    }

    private JsonObject detail(String id) {
        List<Part> ps = parts.get(id);
        if (ps == null) throw new Fail(404, "unknown id " + id);
        JsonObject v = ps.get(0).video(), o = new JsonObject(), scenes = new JsonObject();
        JsonObject info = obj("duration", duration(ps), "introduction", s(v, "intro"), "name", s(v, "name"),
                "score", s(v, "score"), "update_time", s(v, "upd"), "update_info", ps.size() + " parts",
                "picture", picture(id));
        info.add("type", obj(s(v, "type"), typeNames.get(s(v, "type"))));
        JsonArray relative = new JsonArray();
        videos.stream().filter(r -> r != v && s(r, "type").equals(s(v, "type"))).limit(6).forEach(r -> {
            relative.add(obj("duration", duration(parts.get(s(r, "id"))), "id", s(r, "id"), "picture", picture(s(r, "id")),
                    "score", s(r, "score"), "video_name", s(r, "name"), "playfrom", s(r, "stream"), "url", base() + "/detail?id=" + s(r, "id")));
        });
        Iterator<Part> next = ps.iterator();
        for (Map.Entry<String, JsonElement> scene : v.getAsJsonObject("scenes").entrySet()) {
            JsonObject byPart = new JsonObject();
            for (int i = 1; i <= scene.getValue().getAsJsonArray().size(); i++) {
                Part p = next.next();
                byPart.add(String.valueOf(i), obj("duration", duration(List.of(p)), "id", p.id(),
                        "url", base() + "/vid?id=" + p.id(), "video_name", s(v, "name") + " " + p.id().split("_")[1]));
            }
            scenes.add(scene.getKey(), byPart);
        }
        o.add("info", info);
        o.add("relative", relative);
        o.add("scene_to_id", scenes);
        return o;
    }

    private JsonObject item(JsonObject v) {
        return obj("id", s(v, "id"), "picture", picture(s(v, "id")), "video_name", s(v, "name"));
    }

    private static String duration(List<Part> ps) {
        int sec = ps.stream().mapToInt(Part::seconds).sum();
        return String.format("%d:%02d", sec / 60, sec % 60);
    }

    /** The part, or 404 when there is none or its video streams in another way than stream. */
    private static Part part(Part p, String stream) {
        if (p == null || (stream != null && !s(p.video(), "stream").equals(stream))) {
            throw new Fail(404, "unknown " + (stream == null ? "" : stream + " ") + "part");
        }
        return p;
    }

    private static long ip(Part p) {
        return p.src().hashCode() & 0x7fffffffL;
    }

    private static String ep(Part p) {
        return b64(p.src() + "/" + s(p.video(), "id") + "/" + s(p.video(), "upd"));
    }

    private String stream(Part p) {
        return base() + "/stream/" + p.src() + ".mp4";
    }

    private String picture(String id) {
        return base() + "/pictures/" + id + ".png";
    }

    private String base() {
        return "http://localhost:" + port();
    }

    private static JsonObject obj(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    private static String need(Map<String, String> q, String name) {
        if (!q.containsKey(name)) throw new Fail(400, "missing " + name);
        return q.get(name);
    }

    private static String s(JsonElement o, String name) {
        return o.getAsJsonObject().get(name).getAsString();
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static String b64(String s) {
        return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }

    private static String sha1(String s) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-1").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
