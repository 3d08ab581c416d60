/*
 * Serves the app's endpoints from in-memory maps, in two paths. handle() answers the upload,
 * document, OCR-token and image calls straight away, and sends every other route into stateful()
 * while holding this object's lock. stateful() first serves protocol pages by key and resolves the
 * caller from the "token" header. It then answers the device, version, SMS, login and order
 * routes, and rejects anything outside USER_PATHS before its 401 sign-in check. Each successful
 * login or regBind issues a fresh token mapped to a user id, and earlier tokens stay valid until
 * user.cancel or an account merge removes them.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static standin.server.StandInServer.obj;

/**
 * Stand-in for the app's own server: the 29 endpoints of the Retrofit interfaces, answering the
 * envelope {"code": 200, "msg": ..., "data": ...} (errors: another code and the message shown).
 * State lives while it runs: devices, visits and clicks, users keyed by phone, SMS codes (printed
 * on stdout; no SMS leaves the machine), tokens, free-use counters, heart-rate logs, orders.
 * Sign-in services (umeng, wechat) are plain stand-ins. Billing answers unpaid: nothing here makes
 * a user VIP. Headers read: "authorization" (from v1/event.start) and "token" (from login).
 */
final class OwnApi {
    static final int OK = 200;
    /** Endpoints that need the signed-in user (header "token"). */
    private static final Set<String> USER_PATHS = Set.of("GET v1/user.info", "POST v1/user.info", "POST v1/user.replacePhone",
            "POST v1/user.cancel", "GET v1/event.consume", "POST v1/event.consume", "GET v1/user.heartrateLog",
            "POST v1/user.heartrateLog", "POST v1/trades.payment");

    private static final class Device {
        final String authorization = UUID.randomUUID().toString().replace("-", "");
        final Map<String, Integer> visits = new LinkedHashMap<>();
        final Map<String, Integer> clicks = new LinkedHashMap<>();
    }

    static final class User {
        int id;
        String phone;
        String nick;
        String avatar = "";
        String umeng;
        String wechat;
        /** 0 none, 1 member until vipEnd (seconds), 99 lifelong; nothing here changes it (only tests may). */
        int type;
        long vipEnd;
        final Map<String, Double> used = new HashMap<>();
        final List<JsonObject> heart = new ArrayList<>();
    }

    private final Storage storage;
    private final Baidu baidu;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Device> devices = new HashMap<>();
    private final Map<String, Device> byInstall = new HashMap<>();
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Long> codeExpiry = new HashMap<>();
    private final Map<String, JsonObject> orders = new HashMap<>();
    private int nextId = 10000;
    /** A version published while running (see release), else null: version.json answers. */
    private JsonObject release;

    OwnApi(Storage storage, Baidu baidu) {
        this.storage = storage;
        this.baidu = baidu;
    }

    static StandInServer.Resp ok(Object data) {
        return StandInServer.Resp.json(obj("code", OK, "msg", "success", "data", data));
    }

    static StandInServer.Resp fail(int code, String msg) {
        return StandInServer.Resp.json(obj("code", code, "msg", msg, "data", null));
    }

    /** Publishes the version (number, apk URL, is_force) that v1/page.version answers; null number withdraws it. */
    synchronized void release(String number, String apkUrl, int isForce) throws IOException {
        release = null;
        if (number != null) {
            release = StandInServer.data("version.json", storage.base).getAsJsonObject();
            release.addProperty("number", number);
            release.addProperty("apk_file", apkUrl);
            release.addProperty("is_force", isForce);
        }
    }

    synchronized String smsCode(String phone) {
        return codes.get(phone);
    }

