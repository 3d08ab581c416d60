/*
 * Drives the Mine tab and the About, agreement, permission, update and push flows under
 * Robolectric, against a server that Host brings up once in the static block. Each test starts a
 * screen through Host, taps views, and reads the next started Intent; the next helper checks that
 * Intent's class before it is started in turn, so screens are walked one after another. Login
 * state is cleared around every test, and tests that need a user log in through VipTest.logIn. The
 * update test changes the server's release and puts it back in a finally block.
 */
package com.model.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.login.create.activity.ClickLoginActivity;
import com.login.create.activity.SplashActivity;
import com.model.mine.activity.AboutActivity;
import com.model.mine.activity.DeviceActivity;
import com.model.mine.activity.PermissionActivity;
import com.model.mine.activity.ProtocolActivity;
import com.model.mine.activity.VipActivity;
import com.model.mine.activity.WebActivity;
import com.model.mine.biz.UserBiz;
import com.model.mine.dialog.DialogUpdateVersion;
import com.model.network.base.basic.Constants;
import com.model.network.base.basic.NetworkApplication;
import com.model.util.KVUtils;
import com.symerel.ocrsm.activity.MainActivity;
import com.symerel.ocrsm.activity.mine.AccountActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import standin.host.Host;

/** J12-J16 and the Mine tab's entries, as a user reaches them from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {
    static {
        // Touching Host.server() in the static initializer brings the server up when the class
        // loads, before any test or app code makes a request.
        Host.server();
    }

    @Before
    @After
    public void loggedOut() {
        UserBiz.get().logout();
        NetworkApplication.setUser(null);
    }

    /**
     * Waits up to 5000 ms for an activity start and asserts its component class; a null Intent
     * fails with the expected class name instead of a NullPointerException on getComponent. The
     * Intent is returned so the caller can pass it to Host.start and open that screen.
     */
    private static Intent next(String cls) {
        Intent i = Host.nextStarted(5000);
        assertNotNull("nothing started, expected " + cls, i);
        assertEquals(cls, i.getComponent().getClassName());
        return i;
    }

    /**
     * Runs the request synchronously on the calling thread and asserts status 200;
     * try-with-resources closes the Response so its connection is released after the body is read.
     */
    private static String page(String url) throws Exception {
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, r.code());
            return r.body().string();
        }
    }

    private static WebView web(Activity a) {
        return (WebView) Host.find(a.getWindow().getDecorView(), v -> v instanceof WebView);
    }

    @Test
    public void agreementsOpenFromAboutAndProtocolPages() throws Exception {
        AboutActivity about = Host.start(AboutActivity.class);
        Host.click(about, R.id.privacy_policy_tv);
        WebActivity privacy = Host.start(next(WebActivity.class.getName()));
        // Only the URL handed to the WebView is checked, because a Robolectric WebView renders
        // nothing; the page content is fetched separately on the next line.
        assertEquals(Constants.ProtocolValue.concealUrl, Shadows.shadowOf(web(privacy)).getLastLoadedUrl());
        assertTrue(page(Constants.ProtocolValue.concealUrl).contains("<h3>隐私政策</h3>"));

        Host.click(about, R.id.protocol_tv);
        ProtocolActivity protocol = Host.start(next(ProtocolActivity.class.getName()));
        Host.click(protocol, R.id.user_protocol);
        WebActivity user = Host.start(next(WebActivity.class.getName()));
        assertEquals(Constants.ProtocolValue.protocolUrl, Shadows.shadowOf(web(user)).getLastLoadedUrl());
        assertTrue(page(Constants.ProtocolValue.protocolUrl).contains("<h3>用户协议</h3>"));
        // the VIP and logout agreements are texts from v1/page.vipProtocol/{other,logout}
        int[] ids = {R.id.vip_protocol, R.id.logout_protocol};
        String[] heads = {"<h3>会员服务协议</h3>", "<h3>注销协议</h3>"};
        // ids[i] is paired with heads[i]; these two agreements are loaded as HTML data rather than
        // a URL, so the text is read from the shadow's last loadDataWithBaseURL record.
        for (int i = 0; i < 2; i++) {
            Host.click(protocol, ids[i]);
            WebActivity text = Host.start(next(WebActivity.class.getName()));
            assertTrue(Shadows.shadowOf(web(text)).getLastLoadDataWithBaseURL().data.contains(heads[i]));
        }
    }

    @Test
    public void aboutShowsVersionRatesAndTenTapsOpenDeviceInfo() {
        AboutActivity about = Host.start(AboutActivity.class);
        assertEquals("版本号1.1.7", ((TextView) about.findViewById(R.id.version_name)).getText().toString());
        Host.click(about, R.id.score_tv);
        Intent rate = Host.nextStarted(2000);
        // The rating Intent has no component, only a market URI for the app's package, so it is
        // read with nextStarted directly instead of next.
        assertEquals("market://details?id=com.symerel.ocrsm", rate.getDataString());
        // Nine taps on the version text must start nothing, which the null peek below checks; only
        // the tenth tap opens DeviceActivity.
        for (int i = 0; i < 9; i++) {
            Host.click(about, R.id.version_name);
        }
        assertNull(Shadows.shadowOf(Host.app()).peekNextStartedActivity());
        Host.click(about, R.id.version_name);
        DeviceActivity device = Host.start(next(DeviceActivity.class.getName()));
        TextView info = device.findViewById(R.id.id_device);
        String text = info.getText().toString();
        assertTrue(text.contains("App包名：com.symerel.ocrsm") && text.contains("App版本号：1.1.7") && text.contains("AndroidID："));
        assertTrue(text.contains("App签名：08d6c05a21512a79a1dfeb9d2a8f262f")); // MD5 of the host's signature, the bytes 1,2,3,4
        // A long press copies the info text; the clipboard holds it trimmed, so it is compared
        // with text.trim().
        info.performLongClick();
        ClipboardManager cm = (ClipboardManager) Host.app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text.trim(), cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void mineTabEntriesAndCustomerService() throws Exception {
        MainActivity main = Host.start(MainActivity.class);
        // Drains any activity MainActivity starts on launch, so later next calls see only the
        // starts caused by taps.
        Host.nextStarted(300);
        Host.click(main, com.symerel.ocrsm.R.id.tv_mine);
        // Logged out, the Mine tab shows the not_login card, and the VIP button leads to
        // ClickLoginActivity instead of the VIP screen.
        assertTrue(main.findViewById(R.id.not_login).isShown());
        Host.click(main, R.id.btn_vip);
        next(ClickLoginActivity.class.getName());
        Host.click(main, R.id.tvAbout);
        next(AboutActivity.class.getName());
        // customer service: the phone's WeChat is new enough, so its SDK hands the chat request to WeChat's provider
        android.net.Uri[] asked = new android.net.Uri[1];
        // A provider registered under this authority takes the chat request; its query records the
        // Uri in asked[0] and returns null, which is enough to see the request arrive.
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal("com.tencent.mm.sdk.comm.provider", new android.content.ContentProvider() {
            public boolean onCreate() { return true; }
            public android.database.Cursor query(android.net.Uri uri, String[] p, String s, String[] a, String o) { asked[0] = uri; return null; }
            public String getType(android.net.Uri uri) { return null; }
            public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues v) { return null; }
            public int delete(android.net.Uri uri, String s, String[] a) { return 0; }
            public int update(android.net.Uri uri, android.content.ContentValues v, String s, String[] a) { return 0; }
        });
        Host.click(main, R.id.tvCustomer);
        Dialog server = ShadowDialog.getLatestDialog();
        server.findViewById(com.symerel.ocrsm.R.id.layout_call).performClick();
        // The request reaches the provider asynchronously, so the test idles up to 2000 ms;
        // afterwards the dialog must be closed.
        assertTrue(Host.idleUntil(2000, () -> asked[0] != null));
        assertEquals("/openCustomerServiceChat", asked[0].getPath());
        assertFalse(server.isShowing());

        // logged in: user.info fills the card, which then leads to the account page and the VIP page
        VipTest.logIn("13800000021");
        // A fresh MainActivity is started after login so the Mine tab loads the user; the card
        // becomes visible only after the user info answer arrives, hence the wait of up to 5000
        // ms.
        MainActivity again = Host.start(MainActivity.class);
        Host.nextStarted(300);
        Host.click(again, com.symerel.ocrsm.R.id.tv_mine);
        assertTrue(Host.idleUntil(5000, () -> again.findViewById(R.id.layout_user).getVisibility() == View.VISIBLE));
        assertTrue(((TextView) again.findViewById(R.id.user_name)).getText().toString().startsWith("用户"));
        Host.click(again, R.id.userRl);
        next(AccountActivity.class.getName());
        Host.click(again, R.id.btn_vip);
        next(VipActivity.class.getName());
    }

    @Test
    public void permissionEntryShowsCameraAndAsksForIt() {
        MainActivity main = Host.start(MainActivity.class);
        Host.nextStarted(300);
        Host.click(main, com.symerel.ocrsm.R.id.tv_mine);
        Host.click(main, R.id.tvPermission);
        PermissionActivity screen = Host.start(next(PermissionActivity.class.getName()));
        TextView camera = screen.findViewById(R.id.camera_tv);
        assertEquals("相机权限：未开启", camera.getText().toString());
        // The grant comes after the tap, so the label changes only when the app reads the
        // permission again; the test idles for that.
        Host.tap(camera);
        // the user allows in Android's dialog, which the app then reads back
        Shadows.shadowOf(Host.app()).grantPermissions(Manifest.permission.CAMERA);
        assertTrue(Host.idleUntil(2000, () -> "相机权限：已开启".equals(camera.getText().toString())));

        // refused twice: the second tap opens the system's page for this app, granted there
        Host.click(screen, R.id.phone_tv);
        // Nothing is granted between the two taps, so the second tap finds the permission refused
        // again and opens the system's app details page.
        Host.click(screen, R.id.phone_tv);
        Intent settings = Host.nextStarted(2000);
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        Shadows.shadowOf(Host.app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // callActivityOnResume stands for coming back from the settings page; the label must be
        // refreshed on resume, since nothing else on screen reacts to grantPermissions.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
        assertEquals("电话权限：已开启", ((TextView) screen.findViewById(R.id.phone_tv)).getText().toString());
    }

    @Test
    public void userBizGatesALoggedInNonVipUser() throws Exception {
        // With no user at all, isVip returns true, so gated features are not blocked while logged
        // out.
        assertTrue("no user: UserBiz lets through", UserBiz.get().isVip());
        VipTest.logIn("13800000022");
        Host.start(MainActivity.class);
        // isLogin turns true only once MainActivity has loaded the logged-in user, so the test
        // waits before asserting isVip is false.
        assertTrue(Host.idleUntil(5000, () -> UserBiz.get().isLogin()));
        assertFalse(UserBiz.get().isVip());
    }

    @Test
    public void newerServerVersionOpensUpdateDialogAndEqualOneDoesNot() throws Exception {
        // The bytes are arbitrary; the test only checks that the downloaded file holds them
        // unchanged.
        byte[] apk = "stand-in apk 1.1.8".getBytes();
        try {
            // Version 1.1.8 is newer than the app's 1.1.7, so the update dialog opens; with 0 as
            // the second argument the cancel button is visible.
            Host.server().release("1.1.8", 0, apk);
            MainActivity main = Host.start(MainActivity.class);
            assertTrue(Host.idleUntil(5000, () -> Host.find(main.getWindow().getDecorView(), v -> v instanceof DialogUpdateVersion) != null));
            assertEquals("v1.1.8", ((TextView) main.findViewById(R.id.tv_version)).getText().toString());
            assertEquals(View.VISIBLE, main.findViewById(R.id.tv_cancel).getVisibility());
            Host.click(main, R.id.tv_update);
            Intent install = Host.nextStarted(5000);
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertEquals("com.symerel.ocrsm.FileProvider", install.getData().getAuthority());
            // The install Intent points at the app's FileProvider and grants read access, so the
            // installer can read the APK from the app's cache directory.
            assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
            assertEquals("pocket-scan.apk", install.getData().getLastPathSegment());
            File saved = new File(Host.app().getCacheDir(), "pocket-scan.apk");
            assertEquals(new String(apk), new String(Files.readAllBytes(saved.toPath())));

            // Changing only the second argument from 0 to 1 hides the cancel button, so this
            // dialog cannot be dismissed.
            Host.server().release("1.1.8", 1, apk);
            MainActivity forced = Host.start(MainActivity.class);
            assertTrue(Host.idleUntil(5000, () -> forced.findViewById(R.id.tv_cancel) != null));
            assertEquals(View.GONE, forced.findViewById(R.id.tv_cancel).getVisibility());

            Host.server().release("1.1.7", 0, apk);
            MainActivity same = Host.start(MainActivity.class);
            // no dialog: the plan list is fetched and cached instead
            assertTrue(Host.idleUntil(5000, () -> !KVUtils.get().getString("USER_PAYMENT_TYPE").isEmpty()));
            assertNull(Host.find(same.getWindow().getDecorView(), v -> v instanceof DialogUpdateVersion));

            // nor is the same version with a zero part added
            Host.server().release("1.1.7.0", 0, apk);
            // The cached plan list is emptied first; otherwise the wait below would already be
            // true from the previous launch and would prove nothing.
            KVUtils.get().putString("USER_PAYMENT_TYPE", "");
            MainActivity padded = Host.start(MainActivity.class);
            assertTrue(Host.idleUntil(5000, () -> !KVUtils.get().getString("USER_PAYMENT_TYPE").isEmpty()));
            assertNull(Host.find(padded.getWindow().getDecorView(), v -> v instanceof DialogUpdateVersion));
        } finally {
            // Resetting the release with nulls in finally keeps the update dialog away from later
            // tests, even when an assertion above fails.
            Host.server().release(null, 0, null);
        }
    }

    @Test
    public void pushRegistersKeepsTokenAndHandlesMessages() {
        // PUSH_ID is emptied so the wait below sees a token stored during this run, after the
        // splash agreement is accepted.
        KVUtils.get().putString("PUSH_ID", "");
        Activity splash = Host.start(SplashActivity.class);
        Host.click(splash, com.login.create.R.id.tv_sure);
        assertTrue(Host.idleUntil(5000, () -> !KVUtils.get().getString("PUSH_ID").isEmpty()));
        PushAgent agent = PushAgent.getInstance(Host.app());
        // The two handlers are read from PushAgent's private fields and called directly, so
        // messages are handled without a real push arriving.
        UmengMessageHandler handler = ReflectionHelpers.getField(agent, "messageHandler");
        UmengNotificationClickHandler clicks = ReflectionHelpers.getField(agent, "clickHandler");
        UMessage msg = new UMessage();
        msg.custom = "自定义消息";
        msg.title = "标题";
        msg.text = "内容";
        handler.dealWithCustomMessage(Host.app(), msg);
        // The result of idleUntil is ignored here; the assertion on the next line does the check.
        Host.idleUntil(1000, () -> "自定义消息".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("自定义消息", ShadowToast.getTextOfLatestToast());
        // builder_id 1 makes getNotification use the app's own notification layout; with 0 the
        // notification carries no custom contentView.
        msg.builder_id = 1;
        Notification custom = handler.getNotification(Host.app(), msg);
        assertEquals(com.model.common.R.layout.notification_view, custom.contentView.getLayoutId());
        msg.builder_id = 0;
        assertNull(handler.getNotification(Host.app(), msg).contentView);
        msg.custom = "点击动作";
        clicks.dealWithCustomAction(Host.app(), msg);
        assertEquals("点击动作", ShadowToast.getTextOfLatestToast());
    }
}
