/*
 * Tests the sign-in flows a user taps through, using Robolectric. It covers the one-tap page
 * followed by phone binding, the login sheet on the File tab, the routes to the login screens, SMS
 * login with its checks and consent sheet, and WeChat login with and without the app installed.
 * Each test starts with no cached user. SMS codes are read from the test server with awaitCode,
 * and results are checked through started intents, toasts and CommonApplication's cached user.
 */
package com.symerel.ocrsm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.login.create.activity.ClickLoginActivity;
import com.login.create.activity.PhoneLoginActivity;
import com.model.common.base.CommonApplication;
import com.model.common.utils.RouteHelper;
import com.model.mine.activity.BindPhoneActivity;
import com.model.network.model.SaveUserTool;
import com.model.network.model.UserModel;
import com.symerel.ocrsm.activity.MainActivity;
import com.symerel.ocrsm.fragment.FileFragment;
import com.symerel.ocrsm.fragment.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.host.Host;

/** Login as a user taps it: one-tap (page and sheet), SMS code, WeChat, and binding a phone. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    static {
        // Calls Host.server() when the class loads, before any test.
        Host.server();
    }

    @Before
    public void loggedOut() {
        // Clears the cached user so every test begins signed out.
        CommonApplication.setUser(null);
    }

    @Test
    public void mineTapOpensOneTapLoginThenBindPhone() {
        MainActivity main = Host.start(MainActivity.class);
        // Called before the taps so that anything MainActivity starts at launch is not taken for
        // the login screen below.
        Host.nextStarted(200);
        Host.click(main, R.id.tv_mine);
        Host.click(main, R.id.userRl);
        Intent login = Host.nextStarted(5000);
        assertEquals(ClickLoginActivity.class.getName(), login.getComponent().getClassName());

        // The carrier page: the SIM's number is taken, the umeng account has no phone yet.
        Activity page = Host.start(login);
        // Up to 10 s for the one-tap page to finish and start phone binding; by then a token is
        // already cached.
        Intent bind = Host.nextStarted(10000);
        assertTrue(page.isFinishing());
        assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        assertNotNull(CommonApplication.getUser_2().token);

        Activity b = Host.start(bind);
        String phone = "13900000401";
        type(b, R.id.edit_phone, phone);
        Host.click(b, R.id.get_code);
        // After sending, get_code stops taking taps.
        assertFalse(b.findViewById(R.id.get_code).isClickable());
        String code = awaitCode(phone);
        // The wrong code is always different from the real one: for example, if the server sent
        // 000000, the test types 111111.
        type(b, R.id.edit_code, code.equals("000000") ? "111111" : "000000"); // a wrong code first: the page stays, signed in
        Host.click(b, R.id.btn_bind);
        assertTrue(Host.idleUntil(5000, () -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(b.isFinishing());
        assertEquals(CommonApplication.getUser_2().token, SaveUserTool.readUser().token); // what a restart reads
        type(b, R.id.edit_code, code);
        Host.click(b, R.id.btn_bind);
        // The right code closes the page, and the cached user then carries the bound phone.
        assertTrue(Host.idleUntil(5000, b::isFinishing));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(Host.idleUntil(5000, () -> user() != null && phone.equals(user().phone)));
    }

    @Test
    public void loginSheetOnFileTabLogsInWithOneTap() {
        MainActivity main = Host.start(MainActivity.class);
        Host.nextStarted(200);
        Host.click(main, R.id.tv_file);
        tap(fragmentView(main, FileFragment.class).findViewById(R.id.tvGoLogin));
        assertTrue(Host.idleUntil(5000, () -> "登录成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(Host.idleUntil(5000, () -> user() != null));
        // A user signed in by one-tap from the sheet is not marked as having a phone.
        assertFalse(user().is_phone);
    }

    @Test
    public void loginRoutesOpenTheLoginScreens() {
        MainActivity main = Host.start(MainActivity.class);
        Host.nextStarted(200);
        // HomeFragment's login button opens the one-tap page, and the PhoneLoginActivity route
        // opens the SMS screen.
        tap(fragmentView(main, HomeFragment.class).findViewById(R.id.tvGoLogin));
        assertEquals(ClickLoginActivity.class.getName(), Host.nextStarted(5000).getComponent().getClassName());
        RouteHelper.go(RouteHelper.PhoneLoginActivity);
        assertEquals(PhoneLoginActivity.class.getName(), Host.nextStarted(5000).getComponent().getClassName());
    }

    @Test
    public void smsLoginChecksPhoneCodeAgreementAndServerCode() {
        // As the carrier page's "other number" entry leaves it: the page opens without one-tap.
        otherLoginChosen();
        Activity click = Host.start(ClickLoginActivity.class);
        Host.click(click, R.id.login_sms);
        Intent next = Host.nextStarted(2000);
        assertEquals(PhoneLoginActivity.class.getName(), next.getComponent().getClassName());
        Activity p = Host.start(next);

        String phone = "13900000402";
        // A seven-digit number is refused in the app, and the server holds no code for it.
        type(p, R.id.editPhone, "1390000");
        Host.click(p, R.id.sentCode);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertNull(Host.server().smsCode("1390000"));

        type(p, R.id.editPhone, phone);
        Host.click(p, R.id.sentCode);
        String code = awaitCode(phone);
        // Once a code has been sent, the button text switches to the resend countdown.
        assertTrue(Host.idleUntil(3000, () -> ((TextView) p.findViewById(R.id.sentCode)).getText().toString().startsWith("重新发送")));
        Host.click(p, R.id.btnLogin);
        // Logging in with an empty code field gives the missing-code toast.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        // Unticked agreement: the consent sheet; cancelling it sends nothing.
        type(p, R.id.editCode, code.equals("000000") ? "111111" : "000000");
        Host.click(p, R.id.btnLogin);
        Host.click(p, R.id.btn_cancel);
        assertFalse(((CheckBox) p.findViewById(R.id.idLoginCheck)).isChecked());
        assertNull(CommonApplication.getUser_2());
        // Agreeing ticks the box and sends the wrong code: the server refuses it.
        Host.click(p, R.id.btnLogin);
        Host.click(p, R.id.btn_agree);
        assertTrue(((CheckBox) p.findViewById(R.id.idLoginCheck)).isChecked());
        assertTrue(Host.idleUntil(5000, () -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(CommonApplication.getUser_2());

        type(p, R.id.editCode, code);
        Host.click(p, R.id.btnLogin);
        // The real code finishes the page and caches a user whose phone is the one typed.
        assertTrue(Host.idleUntil(5000, p::isFinishing));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(Host.idleUntil(5000, () -> user() != null && phone.equals(user().phone)));
    }

    @Test
    public void weChatLoginNeedsAgreementAndWeChat() {
        otherLoginChosen();
        Activity click = Host.start(ClickLoginActivity.class);
        Host.click(click, R.id.layout_login_we_chat);
        Host.click(click, R.id.btn_agree); // the phone has WeChat
        assertTrue(Host.idleUntil(5000, click::isFinishing));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(Host.idleUntil(5000, () -> user() != null));

        CommonApplication.setUser(null);
        Activity without = Host.start(ClickLoginActivity.class);
        // Once this package is removed, the same taps end in a toast and no cached user.
        Shadows.shadowOf(Host.app().getPackageManager()).deletePackage("com.tencent.mm");
        Host.click(without, R.id.layout_login_we_chat);
        Host.click(without, R.id.btn_agree);
        assertEquals("未安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertNull(CommonApplication.getUser_2());
    }

    /**
     * The cached UserDTO, or null when no one is signed in.
     */
    static UserModel.UserDTO user() {
        UserModel u = CommonApplication.getUser_2();
        return u == null ? null : u.user;
    }

    /**
     * Sets the text directly, without key events.
     */
    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * Waits up to 5 s for the server to record a code for phone, then returns it.
     */
    static String awaitCode(String phone) {
        assertTrue(Host.idleUntil(5000, () -> Host.server().smsCode(phone) != null));
        return Host.server().smsCode(phone);
    }

    static void otherLoginChosen() {
        // commit writes the flag synchronously, so ClickLoginActivity reads it as soon as it
        // starts.
        Host.app().getSharedPreferences("share_data", 0).edit().putString(ClickLoginActivity.isBack, "true").commit();
    }

    /** Taps a view the way Host.click does (a second after the last tap), for views in fragments. */
    static void tap(View v) {
        try {
            Thread.sleep(1050);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        v.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Returns the view of the first fragment of class cls, or fails when MainActivity holds none.
     */
    static View fragmentView(MainActivity main, Class<?> cls) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }
}