    StandInServer.Resp handle(StandInServer.Req req, String path) throws IOException {
        switch (req.method + " " + path) {
            case "POST v1/user.uploadToken":
                return ok(obj("token", storage.uploadToken(), "domain", storage.domain()));
            case "POST v2/docs.webOffice": {
                JsonObject r = storage.webOffice(req);
                return r == null ? fail(400, "文件为空") : ok(r);
            }
            case "GET v1/baiduOcr.accessToken":
                return ok(obj("access_token", baidu.issueToken(), "expires_in", 2592000));
            case "POST v1/imageai.mattingSeal":
            case "POST v1/countpt.prod":
            case "POST v1/photo.card":
            case "POST v1/baiduOcr.imgInpainting":
                return imageWork(req, path);
            default:
                synchronized (this) {
                    return stateful(req, path);
                }
        }
    }

    private StandInServer.Resp stateful(StandInServer.Req req, String path) throws IOException {
        String base = storage.base;
        if (req.method.equals("GET") && path.startsWith("v1/page.vipProtocol/")) {
            JsonElement p = StandInServer.data("vipProtocol.json", base).getAsJsonObject().get(path.substring(20));
            return p == null ? fail(404, "协议不存在") : ok(p);
        }
        if (req.method.equals("GET") && path.startsWith("protocol/")) {
            // The user agreement and privacy policy pages (Constants.ProtocolValue), plain HTML.
            JsonElement p = StandInServer.data("protocol.json", base).getAsJsonObject().get(path.substring(9));
            return p == null ? fail(404, "页面不存在")
                    : new StandInServer.Resp(200, "text/html; charset=utf-8", p.getAsString().getBytes(StandardCharsets.UTF_8));
        }
        User user = current(req);
        switch (req.method + " " + path) {
            case "POST v1/event.start":
                return start(req);
            case "POST v1/event.visit":
            case "POST v2/event.click": {
                Device d = devices.get(String.valueOf(req.header("authorization")));
                if (d == null) {
                    return fail(401, "设备未授权");
                }
                boolean visit = path.endsWith("visit");
                (visit ? d.visits : d.clicks).merge(String.valueOf(req.p(visit ? "visit_page" : "fun")), 1, Integer::sum);
                return ok(null);
            }
            case "GET v1/page.youthProtocol":
                return ok(StandInServer.data("youthProtocol.json", base));
            case "GET v1/page.version":
                return ok(release != null ? release : StandInServer.data("version.json", base));
            case "GET v1.1/page.userPaymentType":
                return ok(StandInServer.data("userPaymentType.json", base));
            case "GET v1/page.userPaymentComment":
                return ok(StandInServer.data("userPaymentComment.json", base));
            case "POST v1/passport.smscode": {
                String phone = req.p("phone");
                if (phone == null || !phone.matches("1\\d{10}")) {
                    return fail(400, "手机号格式不正确");
                }
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(phone, code);
                codeExpiry.put(phone, System.currentTimeMillis() + 600_000);
                System.out.println("[SMS stand-in] code for " + phone + ": " + code);
                return ok(null);
            }
            case "POST v1/passport.login":
                return login(req);
            case "POST v1/passport.regBind":
                return regBind(req, user);
            case "GET v2/trades.order": {
                JsonObject order = orders.get(String.valueOf(req.p("order_id")));
                return order == null ? fail(404, "订单不存在") : ok(order);
            }
            default:
                if (!USER_PATHS.contains(req.method + " " + path)) {
                    return fail(404, "接口不存在: " + path);
                }
                break;
        }
        if (user == null) {
            return fail(401, "请先登录");
        }
        switch (req.method + " " + path) {
            case "GET v1/user.info":
                return ok(dto(user));
            case "POST v1/user.info":
                if (req.p("nick") != null && !req.p("nick").isEmpty()) {
                    user.nick = req.p("nick");
                }
                if (req.p("avatar") != null && !req.p("avatar").isEmpty()) {
                    user.avatar = req.p("avatar");
                }
                return ok(dto(user));
            case "POST v1/user.replacePhone": {
                String phone = req.p("phone");
                if (!checkCode(phone, req.p("code"))) {
                    return fail(410, "验证码错误或已过期");
                }
                User other = byPhone(phone);
                if (other != null && other != user) {
                    return fail(409, "该手机号已被其他账号绑定");
                }
                user.phone = phone;
                return ok(null);
            }
            case "POST v1/user.cancel":
                users.remove(user.id);
                tokens.values().removeIf(id -> id == user.id);
                return ok(null);
            case "GET v1/event.consume":
            case "POST v1/event.consume":
                return consume(req, user);
            case "GET v1/user.heartrateLog": {
                int page = Math.max(1, intOr(req.p("page"), 1)), limit = Math.max(1, intOr(req.p("limit"), 10));
                JsonArray list = new JsonArray();
                for (int i = user.heart.size() - 1 - (page - 1) * limit, n = 0; i >= 0 && n < limit; i--, n++) {
                    list.add(user.heart.get(i));
                }
                return ok(obj("list", list, "total", user.heart.size(), "page", page, "limit", limit));
            }
            case "POST v1/user.heartrateLog": {
                int value = intOr(req.p("value"), -1);
                if (value <= 0) {
                    return fail(400, "心率数值无效");
                }
                user.heart.add(obj("id", user.heart.size() + 1, "value", value, "create_time", System.currentTimeMillis() / 1000));
                return ok(null);
            }
            default:
                return payment(req, user);
        }
    }

