/*
 * Exercises the server's stateful rules (SMS codes, free uses, unpaid orders, uploads and image
 * repair) by calling the app's Retrofit service interfaces directly, with no screens. call
 * enqueues each request with a NetWorkCallback, as the screens do, and idles until success or
 * error fills a Result. Requests carry whatever user is set in NetworkApplication, which is
 * cleared before each test and set by logIn from a token. phone() counts upward, so each call
 * yields an account the shared server has not seen in this run.
 */
package com.model.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.login.create.network.entity.LoginBean;
import com.login.create.network.entity.LoginBody;
import com.model.camera.picedit.PicEditUtil;
import com.model.mine.net.api.LoginApiService;
import com.model.mine.net.api.MineApiService;
import com.model.mine.net.api.VipApiService;
import com.model.mine.net.data.PaymentBean;
import com.model.mine.net.data.PaymentBody;
import com.model.mine.net.data.UseNumberBean;
import com.model.network.base.basic.NetworkApplication;
import com.model.network.http.RetrofitHelper;
import com.model.network.model.UserModel;
import com.model.network.mvc.CompletableCall;
import com.model.network.mvc.NetWorkCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import retrofit2.Call;
import standin.host.Host;

/** The stand-in server's stateful rules, through the app's own service interfaces. */
@RunWith(RobolectricTestRunner.class)
public class ServerRulesTest {
    static {
        Host.server();
    }

    private final LoginApiService login = RetrofitHelper.create(LoginApiService.class);
    private final MineApiService mine = RetrofitHelper.create(MineApiService.class);
    /**
     * Static, so numbers keep rising across tests in one JVM and never reuse an account already on
     * the server.
     */
    private static int phones;

    @Before
    public void loggedOut() {
        NetworkApplication.setUser(null);
    }

    @Test
    public void loginAndBindCheckTheSmsCode() {
        String phone = phone();
        assertTrue(call(login.getCode(phone)).ok);
        // "000000x" can never match the server's code, so this login fails with 410 and the
        // expired-code message.
        Result<LoginBean> wrong = call(mine.login(phoneLogin(phone, "000000x")));
        assertEquals(410, wrong.code);
        assertEquals("验证码错误或已过期", wrong.msg);
        // The real code is read from the server with smsCode, after getCode has asked for one.
        LoginBean bean = call(mine.login(phoneLogin(phone, Host.server().smsCode(phone)))).data;
        assertEquals("finish", bean.status);
        assertEquals(1, bean.is_register);
        assertNotNull(bean.token);

        // a sign-in service logs in without a phone; regBind then binds one after its code check
        JsonObject credential = new JsonObject();
        // The token is built from the phone, so each run's sign-in account is distinct; it logs in
        // with status "bind" and no phone yet.
        credential.addProperty("token", "umeng-" + phone);
        LoginBody umeng = new LoginBody();
        umeng.type = "umeng";
        umeng.code = credential;
        LoginBean signedIn = call(mine.login(umeng)).data;
        assertEquals("bind", signedIn.status);
        // The "bind" token is set as the current user, so bindPhone below runs as that account and
        // attaches the other number to it.
        logIn(signedIn.token);
        String other = phone();
        call(login.getCode(other));
        assertEquals(410, call(login.bindPhone(other, "000000x")).code);
        assertEquals("finish", call(login.bindPhone(other, Host.server().smsCode(other))).data.status);
        // queryUserInfo comes from the login module's service and confirms the bound phone is
        // stored on the account.
        assertEquals(other, call(RetrofitHelper.create(com.login.create.network.LoginApiService.class).queryUserInfo()).data.phone);
    }

    @Test
    public void consumeRefusesAtZero() {
        logIn(newUser());
        UseNumberBean before = call(mine.queryUserNumber("countNumber")).data;
        // A new user starts with 3 free uses; the loop spends each one at 1f, the fourth is
        // refused with 403, and a refused call is not counted, so use_number stays 3 with
        // remainder 0.
        assertEquals(3, before.remainder);
        for (int i = 0; i < before.remainder; i++) {
            assertTrue(call(mine.UserNumber(1f, "countNumber")).ok);
        }
        Result<Object> refused = call(mine.UserNumber(1f, "countNumber"));
        assertEquals(403, refused.code);
        assertEquals("免费次数已用完", refused.msg);
        UseNumberBean after = call(mine.queryUserNumber("countNumber")).data;
        assertEquals(0, after.remainder);
        assertEquals(3, after.use_number);
    }

    @Test
    public void ordersStayUnpaid() {
        logIn(newUser());
        VipApiService vip = RetrofitHelper.create(VipApiService.class);
        PaymentBody body = new PaymentBody();
        // Orders the first plan the server lists; the order is created but never paid, so
        // queryOder reports total 0 and the user's type stays 0.
        body.goods_id = call(vip.userPaymentType()).data.getList().get(0).getId();
        body.goods_type = "vip";
        body.pay_type = "appalipay";
        PaymentBean order = call(vip.payment(body)).data;
        assertNotNull(order.out_trade_no);
        assertTrue(order.body.contains(order.out_trade_no));
        assertEquals(0, call(vip.queryOder(order.out_trade_no)).data.total);
        assertEquals(0, call(RetrofitHelper.create(com.login.create.network.LoginApiService.class).queryUserInfo()).data.type);
    }

