/*
 * Robolectric tests of the account page, each run after signing in with a fresh SMS code. The
 * static block calls Host.server once per class load. logInBySms clears any user, types a new
 * phone number and the code sent to it, ticks the agreement box and waits for a stored user. Each
 * test then reaches AccountActivity through MainActivity's mine tab and the user row. Phone
 * change, log out and account cancellation share assertLoggedOutToLogin, which checks that no user
 * is left in memory or storage and that ClickLoginActivity opens next.
 */
package com.symerel.ocrsm;

import static com.symerel.ocrsm.LoginTest.awaitCode;
import static com.symerel.ocrsm.LoginTest.type;
import static com.symerel.ocrsm.LoginTest.user;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.login.create.activity.ClickLoginActivity;
import com.login.create.activity.PhoneLoginActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.model.common.base.CommonApplication;
import com.model.mine.activity.LogoutActivity;
import com.model.mine.activity.LogoutSureActivity;
import com.model.mine.activity.UpdateNickNameActivity;
import com.model.mine.activity.UpdatePhoneActivity;
import com.model.mine.biz.UserBiz;
import com.model.network.model.SaveUserTool;
import com.symerel.ocrsm.activity.MainActivity;
import com.symerel.ocrsm.activity.mine.AccountActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;

import standin.host.Host;