    private StandInServer.Resp start(StandInServer.Req req) throws IOException {
        JsonObject body = req.json == null ? new JsonObject() : req.json;
        String install = body.has("install") && !body.get("install").isJsonNull() ? body.get("install").getAsString() : UUID.randomUUID().toString();
        Device d = byInstall.computeIfAbsent(install, k -> new Device());
        devices.put(d.authorization, d);
        JsonObject settings = StandInServer.data("settings.json", storage.base).getAsJsonObject();
        JsonObject v = StandInServer.data("version.json", storage.base).getAsJsonObject();
        JsonObject version = obj("id", v.get("id"), "type", v.get("type"), "number", v.get("number"),
                "is_release", settings.get("is_release"), "body", v.get("body"));
        return ok(obj("authorization", d.authorization, "body", settings.get("body"), "pop_open", settings.get("pop_open"), "version", version));
    }

    private StandInServer.Resp login(StandInServer.Req req) {
        JsonObject body = req.json == null ? new JsonObject() : req.json;
        String type = str(body, "type");
        JsonObject code = body.has("code") && body.get("code").isJsonObject() ? body.getAsJsonObject("code") : new JsonObject();
        User user;
        boolean created = false;
        switch (type) {
            case "phone": {
                String phone = str(code, "phone");
                if (!checkCode(phone, str(code, "code"))) {
                    return fail(410, "验证码错误或已过期");
                }
                user = byPhone(phone);
                if (user == null) {
                    user = create();
                    user.phone = phone;
                    created = true;
                }
                break;
            }
            case "umeng":
            case "wechat": {
                // Plain stand-in for the sign-in services: the credential names the account, no phone comes with it.
                String key = type.equals("umeng") ? str(code, "token") : !str(code, "unionid").isEmpty() ? str(code, "unionid") : str(code, "openid");
                if (key.isEmpty()) {
                    return fail(400, "登录凭证为空");
                }
                user = users.values().stream().filter(u -> key.equals(type.equals("umeng") ? u.umeng : u.wechat)).findFirst().orElse(null);
                if (user == null) {
                    user = create();
                    created = true;
                    if (type.equals("umeng")) {
                        user.umeng = key;
                    } else {
                        user.wechat = key;
                    }
                }
                break;
            }
            default:
                return fail(400, "不支持的登录方式");
        }
        return ok(loginBean(user, created));
    }