    @Test
    public void qiniuUploadIsServedBack() throws Exception {
        File file = File.createTempFile("upload", ".png");
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(file.toPath(), bytes);
        String[] url = new String[1];
        // Errors are printed, not rethrown, so a failed upload shows up as the assertion below
        // failing with url[0] null as its message.
        PicEditUtil.getQiNiuUrl(Host.app(), null, file.getPath()).subscribe(u -> url[0] = u, Throwable::printStackTrace);
        Host.idleUntil(15000, () -> url[0] != null);
        assertTrue(url[0], url[0].startsWith(Host.server().base() + "/files/"));
        try (java.io.InputStream in = new java.net.URL(url[0]).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }

    @Test
    public void watermarkRemovalKeepsThePrintAndHandwritingRemovalKeepsGreyMarks() {
        // Jobs.baiduToken stores the token in KVUtils under BAIDU_TOKEN, which both requests below
        // send.
        com.symerel.ocrsm.Jobs.baiduToken();
        String token = com.model.util.KVUtils.get().getString("BAIDU_TOKEN");
        // a white page of 2 px strokes: print, the editor's default watermark (#999999 at alpha 53), blue ink, a pencil grey
        int w = 160, h = 80;
        int[] px = new int[w * h];
        for (int i = 0; i < px.length; i++) {
            int x = i % w, y = i / w;
            // Strokes are columns with x % 8 below 2 inside an 8 px margin; for example x=16, y=40
            // gives 16 % 8 = 0, so that pixel is print, while rows 0 and h-1 are never strokes and
            // stay white.
            boolean stroke = x % 8 < 2 && x >= 8 && x < w - 8 && y >= 8 && y < h - 8;
            // Colour bands by x: below 40 print, 40-79 the light watermark, 80-119 blue ink, 120
            // and up pencil grey; the probes at x 16, 48, 88 and 128 fall in one band each.
            px[i] = !stroke ? 0xFFFFFFFF : x < 40 ? 0xFF202020 : x < 80 ? 0xFFEAEAEA : x < 120 ? 0xFF2040C0 : 0xFFB4B4B4;
        }
        android.graphics.Bitmap page = android.graphics.Bitmap.createBitmap(px, w, h, android.graphics.Bitmap.Config.ARGB_8888);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        page.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        String image = android.util.Base64.encodeToString(png.toByteArray(), android.util.Base64.NO_WRAP);
        com.model.camera.network.url.BaiDuApiService baidu = RetrofitHelper.create(com.model.camera.network.url.BaiDuApiService.class);

        android.graphics.Bitmap repaired = decode(call(baidu.doc_repair(token, image)).data.image_processed);
        // Print at 0x202020 has luminance 32, so anything under 60 means it was kept.
        assertTrue("print kept", lum(repaired.getPixel(16, 40)) < 60);
        assertTrue("watermark gone", lum(repaired.getPixel(48, 40)) > 245);
        for (int x = 0; x < w; x++) {
            assertTrue("plain border", lum(repaired.getPixel(x, 0)) > 240 && lum(repaired.getPixel(x, h - 1)) > 240);
        }
        android.graphics.Bitmap cleaned = decode(call(baidu.removeWord(token, image)).data.image_processed);
        assertTrue("print kept", lum(cleaned.getPixel(16, 40)) < 60);
        assertTrue("ink gone", lum(cleaned.getPixel(88, 40)) > 245);
        // 0xB4 is 180; the grey mark must come back within 12 of that value.
        assertEquals("grey mark kept", 0xB4, lum(cleaned.getPixel(128, 40)), 12);
    }

    // ---- helpers ----

    private static android.graphics.Bitmap decode(String base64) {
        byte[] bytes = android.util.Base64.decode(base64, android.util.Base64.DEFAULT);
        return android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    private static int lum(int c) {
        // Integer luminance with weights 299, 587 and 114 per thousand; blue ink 0x2040C0 gives
        // (32*299 + 64*587 + 192*114) / 1000 = 69024 / 1000 = 69.
        return (android.graphics.Color.red(c) * 299 + android.graphics.Color.green(c) * 587 + android.graphics.Color.blue(c) * 114) / 1000;
    }

    private static String phone() {
        // A counter value of 7 yields "13900000007"; from 10000 on the number grows to five
        // digits.
        return "1390000" + String.format("%04d", phones++);
    }

    private static LoginBody phoneLogin(String phone, String code) {
        JsonObject c = new JsonObject();
        c.addProperty("phone", phone);
        c.addProperty("code", code);
        LoginBody body = new LoginBody();
        body.type = "phone";
        body.code = c;
        return body;
    }

    /** A new user logged in by phone; returns its token. */
    private String newUser() {
        // Returns only the token and sets no user; the caller passes it to logIn.
        String phone = phone();
        call(login.getCode(phone));
        return call(mine.login(phoneLogin(phone, Host.server().smsCode(phone)))).data.token;
    }

    private static void logIn(String token) {
        UserModel user = new UserModel();
        user.token = token;
        NetworkApplication.setUser(user);
    }

    /**
     * done is set by either callback, ok only on success, and code and msg only on error, so a
     * successful call leaves code at 0.
     */
    public static final class Result<T> {
        boolean done;
        boolean ok;
        public T data;
        public int code;
        public String msg;
    }

    /** Enqueues the call with a NetWorkCallback, as the screens do, and idles until it answers. */
    public static <T> Result<T> call(CompletableCall<T> c) {
        Result<T> r = new Result<>();
        c.enqueue(new NetWorkCallback<T>(Host.app()) {
            @Override
            protected void onSuccess(Call<T> call, T data) {
                r.ok = r.done = true;
                r.data = data;
            }

            @Override
            protected void onError(int code, String msg) {
                r.done = true;
                r.code = code;
                r.msg = msg;
            }
        });
        // Fails with "no answer" if neither callback runs within 15000 ms; an error Result is
        // still returned, so callers can assert on code and msg.
        assertTrue("no answer", Host.idleUntil(15000, () -> r.done));
        return r;
    }
}