/** The account page of a user logged in by SMS: avatar, nickname, phone change, log out, cancel account. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    static {
        // Runs once when the class loads, before the first login types a number and waits for its
        // code.
        Host.server();
    }

    /**
     * Shared by every test in the class and only ever increased, so each login uses a number no
     * earlier test in the run used.
     */
    private static int phones;
    /**
     * Kept for the current test so phoneChangeLogsOut can check the masked display and derive a
     * second number from it.
     */
    private String phone;

    @Before
    public void logInBySms() {
        // Drops any user left by an earlier test so the login below starts signed out.
        CommonApplication.setUser(null);
        // Four zero-padded digits follow the seven-digit prefix: the third test gets 13700000003.
        // Past 9999 the format widens and the number grows past eleven digits.
        phone = "1370000" + String.format("%04d", ++phones);
        Activity p = Host.start(PhoneLoginActivity.class);
        type(p, R.id.editPhone, phone);
        Host.click(p, R.id.sentCode);
        // awaitCode reads the code for this phone, so it has to follow the sentCode click that
        // asks for one.
        type(p, R.id.editCode, awaitCode(phone));
        ((CheckBox) p.findViewById(R.id.idLoginCheck)).setChecked(true);
        Host.click(p, R.id.btnLogin);
        // Login completes asynchronously; the test fails unless a user is stored within five
        // seconds.
        assertTrue(Host.idleUntil(5000, () -> user() != null));
        // Consumes any intent the login started within 200 ms, so it is not taken for one a test
        // expects later.
        Host.nextStarted(200);
    }

    private AccountActivity openAccount() {
        // The short nextStarted wait consumes anything started while main opens, so the intent
        // after the userRl click is the account page.
        MainActivity main = Host.start(MainActivity.class);
        Host.nextStarted(200);
        Host.click(main, R.id.tv_mine);
        Host.click(main, R.id.userRl);
        return Host.start(started(AccountActivity.class));
    }

    /**
     * Waits up to five seconds for the next started intent and fails unless its component is cls.
     * A null result fails with a NullPointerException at getComponent.
     */
    private static Intent started(Class<?> cls) {
        Intent next = Host.nextStarted(5000);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void avatarFromAlbumIsUploadedAndSaved() throws Exception {
        // The user gave the app all-files access earlier.
        ShadowEnvironment.addExternalDir("sdcard");
        // Registers this package for the app's uid and allows the manage-external-storage op, so
        // the app finds all-files access already granted when the header is tapped.
        int uid = android.os.Process.myUid();
        Shadows.shadowOf(Host.app().getPackageManager()).setPackagesForUid(uid, Host.app().getPackageName());
        Shadows.shadowOf(Host.app().getSystemService(AppOpsManager.class))
                .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, Host.app().getPackageName(), AppOpsManager.MODE_ALLOWED);
        AccountActivity account = openAccount();
        Host.click(account, R.id.layout_header);
        Intent pick = Host.nextStarted(2000);
        // Tapping the header must open the picture selector activity, matched by its class name.
        assertEquals("com.luck.picture.lib.basic.PictureSelectorSupporterActivity", pick.getComponent().getClassName());
        // The album screen answers with the photo the user picked.
        Bitmap bmp = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        // A solid 64 x 64 bitmap written as lossless PNG, so the uploaded copy can be compared
        // with it byte for byte.
        bmp.eraseColor(Color.rgb(30, 120, 200));
        File photo = new File(Host.app().getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(LocalMedia.generateLocalMedia(Host.app(), photo.getAbsolutePath()));
        // Gets the listener through the selector's singleton config and hands it a one-item list
        // directly.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);

        // Waits up to eight seconds for the 修改成功 toast, then up to five for the stored user's
        // avatar URL to become non-empty.
        assertTrue(Host.idleUntil(8000, () -> "修改成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(Host.idleUntil(5000, () -> user().avatar != null && !user().avatar.isEmpty()));
        // Downloads the avatar and requires exactly the bytes of the PNG written above, so any
        // re-encoding on upload fails the test.
        try (InputStream in = new URL(user().avatar).openStream()) {
            assertArrayEquals(Files.readAllBytes(photo.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void nicknameChanges() {
        AccountActivity account = openAccount();
        Host.click(account, R.id.layout_nick_name);
        Activity nick = Host.start(started(UpdateNickNameActivity.class));
        // A single space counts as no nickname: the 请输入昵称 toast appears and the screen stays open.
        type(nick, R.id.editNickName, " ");
        Host.click(nick, R.id.btn_sure);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        type(nick, R.id.editNickName, "扫描达人");
        Host.click(nick, R.id.btn_sure);
        // A real name closes the screen after the update. The account page's text must then change
        // without being reopened.
        assertTrue(Host.idleUntil(5000, nick::isFinishing));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        TextView shown = account.findViewById(R.id.tv_nick_name);
        assertTrue(Host.idleUntil(5000, () -> "扫描达人".contentEquals(shown.getText())));
    }

    @Test
    public void phoneChangeLogsOut() {
        AccountActivity account = openAccount();
        assertEquals(View.VISIBLE, account.findViewById(R.id.layout_phone).getVisibility());
        // The phone is shown with its middle masked. For 13700000001 the text is 137****0001,
        // keeping the first three and last four digits.
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), ((TextView) account.findViewById(R.id.tv_phone)).getText().toString());
        Host.click(account, R.id.layout_phone);
        Activity update = Host.start(started(UpdatePhoneActivity.class));
        Host.click(update, R.id.change_phone);
        // Keeps the last four digits under the 1360000 prefix, so the new number cannot equal any
        // number logInBySms produces.
        String next = "1360000" + phone.substring(7);
        type(update, R.id.edit_phone, next);
        Host.click(update, R.id.get_code);
        type(update, R.id.editCode, awaitCode(next));
        Host.click(update, R.id.btn_change);
        assertTrue(Host.idleUntil(5000, update::isFinishing));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // A successful change also signs the user out, opens the login screen and finishes the
        // account page.
        assertLoggedOutToLogin();
        assertTrue(account.isFinishing());
    }

    @Test
    public void logOutAfterConfirming() {
        AccountActivity account = openAccount();
        Host.click(account, R.id.login_out);
        // Log out asks first; tv_confirm is that prompt's confirm button, looked up through the
        // account activity.
        Host.click(account, R.id.tv_confirm);
        assertTrue(account.isFinishing());
        assertLoggedOutToLogin();
        assertTrue(!UserBiz.get().isLogin());
        // Logging out also stores the string false under ClickLoginActivity.isBack in the
        // share_data preferences.
        assertEquals("false", Host.app().getSharedPreferences("share_data", 0).getString(ClickLoginActivity.isBack, null));
    }

    @Test
    public void cancelAccountNeedsAgreementAndSecondConfirm() {
        AccountActivity account = openAccount();
        Host.click(account, R.id.account_logout);
        Activity logout = Host.start(started(LogoutActivity.class));
        Host.click(logout, R.id.tv_next);
        // Until is_agree is ticked, tv_next only shows a toast starting with 请阅读并同意《.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("请阅读并同意《"));
        Host.click(logout, R.id.is_agree);
        Host.click(logout, R.id.tv_next);
        Activity sure = Host.start(started(LogoutSureActivity.class));
        // Cancelling needs two taps on the second screen. Afterwards both that screen and the
        // first one are finishing.
        Host.click(sure, R.id.tv_sure_logout);
        Host.click(sure, R.id.tv_confirm);
        assertTrue(Host.idleUntil(5000, sure::isFinishing));
        assertEquals("账号已注销", ShadowToast.getTextOfLatestToast());
        assertLoggedOutToLogin();
        assertTrue(!UserBiz.get().isLogin());
        assertTrue(logout.isFinishing());
    }

    private static void assertLoggedOutToLogin() {
        // The in-memory user and the saved copy must both be gone, and the next started screen
        // must be ClickLoginActivity within five seconds.
        assertNull(CommonApplication.getUser_2());
        assertNull(SaveUserTool.readUser());
        assertEquals(ClickLoginActivity.class.getName(), Host.nextStarted(5000).getComponent().getClassName());
    }
}