    /** Binds the phone to the signed-in account (joining an account that already has it), or signs in by phone. */
    private StandInServer.Resp regBind(StandInServer.Req req, User user) {
        String phone = req.p("phone");
        if (!checkCode(phone, req.p("code"))) {
            return fail(410, "验证码错误或已过期");
        }
        User owner = byPhone(phone);
        boolean created = false;
        if (user != null && user.phone != null && !user.phone.equals(phone)) {
            return fail(409, "该账号已绑定其他手机号");
        } else if (user != null && owner != null && owner != user) {
            owner.umeng = owner.umeng == null ? user.umeng : owner.umeng;
            owner.wechat = owner.wechat == null ? user.wechat : owner.wechat;
            int gone = user.id;
            users.remove(gone);
            tokens.values().removeIf(id -> id == gone);
            user = owner;
        } else if (user != null) {
            user.phone = phone;
        } else if (owner != null) {
            user = owner;
        } else {
            user = create();
            user.phone = phone;
            created = true;
        }
        return ok(loginBean(user, created));
    }

    private StandInServer.Resp consume(StandInServer.Req req, User user) throws IOException {
        String type = req.p("use_type");
        if (type == null || type.isEmpty()) {
            return fail(400, "use_type 为空");
        }
        JsonObject limits = StandInServer.data("settings.json", storage.base).getAsJsonObject().getAsJsonObject("free_limit");
        int limit = (limits.has(type) ? limits.get(type) : limits.get("default")).getAsInt();
        double used = user.used.getOrDefault(type, 0.0);
        if (req.method.equals("GET")) {
            return ok(obj("use_number", (int) Math.ceil(used), "remainder", Math.max(0, (int) Math.floor(limit - used + 1e-9)), "limit", limit));
        }
        double number;
        try {
            number = Double.parseDouble(req.p("number") == null ? "1" : req.p("number"));
        } catch (NumberFormatException e) {
            return fail(400, "number 无效");
        }
        if (number <= 0 || used + number > limit + 1e-9) {
            return fail(403, "免费次数已用完");
        }
        user.used.put(type, used + number);
        return ok(null);
    }

    /** Billing stand-in: makes an unpaid order (nothing can pay it here) with the fields the pay screen reads. */
    private StandInServer.Resp payment(StandInServer.Req req, User user) throws IOException {
        JsonObject body = req.json == null ? new JsonObject() : req.json;
        JsonObject plans = StandInServer.data("userPaymentType.json", storage.base).getAsJsonObject();
        JsonObject plan = null;
        for (JsonElement e : plans.getAsJsonArray("list")) {
            if (body.has("goods_id") && e.getAsJsonObject().get("id").getAsInt() == body.get("goods_id").getAsInt()) {
                plan = e.getAsJsonObject();
            }
        }
        if (plan == null) {
            return fail(404, "商品不存在");
        }
        String payType = str(body, "pay_type");
        if (!payType.equals("appwxpay") && !payType.equals("appalipay")) {
            return fail(400, "不支持的支付方式");
        }
        String no = "SI" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%06d", random.nextInt(1000000));
        orders.put(no, obj("out_trade_no", no, "user_id", user.id, "goods_id", plan.get("id"), "title", plan.get("title"),
                "price", plan.get("price"), "pay_type", payType, "status", "unpaid", "total", 0));
        JsonObject data = obj("out_trade_no", no);
        if (payType.equals("appwxpay")) {
            String appid = "";
            for (JsonElement t : plans.getAsJsonArray("paytools")) {
                appid = t.getAsJsonObject().get("id").getAsInt() == 1 ? t.getAsJsonObject().get("appid").getAsString() : appid;
            }
            String nonce = UUID.randomUUID().toString().replace("-", "");
            long ts = System.currentTimeMillis() / 1000;
            String prepay = "wx" + no;
            data = obj("out_trade_no", no, "appid", appid, "partnerid", "standin", "prepayid", prepay, "noncestr", nonce,
                    "timestamp", ts, "package", "Sign=WXPay",
                    "sign", sha256(appid + "&" + nonce + "&" + prepay + "&" + ts));
        } else {
            data.addProperty("body", "app_id=standin&method=alipay.trade.app.pay&out_trade_no=" + no
                    + "&total_amount=" + plan.get("price").getAsString() + "&subject=" + plan.get("title").getAsString());
        }
        return ok(data);
    }

