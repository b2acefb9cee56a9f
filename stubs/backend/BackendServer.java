package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

/**
 * Stands in for the school back end on 127.0.0.1: POST /api/do and /api/do_file with the encrypted form
 * (service, version, time, salt, data, token), the systemTime probe, sessions by a JSESSIONID cookie (status
 * 555 for a call that needs a login without one), the reply envelope {status, message, salt, currentTime,
 * body}, uploaded files kept in the store and served by GET /api/files/ID. Services are handlers registered
 * by name; the data lives in a {@link SchoolStore}.
 */
public final class BackendServer {

    /** One service: returns a JSON tree, a plain text, or null for a reply without body. */
    public interface Service {
        Object handle(Call call) throws Failure;
    }

    /** A business failure: answered with its status and message inside an HTTP 200 reply. */
    public static final class Failure extends Exception {
        final int status;

        public Failure(int status, String message) {
            super(message);
            this.status = status;
        }

        public Failure(String message) {
            this(400, message);
        }
    }

    /** One decrypted call: its data, the logged-in teacher (or null) and the URLs of its uploaded files. */
    public final class Call {
        public final String service;
        public final JsonObject data;
        public final JsonObject me;
        public final List<String> files;
        String newSession;

        Call(String service, JsonObject data, JsonObject me, List<String> files) {
            this.service = service;
            this.data = data;
            this.me = me;
            this.files = files;
        }

        public SchoolStore store() {
            return store;
        }

