package standin.server;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.Comparator;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Stream;

import static standin.server.StandInServer.obj;

/**
 * Stand-in for Qiniu storage: issues upload tokens, takes Qiniu's form upload (token, key, file),
 * keeps the files in a temp folder and serves them at base/files/key.
 */
final class Storage {
    final String base;
    private final Path dir;
    private final Map<String, Path> files = new ConcurrentHashMap<>();
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();

    Storage(String base) throws IOException {
        this.base = base;
        this.dir = Files.createTempDirectory("standin-files");
    }

    /** The domain the app joins with "/" + key. */
    String domain() {
        return base + "/files";
    }

    /** A token in Qiniu's shape (name:sign:policy) that the client SDK can parse; only this server accepts it. */
    String uploadToken() {
        String policy = "{\"scope\":\"standin\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
        String token = "standin:" + UUID.randomUUID().toString().replace("-", "") + ":"
                + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
        tokens.add(token);
        return token;
    }

    /** Stores data under key (a fresh key when null) and returns the key. */
    String put(byte[] data, String key, String ext) throws IOException {
        if (key == null || key.isEmpty()) {
            key = System.currentTimeMillis() + UUID.randomUUID().toString().substring(0, 8) + ext;
        }
        Path p = dir.resolve(files.size() + "-" + UUID.randomUUID());
        Files.write(p, data);
        files.put(key, p);
        return key;
    }

    String url(String key) {
        return domain() + "/" + key;
    }

    /** Stores data under a fresh key and returns the URL serving it. */
    String putUrl(byte[] data, String ext) throws IOException {
        return url(put(data, null, ext));
    }

    /** Bytes of a stored file named by its URL (domain/key) or by its bare key; null when unknown. */
    byte[] get(String urlOrKey) throws IOException {
        if (urlOrKey == null) {
            return null;
        }
        String key = urlOrKey.trim();
        int i = key.indexOf("/files/");
        if (i >= 0) {
            key = URLDecoder.decode(key.substring(i + 7), StandardCharsets.UTF_8);
        }
        Path p = files.get(key);
        return p == null ? null : Files.readAllBytes(p);
    }

    /** Qiniu form upload: answers {hash, key} with the X-Reqid header Qiniu's SDK looks for. */
    StandInServer.Resp upload(StandInServer.Req req) throws IOException {
        byte[] file = req.files.get("file");
        StandInServer.Resp resp;
        if (req.form.get("token") == null || !tokens.contains(req.form.get("token"))) {
            resp = StandInServer.Resp.json(401, obj("error", "bad token"));
        } else if (file == null) {
            resp = StandInServer.Resp.json(400, obj("error", "file not specified"));
        } else {
            String key = put(file, req.form.get("key"), "");
            resp = StandInServer.Resp.json(obj("hash", Integer.toHexString(java.util.Arrays.hashCode(file)), "key", key));
        }
        resp.headers.put("X-Reqid", UUID.randomUUID().toString().replace("-", ""));
        return resp;
    }

    StandInServer.Resp serve(String key) throws IOException {
        Path p = files.get(key);
        if (p == null) {
            return StandInServer.Resp.json(404, obj("error", "not found"));
        }
        String type = URLConnection.guessContentTypeFromName(key);
        return new StandInServer.Resp(200, type == null ? "application/octet-stream" : type, Files.readAllBytes(p));
    }

    /** v2/docs.webOffice: stores the posted part "file" and answers its URL. */
    JsonObject webOffice(StandInServer.Req req) throws IOException {
        byte[] file = req.files.get("file");
        if (file == null) {
            return null;
        }
        String name = req.fileNames.getOrDefault("file", "");
        String ext = name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.')).replaceAll("[^.A-Za-z0-9]", "") : "";
        return obj("url", putUrl(file, ext));
    }

    void clear() {
        files.clear();
        try (Stream<Path> s = Files.walk(dir)) {
            s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        } catch (IOException ignored) {
            // best effort: the temp folder goes with the machine's temp cleanup
        }
    }
}