    private StandInServer.Resp imageWork(StandInServer.Req req, String path) throws IOException {
        if (path.equals("v1/baiduOcr.imgInpainting")) {
            BufferedImage img;
            try {
                img = Images.fromBase64(req.p("image"));
            } catch (IOException | IllegalArgumentException e) {
                return fail(400, "图片格式错误");
            }
            JsonElement rect = JsonParser.parseString(req.p("rectangle") == null ? "[]" : req.p("rectangle"));
            if (rect.isJsonObject() && rect.getAsJsonObject().has("rectangle")) {
                rect = rect.getAsJsonObject().get("rectangle");
            }
            JsonArray rects = rect.isJsonArray() ? rect.getAsJsonArray() : new JsonArray();
            if (rect.isJsonObject()) {
                rects.add(rect);
            }
            for (JsonElement e : rects) {
                JsonObject r = e.getAsJsonObject();
                img = Images.inpaint(img, r.get("left").getAsInt(), r.get("top").getAsInt(), r.get("width").getAsInt(), r.get("height").getAsInt());
            }
            return ok(obj("image", Images.base64(img, "jpg")));
        }
        byte[] data = storage.get(req.p("url"));
        if (data == null) {
            return fail(404, "图片不存在");
        }
        BufferedImage img;
        try {
            img = Images.read(data);
        } catch (IOException e) {
            return fail(400, "图片格式错误");
        }
        switch (path) {
            case "v1/imageai.mattingSeal":
                return ok(obj("url", storage.putUrl(Images.encode(Images.mattingSeal(img), "png"), ".png")));
            case "v1/countpt.prod": {
                List<int[]> points = Images.countObjects(img, req.p("pt"));
                String url = storage.putUrl(Images.encode(Images.markPoints(img, points), "png"), ".png");
                return ok(obj("points", points, "url", url, "len", points.size()));
            }
            default: {
                // photo.card: the beauty settings (filter, offset, buffing, whitening, thinface, redlips) are a plain stand-in, unused.
                int w = intOr(req.p("width"), 0), h = intOr(req.p("height"), 0);
                String bg = req.p("background") == null ? "" : req.p("background").replace("#", "");
                if (w <= 0 || h <= 0 || w > 6000 || h > 6000 || !bg.matches("[0-9a-fA-F]{6}([0-9a-fA-F]{2})?")) {
                    return fail(400, "参数错误");
                }
                int colour = (int) Long.parseLong(bg.substring(bg.length() - 6), 16);
                return ok(obj("url", storage.putUrl(Images.encode(Images.photoCard(img, w, h, colour), "jpg"), ".jpg")));
            }
        }
    }

    // ---- helpers ----

    private User current(StandInServer.Req req) {
        Integer id = tokens.get(String.valueOf(req.header("token")));
        return id == null ? null : users.get(id);
    }

    User byPhone(String phone) {
        return users.values().stream().filter(u -> phone != null && phone.equals(u.phone)).findFirst().orElse(null);
    }

    private User create() {
        User u = new User();
        u.id = nextId++;
        u.nick = "用户" + u.id;
        users.put(u.id, u);
        return u;
    }

    /** True once for the code last sent to phone within its 10 minutes; the code is then used up. */
    private boolean checkCode(String phone, String code) {
        if (phone == null || code == null || !code.equals(codes.get(phone)) || codeExpiry.get(phone) < System.currentTimeMillis()) {
            return false;
        }
        codes.remove(phone);
        return true;
    }

    private JsonObject loginBean(User user, boolean created) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.id);
        return obj("token", token, "status", user.phone != null ? "finish" : "bind", "is_register", created ? 1 : 0);
    }

    private static JsonObject dto(User u) {
        return obj("id", u.id, "type", u.type, "vip_type", u.type == 0 ? "普通用户" : u.type == 99 ? "终身会员" : "付费会员",
                "vip_endtime", u.vipEnd, "nick", u.nick, "avatar", u.avatar,
                "phone", u.phone == null ? "" : u.phone, "is_phone", u.phone != null);
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    private static int intOr(String s, int def) {
        try {
            return s == null ? def : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static String sha256(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