        /** A key's value as text (numbers too), "" when absent or null. */
        public String text(String key) {
            JsonElement e = data.get(key);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        public long number(String key, long fallback) {
            try {
                return Long.parseLong(text(key).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** Starts a session for the teacher; the reply carries its cookie. */
        public void login(String teacherId) {
            newSession = WireCrypto.md5(teacherId + random.nextLong() + System.nanoTime()).toUpperCase();
            store.sessions.put(newSession, teacherId);
        }

        /**
         * Pages a list as the client asks: with pageTime, only items whose timeKey is not later; with a
         * timeKey, newest first; with page and limit, the slice [(page-1)*limit, page*limit).
         */
        public List<JsonObject> page(List<JsonObject> items, String timeKey) {
            List<JsonObject> out = new ArrayList<>();
            long pageTime = number("pageTime", 0);
            for (JsonObject o : items) {
                if (timeKey == null || pageTime <= 0 || o.get(timeKey).getAsLong() <= pageTime) {
                    out.add(o);
                }
            }
            if (timeKey != null) {
                out.sort(Comparator.comparingLong((JsonObject o) -> o.get(timeKey).getAsLong()).reversed());
            }
            long page = number("page", 0), limit = number("limit", 0);
            if (page > 0 && limit > 0) {
                int from = (int) Math.min(out.size(), (page - 1) * limit);
                out = out.subList(from, (int) Math.min(out.size(), from + limit));
            }
            return out;
        }
    }

    private final SchoolStore store;
    private final String eKey;
    private final HttpServer http;
    private final Map<String, Service> services = new HashMap<>();
    private final Set<String> publicServices = new HashSet<>();
    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    public BackendServer(SchoolStore store, String eKey, int port) throws IOException {
        this.store = store;
        this.eKey = eKey;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/api/", this::exchange);
        http.setExecutor(Executors.newCachedThreadPool());
        SessionServices.register(this);
        HomeServices.register(this);
        TeachingServices.register(this);
        DirectoryServices.register(this);
        MessageServices.register(this);
        ClassServices.register(this);
        ResearchServices.register(this);
        PersonalServices.register(this);
        FlowServices.register(this);
        InspectionServices.register(this);
    }

    /** A server on the seeded store, with the port and E key from {@link StubSettings}, already listening. */
    public static BackendServer start() throws IOException {
        BackendServer server = new BackendServer(SchoolStore.seeded(), StubSettings.eKey(), StubSettings.port());
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        System.out.println("school back-end stand-in at " + start().baseUrl());
    }

    /** The base the client is given through HttpQueue.init, e.g. http://127.0.0.1:PORT/api. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/api";
    }

    public SchoolStore store() {
        return store;
    }

    public void stop() {
        http.stop(0);
    }

    public void register(String name, boolean isPublic, Service service) {
        services.put(name, service);
        if (isPublic) {
            publicServices.add(name);
        }
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/api/files/")) {
                String id = path.substring("/api/files/".length());
                byte[] bytes = store.files.get(id);
                send(ex, bytes == null ? 404 : 200, bytes == null ? "text/plain" : store.fileTypes.get(id),
                        bytes == null ? "no such file".getBytes(StandardCharsets.UTF_8) : bytes);
            } else if ("POST".equals(ex.getRequestMethod()) && (path.equals("/api/do") || path.equals("/api/do_file"))) {
                call(ex, path.endsWith("_file"));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    private void call(HttpExchange ex, boolean fileEndpoint) throws IOException {
        Map<String, String> form = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), form);
        List<String> files = new ArrayList<>();
        byte[] body = readAll(ex.getRequestBody());
        String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (contentType.toLowerCase().startsWith("multipart/")) {
            parseMultipart(body, contentType, form, files);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), form);
        }
        String service = form.getOrDefault("service", "");
        JsonObject reply = new JsonObject();
        Object payload = null;
        String cookie = null;
        try {
            if ("systemTime".equals(service)) {
                JsonObject time = new JsonObject();
                time.addProperty("time", System.currentTimeMillis());
                payload = time;
            } else {
                Service handler = services.get(service);
                if (handler == null) {
                    throw new Failure(404, "未知的服务: " + service);
                }
                String salt = form.getOrDefault("salt", ""), data = form.getOrDefault("data", "");
                String token = WireCrypto.md5(service + form.get("time") + data + salt + form.get("version") + eKey);
                if (!token.equalsIgnoreCase(form.get("token"))) {
                    throw new Failure(403, "签名校验失败");
                }
                JsonObject params = decryptData(WireCrypto.key(salt, eKey), data);
                String teacherId = store.sessions.get(sessionOf(ex));
                JsonObject me = teacherId == null ? null : store.teacher(teacherId);
                if (me == null && !publicServices.contains(service)) {
                    throw new Failure(555, "登录已失效,请重新登录");
                }
                Call c = new Call(service, params, me, files);
                synchronized (store) {
                    payload = handler.handle(c);
                }
                cookie = c.newSession;
            }
            reply.addProperty("status", fileEndpoint ? 201 : 200);
            reply.addProperty("message", "成功");
        } catch (Failure f) {
            reply.addProperty("status", f.status);
            reply.addProperty("message", f.getMessage());
            payload = null;
        }
        long salt = random.nextInt(1000000) + 100000;
        reply.addProperty("salt", salt);
        reply.addProperty("currentTime", System.currentTimeMillis());
        String text = payload == null ? "" : payload instanceof JsonElement ? gson.toJson((JsonElement) payload) : payload.toString();
        if (!text.isEmpty()) {
            reply.addProperty("body", WireCrypto.encrypt(WireCrypto.key(String.valueOf(salt), eKey), text));
        }
        if (cookie != null) {
            ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + cookie + "; Path=/");
        }
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    /** The request's data as a JSON object; the key's hex is tried in lower case, then upper case. */
    private static JsonObject decryptData(String keyHex, String data) throws Failure {
        for (String k : new String[]{keyHex, keyHex.toUpperCase()}) {
            try {
                return JsonParser.parseString(WireCrypto.decrypt(k, data)).getAsJsonObject();
            } catch (RuntimeException wrongKeyOrNotJson) {
                // try the next form of the key
            }
        }
        throw new Failure(400, "数据解密失败");
    }

    private static String sessionOf(HttpExchange ex) {
        List<String> cookies = ex.getRequestHeaders().get("Cookie");
        if (cookies != null) {
            for (String header : cookies) {
                for (String part : header.split(";")) {
                    String p = part.trim();
                    if (p.startsWith("JSESSIONID=")) {
                        return p.substring("JSESSIONID=".length());
                    }
                }
            }
        }
        return "";
    }

    private static void parseForm(String raw, Map<String, String> form) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    /** multipart/form-data: parts without a filename are form fields, every part with one is an upload. */
    private void parseMultipart(byte[] body, String contentType, Map<String, String> form, List<String> files) {
        String boundary = contentType.replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) {
                break;
            }
            start += 2;
            int next = indexOf(body, delimiter, start);
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headerEnd < 0 || headerEnd > next) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
            String name = headers.replaceAll("(?is).*?\\bname=\"([^\"]*)\".*", "$1");
            if (headers.matches("(?is).*\\bfilename=\".*")) {
                String type = headers.matches("(?is).*content-type:.*")
                        ? headers.replaceAll("(?is).*content-type:\\s*([^\\r\\n]+).*", "$1").trim() : "application/octet-stream";
                files.add(baseUrl() + "/files/" + store.putFile(content, type));
            } else {
                form.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
