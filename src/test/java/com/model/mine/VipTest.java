package com.model.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.login.create.activity.ClickLoginActivity;
import com.login.create.network.LoginApiService;
import com.login.create.network.entity.LoginBody;
import com.model.common.base.CommonApplication;
import com.model.mine.activity.CustomerActivity;
import com.model.mine.activity.VipActivity;
import com.model.mine.biz.UserBiz;
import com.model.mine.dialog.AgreeVipDialog;
import com.model.mine.dialog.VipQuitDialog;
import com.model.mine.net.api.VipApiService;
import com.model.mine.net.data.PaymentBody;
import com.model.network.base.basic.NetworkApplication;
import com.model.network.http.RetrofitHelper;
import com.model.network.model.UserModel;
import com.model.network.utils.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.host.Host;

/** J11: the VIP screen, its pay gates, and an order that nothing pays. */
@RunWith(RobolectricTestRunner.class)
public class VipTest {
    static {
        Host.server();
    }

    @Before
    @After
    public void loggedOut() {
        UserBiz.get().logout();
        NetworkApplication.setUser(null);
    }

    /** Logs a phone in at the stand-in server through the app's own login service; the user is cached as the app does. */
    static void logIn(String phone) throws Exception {
        RetrofitHelper.create(LoginApiService.class).getCode(phone).execute();
        LoginBody body = new LoginBody();
        body.type = "phone";
        body.code = new JsonObject();
        body.code.addProperty("phone", phone);
        body.code.addProperty("code", Host.server().smsCode(phone));
        UserModel user = new UserModel();
        user.token = RetrofitHelper.create(LoginApiService.class).login(body).execute().body().token;
        NetworkApplication.setUser(user);
    }

