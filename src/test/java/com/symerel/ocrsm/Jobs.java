package com.symerel.ocrsm;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.model.camera.entity.BigBinder;
import com.model.camera.entity.ToolBody;
import com.model.common.base.CommonApplication;
import com.model.mine.biz.UserBiz;
import com.model.network.base.basic.NetworkApplication;
import com.model.network.model.UserModel;
import com.model.util.KVUtils;

import org.json.JSONObject;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import standin.host.Host;

/** What the job tests share: the user's account on the stand-in server, photos, and finding what is shown. */
public final class Jobs {
    private static int phones;

    private Jobs() {
    }

    /** Signs in by phone on the stand-in server and caches the user as the app's login does; type != 0 is VIP (test only). */
    static UserModel login(int type) {
        String phone = "139" + String.format("%08d", (System.nanoTime() / 1000 + phones++) % 100000000);
        call("POST", "v1/passport.smscode", null, "phone=" + phone);
        String code = Host.server().smsCode(phone);
        JSONObject r = call("POST", "v1/passport.login", null,
                "{\"type\":\"phone\",\"code\":{\"phone\":\"" + phone + "\",\"code\":\"" + code + "\"}}");
        UserModel m = new UserModel();
        m.token = r.optJSONObject("data").optString("token");
        m.user = new UserModel.UserDTO();
        m.user.type = type;
        m.user.phone = phone;
        NetworkApplication.setUser(m);
        return m;
    }

    /** No one signed in, neither in the app's cache nor in UserBiz. */
    static void logout() {
        NetworkApplication.setUser(null);
        UserBiz.get().logout();
    }

    /** One request to the stand-in's own API as the app makes it (form or JSON body). */
    public static JSONObject call(String method, String path, String token, String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(Host.server().base() + "/" + path).openConnection();
            c.setRequestMethod(method);
            if (token != null) {
                c.setRequestProperty("token", token);
            }
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", body.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded");
                try (OutputStream o = c.getOutputStream()) {
                    o.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getInputStream()) {
                return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The one-tap login that the login sheet starts has landed: its user info is stored, so no
     * later reply of it replaces a user set after this.
     */
    public static boolean oneTapLoginLanded() {
        return CommonApplication.isLogin() && CommonApplication.getUser_2().user != null;
    }

    /** Remaining free uses of type for this user, from v1/event.consume. */
    static int remainder(UserModel u, String type) {
        return call("GET", "v1/event.consume?use_type=" + type, u.token, null).optJSONObject("data").optInt("remainder");
    }

    /** The Baidu token MainActivity fetches at start, as the app has it before any tool. */
    public static void baiduToken() {
        if (android.text.TextUtils.isEmpty(KVUtils.get().getString("BAIDU_TOKEN"))) {
            String t = call("GET", "v1/baiduOcr.accessToken", null, null).optJSONObject("data").optString("access_token");
            KVUtils.get().putString("BAIDU_TOKEN", t);
        }
    }

    /** A JPEG of w x h pixels (ARGB) in the app's cache, as the album path hands it on. */
    static String photo(int w, int h, int[] argb) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.setPixels(argb, 0, w, 0, 0, w, h);
        File f = new File(Host.app().getCacheDir(), "photo" + System.nanoTime() + ".jpg");
        try (OutputStream o = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 95, o);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return f.getAbsolutePath();
    }

    /** The BigBinder ToolBody.showActivity hands to a tool's first screen. */
    static Intent tool(Class<?> first, int id) {
        ToolBody t = ToolBody.getToolBodyByID(id);
        BigBinder b = new BigBinder();
        b.setPrefix("ocr_1");
        b.setTitle(t.getName());
        b.setBid(t.getId());
        b.setSid(t.getSid());
        b.setMinNumber(t.getMinNumber());
        b.setMaxNumber(t.getMaxNumber());
        return new Intent(Host.app(), first).putExtra("bigBinder", b);
    }

    /** The Intent TakePicActivity.goEdit starts from the binder it got, once the photos are taken. */
    static Intent taken(Intent takePic, Class<?> next, List<String> paths) {
        BigBinder b = BigBinder.creatorBigBinder(takePic.getParcelableExtra("bigBinder"));
        b.setPathList(paths);
        Bundle bundle = new Bundle();
        bundle.putParcelable("bigBinder", b);
        return new Intent(Host.app(), next).putExtras(bundle);
    }

    /** Taps the list item at pos as a user does (the list is laid out first). */
    static void clickItem(android.app.Activity a, int listId, int pos) {
        RecyclerView rv = a.findViewById(listId);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        rv.findViewHolderForAdapterPosition(pos).itemView.performClick();
        Host.idleUntil(200, () -> false);
    }

    /**
     * The WeChat login sheet (LoginDialog) was opened (its one-key login then closes it and signs
     * the user in).
     */
    static boolean loginSheetOpened() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.findViewById(com.login.create.R.id.layout_login_we_chat) != null) {
                return true;
            }
        }
        return false;
    }

    /** A shown TextView in any window whose text contains s. */
    static TextView shownText(String s) {
        return (TextView) shown(x -> x instanceof TextView && ((TextView) x).getText().toString().contains(s));
    }

    /** A shown view in any window (popups included) that matches. */
    static View shown(java.util.function.Predicate<View> match) {
        try {
            Object g = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            java.lang.reflect.Field f = g.getClass().getDeclaredField("mViews");
            f.setAccessible(true);
            for (Object root : (List<?>) f.get(g)) {
                View v = Host.find((View) root, x -> x.isShown() && match.test(x));
                if (v != null) {
                    return v;
                }
            }
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static String lastToast() {
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    static void grant(String... permissions) {
        Shadows.shadowOf(Host.app()).grantPermissions(permissions);
    }
}
