/*
 * Stand-in server (the real services can't be had here): replaces the app's own server (29
 * endpoints), Qiniu storage (form upload and file serving), Baidu's AI services and TextIn.
 * One port, bound to 127.0.0.1 only:
 *   own API    http://127.0.0.1:PORT/          (paths as the Retrofit interfaces write them)
 *   Baidu      http://127.0.0.1:PORT/baidu/    (BaiDuApiService paths appended)
 *   TextIn     http://127.0.0.1:PORT/textin/   (TextInQueryNet paths appended)
 *   Qiniu      POST http://127.0.0.1:PORT/qiniu/ (also POST /) multipart token, key, file
 *   files      http://127.0.0.1:PORT/files/<key>
 * Start: java -cp ... standin.server.StandInServer [port]  (default 8089); tests call start(port).
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Entry point: starts the one HTTP server and routes each request to its service area. */
public final class StandInServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** A running server; stop() ends it and removes its stored files. */
    public static final class Handle {
        private final HttpServer http;
        private final ExecutorService pool;
        final Storage storage;
        final OwnApi own;

        Handle(HttpServer http, ExecutorService pool, Storage storage, OwnApi own) {
            this.http = http;
            this.pool = pool;
            this.storage = storage;
            this.own = own;
        }

        public int port() {
            return http.getAddress().getPort();
        }

        /** http://127.0.0.1:PORT (no trailing slash). */
        public String base() {
            return "http://127.0.0.1:" + port();
        }

        /** The SMS code last sent to phone (also printed on stdout), or null. */
        public String smsCode(String phone) {
            return own.smsCode(phone);
        }

        /** Test-only: makes the user of this login token a member of this type (0 none, 1 member, 99 lifelong). */
        public void setUserType(String token, int type) {
            own.setType(token, type);
        }

        public void stop() {
            http.stop(0);
            pool.shutdownNow();
            storage.clear();
        }
    }

    private StandInServer() {
    }

    public static Handle start(int port) throws IOException {
        return start(port, false);
    }

    /** Binds 127.0.0.1:port (0 picks a free port); log prints each request line. */
    public static Handle start(int port, boolean log) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ExecutorService pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin");
            t.setDaemon(true);
            return t;
        });
        String base = "http://127.0.0.1:" + http.getAddress().getPort();
        Storage storage = new Storage(base);
        Baidu baidu = new Baidu(storage);
        OwnApi own = new OwnApi(storage, baidu);
        TextIn textIn = new TextIn();
        http.createContext("/", ex -> serve(ex, log, storage, own, baidu, textIn));
        http.setExecutor(pool);
        http.start();
        return new Handle(http, pool, storage, own);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Handle h = start(port, true);
        System.out.println("stand-in server on " + h.base() + "/  (baidu: " + h.base() + "/baidu/, textin: "
                + h.base() + "/textin/, qiniu: " + h.base() + "/qiniu/, files: " + h.base() + "/files/)");
    }

    private static void serve(HttpExchange ex, boolean log, Storage storage, OwnApi own, Baidu baidu, TextIn textIn)
            throws IOException {
        Resp resp;
        try {
            Req req = new Req(ex);
            if (log) {
                System.out.println(req.method + " " + ex.getRequestURI());
            }
            String p = req.path;
            if (p.startsWith("/baidu/")) {
                resp = baidu.handle(req, p.substring(7));
            } else if (p.startsWith("/textin/")) {
                resp = textIn.handle(req, p.substring(8));
            } else if (p.equals("/qiniu") || (p.equals("/") && req.method.equals("POST") && req.form.containsKey("token"))) {
                resp = storage.upload(req);
            } else if (p.startsWith("/files/")) {
                resp = storage.serve(p.substring(7));
            } else {
                resp = own.handle(req, p.substring(1));
            }
        } catch (Exception e) {
            e.printStackTrace();
            resp = Resp.json(500, obj("code", 500, "msg", "服务器错误: " + e.getMessage(), "data", null));
        }
        ex.getResponseHeaders().set("Content-Type", resp.type);
        resp.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        ex.sendResponseHeaders(resp.status, resp.body.length == 0 ? -1 : resp.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(resp.body);
        }
    }

    /** Builds a JSON object from key, value pairs (values through Gson). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }

    /** A data file kept beside the server (data/NAME), with {base} replaced by the server's base URL. */
    static JsonElement data(String name, String base) throws IOException {
        String text;
        try (InputStream in = StandInServer.class.getResourceAsStream("data/" + name)) {
            if (in != null) {
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } else {
                Path p = Paths.get(System.getProperty("standin.data", "stubs/server/standin/server/data"), name);
                text = Files.readString(p);
            }
        }
        return JsonParser.parseString(text.replace("{base}", base));
    }

    /** One parsed request: normalised path, query, form (urlencoded or multipart text), files, JSON body. */
    static final class Req {
        final String method;
        final String path;
        final Headers headers;
        final Map<String, String> query = new HashMap<>();
        final Map<String, String> form = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        final byte[] body;
        JsonObject json;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod().toUpperCase();
            headers = ex.getRequestHeaders();
            // Paths written with a trailing space ("v1/countpt.prod ") arrive trimmed or as %20.
            String p = ex.getRequestURI().getPath().trim().replaceAll("/{2,}", "/");
            if (p.length() > 1 && p.endsWith("/")) {
                p = p.substring(0, p.length() - 1);
            }
            path = p.isEmpty() ? "/" : p;
            parseForm(ex.getRequestURI().getRawQuery(), query);
            try (InputStream in = ex.getRequestBody()) {
                body = in.readAllBytes();
            }
            String type = headers.getFirst("Content-Type") == null ? "" : headers.getFirst("Content-Type");
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), form);
            } else if (type.startsWith("multipart/")) {
                parseMultipart(type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            } else if (type.contains("json") && body.length > 0) {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                json = e.isJsonObject() ? e.getAsJsonObject() : null;
            }
        }

        /** A form field, else a query parameter, else null. */
        String p(String name) {
            String v = form.get(name);
            return v != null ? v : query.get(name);
        }

        String header(String name) {
            return headers.getFirst(name);
        }

        private static void parseForm(String s, Map<String, String> into) {
            if (s == null || s.isEmpty()) {
                return;
            }
            for (String pair : s.split("&")) {
                int i = pair.indexOf('=');
                String k = i < 0 ? pair : pair.substring(0, i);
                String v = i < 0 ? "" : pair.substring(i + 1);
                into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        private void parseMultipart(String boundary) {
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                    break;
                }
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = indexOf(body, delim, start);
                if (headEnd < 0 || next < 0) {
                    break;
                }
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                int end = next - 2; // the CRLF before the next delimiter
                byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, end));
                String name = head.replaceAll("(?s).*\\bname=\"([^\"]*)\".*", "$1");
                if (head.contains("filename=")) {
                    files.put(name, content);
                    fileNames.put(name, head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"));
                } else {
                    form.put(name, new String(content, StandardCharsets.UTF_8));
                }
                pos = next;
            }
        }

        private static int indexOf(byte[] a, byte[] b, int from) {
            outer:
            for (int i = from; i <= a.length - b.length; i++) {
                for (int j = 0; j < b.length; j++) {
                    if (a[i + j] != b[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }

    /** One response: status, content type, extra headers, bytes. */
    static final class Resp {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new HashMap<>();

        Resp(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Resp json(int status, JsonElement e) {
            return new Resp(status, "application/json; charset=utf-8", GSON.toJson(e).getBytes(StandardCharsets.UTF_8));
        }

        static Resp json(JsonElement e) {
            return json(200, e);
        }
    }
}