    private static VipActivity openVip() {
        VipActivity vip = Host.startBusy(new Intent(Host.app(), VipActivity.class));
        RecyclerView plans = vip.findViewById(R.id.vip_rv);
        assertTrue("plans never came", Host.pump(8000, () -> plans.getAdapter().getItemCount() == 3));
        return vip;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static <T extends View> T popup(Activity a, Class<T> cls) {
        return cls.cast(Host.find(a.getWindow().getDecorView(), cls::isInstance));
    }

    @Test
    public void plansCommentsCountdownPlanChoiceCustomerAndQuitDialog() {
        VipActivity vip = openVip();
        ViewFlipper comments = vip.findViewById(R.id.vf_comment);
        assertTrue(Host.pump(5000, () -> comments.getChildCount() == 3));
        // the is_max plan (yearly, discount banner, auto-renew texts) is chosen; the countdown runs to the hour
        assertEquals(View.VISIBLE, vip.findViewById(R.id.cl_top).getVisibility());
        assertEquals("￥68", text(vip, R.id.tv_price));
        assertTrue(text(vip, R.id.tv_protocol).startsWith("到期前24小时自动续费"));
        assertEquals("00", text(vip, R.id.hour_tv));
        // the lifetime plan has no banner and only the VIP agreement
        RecyclerView plans = vip.findViewById(R.id.vip_rv);
        plans.scrollToPosition(2);
        assertTrue(Host.pump(2000, () -> plans.findViewHolderForAdapterPosition(2) != null));
        Host.tap(plans.findViewHolderForAdapterPosition(2).itemView);
        Host.pump(200, () -> false);
        assertEquals(View.GONE, vip.findViewById(R.id.cl_top).getVisibility());
        assertTrue(text(vip, R.id.tv_protocol).startsWith("我已阅读并同意"));

        Host.tap(vip.findViewById(R.id.title_customer));
        Host.pump(200, () -> false);
        Intent next = org.robolectric.Shadows.shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(CustomerActivity.class.getName(), next.getComponent().getClassName());

        vip.onBackPressed();
        Host.pump(200, () -> false);
        VipQuitDialog quit = popup(vip, VipQuitDialog.class);
        assertNotNull("no quit dialog", quit);
        // paying from the quit dialog while logged out shows LoginDialog's sheet instead
        Host.tap(quit.findViewById(R.id.tv_pay));
        assertTrue(Host.pump(2000, () -> !ShadowDialog.getShownDialogs().isEmpty()));
        assertNull(popup(vip, VipQuitDialog.class));
        vip.onBackPressed();
        Host.pump(200, () -> false);
        Host.tap(popup(vip, VipQuitDialog.class).findViewById(R.id.dialog_close));
        assertTrue(vip.isFinishing());
    }

    @Test
    public void payTapWithoutLoginGoesToLogin() {
        VipActivity vip = openVip();
        Host.tap(vip.findViewById(R.id.tv_pay));
        Host.pump(500, () -> false);
        Intent next = org.robolectric.Shadows.shadowOf(Host.app()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ClickLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void untickedAgreementOpensAgreeVipDialogThenAnOrderGoesToWeChat() throws Exception {
        logIn("13800000011");
        VipActivity vip = openVip();
        Host.tap(vip.findViewById(R.id.tv_pay));
        Host.pump(300, () -> false);
        AgreeVipDialog agree = popup(vip, AgreeVipDialog.class);
        assertNotNull("no agreement dialog", agree);
        // agreeing ticks the box and goes on: user.info says type 0, so an order is made and handed to
        // WeChat, which the phone has; its stand-in takes no payment
        Host.tap(agree.findViewById(com.login.create.R.id.btn_agree));
        assertTrue(Host.pump(8000, () -> "支付失败".equals(ShadowToast.getTextOfLatestToast())));
        assertNotEquals("", SharedPreferencesUtil.getData(vip, "OrderId", ""));
        assertFalse(CommonApplication.isVip());
    }

    @Test
    public void anOrderStaysUnpaid() throws Exception {
        logIn("13800000012");
        // the order the pay button makes (same service and body), left in OrderId as goPay leaves it
        PaymentBody body = new PaymentBody();
        body.goods_id = 2;
        body.goods_type = "vip";
        body.pay_type = VipActivity.ALI_PAY;
        body.pay_title = "年度会员";
        String order = RetrofitHelper.create(VipApiService.class).payment(body).execute().body().out_trade_no;
        SharedPreferencesUtil.saveData(Host.app(), "OrderId", order);
        // back on the VIP screen the order is checked once: unpaid, so the screen stays and the user stays non-VIP
        VipActivity vip = openVip();
        assertTrue(Host.pump(5000, () -> "".equals(SharedPreferencesUtil.getData(vip, "OrderId", "x"))
                && CommonApplication.getUser_2().user != null));
        Host.pump(300, () -> false);
        assertFalse(vip.isFinishing());
        assertFalse(CommonApplication.isVip());
    }

    @Test
    public void paidAndLifelongUsersSeeTheirStatusFirst() throws Exception {
        logIn("13800000013");
        standin.server.Members.set(Host.server(), "13800000013", 1, 4102488000L); // set by the test: nothing here pays
        VipActivity vip = openVip();
        Host.tap(vip.findViewById(R.id.iv_protocol_check));
        Host.tap(vip.findViewById(R.id.tv_pay));
        assertTrue(Host.pump(5000, () -> statusShown(null)));
        Dialog status = ShadowDialog.getLatestDialog();
        assertEquals("付费会员", ((TextView) status.findViewById(R.id.tvVipType)).getText().toString());
        assertTrue(((TextView) status.findViewById(R.id.tvVipTip)).getText().toString().startsWith("会员有效期至:2100-01-01"));
        // renewing goes on to payment, which WeChat's stand-in does not take
        Host.tap(status.findViewById(R.id.tvVipBtn));
        assertTrue(Host.pump(5000, () -> "支付失败".equals(ShadowToast.getTextOfLatestToast())));

        standin.server.Members.set(Host.server(), "13800000013", 99, 0);
        Host.tap(vip.findViewById(R.id.tv_pay));
        assertTrue(Host.pump(5000, () -> statusShown(status)));
        Dialog lifelong = ShadowDialog.getLatestDialog();
        assertEquals("终身会员", ((TextView) lifelong.findViewById(R.id.tvVipType)).getText().toString());
        Host.tap(lifelong.findViewById(R.id.tvVipBtn));
        assertTrue(vip.isFinishing());
    }

    /** A membership status dialog other than before is up (not the loading one shown while the status is read). */
    private static boolean statusShown(Dialog before) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d != before && d.isShowing() && d.findViewById(R.id.tvVipType) != null;
    }
}
