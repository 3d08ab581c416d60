/*
 * Host stand-in: Robolectric plays the Android device that runs the app. This class starts the
 * stand-in server, points the app's server setting ("ocrsm.server") at it, plays the phone the app
 * is installed on (signed, with WeChat beside it), starts activities the way Android would (from
 * the launcher, then every Intent the app starts) and idles the main looper while network answers
 * and ARouter's interceptor threads come back.
 */
package standin.host;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSigningInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.function.Predicate;

import standin.server.StandInServer;

public final class Host {
    private static StandInServer.Handle server;
    private static long lastClick;
    private static String weChatCertificate;

    private Host() {
    }

    /** Starts the stand-in server once per JVM on a free port and points the app at it. */
    public static synchronized StandInServer.Handle server() {
        if (server == null) {
            try {
                server = StandInServer.start(0, Boolean.getBoolean("standin.log"));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("ocrsm.server", server.base() + "/");
            if (Boolean.getBoolean("standin.log")) {
                org.robolectric.shadows.ShadowLog.stream = System.out;
            }
        }
        return server;
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Creates, starts and resumes an activity as Android would for this Intent. Android runs one
     * Application per process, while Robolectric makes a new one for each test and keeps static
     * state: ARouter and Blankj's Utils, initialised once, are pointed at this test's Application.
     */
    public static <T extends Activity> T start(Intent intent) {
        return Host.<T>controller(intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> ActivityController<T> controller(Intent intent) {
        try {
            java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter")
                    .getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, app());
            // blankj's Utils (ActivityUtils.getTopActivity, used by VipInterceptor) tracks the
            // activities of the Application it first met: it follows this test's one too.
            com.blankj.utilcode.util.Utils.init(app());
            phone();
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent);
        } catch (ReflectiveOperationException | java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The phone as a user has it, in this test's Application: the app's package is signed, as every
     * installed app is, and WeChat is installed (the package com.tencent.mm, signed with the
     * certificate the WeChat SDK checks, read from the SDK's own class so nothing is copied here,
     * and reporting an API level that opens its customer-service chat).
     */
    private static void phone() throws java.io.IOException {
        org.robolectric.shadows.ShadowPackageManager pm = Shadows.shadowOf(app().getPackageManager());
        SigningInfo signing = ReflectionHelpers.callConstructor(SigningInfo.class);
        ((ShadowSigningInfo) Shadow.extract(signing)).setSignatures(new Signature[]{new Signature(new byte[]{1, 2, 3, 4})});
        pm.getInternalMutablePackageInfo(app().getPackageName()).signingInfo = signing;
        if (weChatCertificate == null) {
            try (java.io.InputStream in = Host.class.getClassLoader()
                    .getResourceAsStream("com/tencent/mm/opensdk/openapi/WXApiImplComm.class")) {
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("308202eb[0-9a-f]+")
                        .matcher(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.ISO_8859_1));
                weChatCertificate = m.find() ? m.group() : "";
            }
        }
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        weChat.applicationInfo.metaData = new Bundle();
        weChat.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", 0x2800073A);
        weChat.signatures = new Signature[]{new Signature(weChatCertificate)};
        pm.installPackage(weChat);
    }

    /**
     * Like start, for a screen whose main looper never goes idle (VipActivity's countdown re-posts
     * itself with no delay, so Robolectric's idling would never end): the same lifecycle steps and
     * window, without idling. Drive it with pump.
     */
    public static <T extends Activity> T startBusy(Intent intent) {
        T a = Host.<T>controller(intent).create().start().postCreate(null).resume().postResume().get();
        a.getWindow().getAttributes().type = android.view.WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
        ReflectionHelpers.setField(Activity.class, a, "mDecor", a.getWindow().getDecorView());
        ReflectionHelpers.callInstanceMethod(Activity.class, a, "makeVisible");
        return a;
    }

    /**
     * Runs the main looper's due tasks one at a time (a bounded number per pass), moving its clock
     * on 20 ms per pass, until the condition holds or ms of real time pass. Works for a looper that
     * never goes idle.
     */
    public static boolean pump(long ms, java.util.function.BooleanSupplier done) {
        org.robolectric.shadows.ShadowLooper looper = Shadows.shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + ms;
        do {
            for (int i = 0; i < 200 && !looper.isIdle(); i++) {
                looper.runOneTask();
            }
            if (done.getAsBoolean()) {
                return true;
            }
            org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(20));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        } while (System.currentTimeMillis() < end);
        return false;
    }

    /** Taps the view a little over a second after the last tap, as click does, running nothing after. */
    public static void tap(View v) {
        long wait = lastClick + 1050 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        lastClick = System.currentTimeMillis();
        v.performClick();
    }

    public static <T extends Activity> T start(Class<T> cls) {
        return start(new Intent(app(), cls));
    }

    /** Idles the main looper for up to ms of real time until the condition holds. */
    public static boolean idleUntil(long ms, java.util.function.BooleanSupplier done) {
        long end = System.currentTimeMillis() + ms;
        do {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        } while (System.currentTimeMillis() < end);
        return false;
    }

    /** Waits (also letting the looper's delayed tasks run) for the next Intent the app starts. */
    public static Intent nextStarted(long ms) {
        Intent[] found = new Intent[1];
        idleUntil(ms, () -> {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            found[0] = Shadows.shadowOf(app()).getNextStartedActivity();
            return found[0] != null;
        });
        return found[0];
    }

    /** The first view under root that matches, or null. */
    public static View find(View root, Predicate<View> match) {
        if (match.test(root)) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = find(g.getChildAt(i), match);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /**
     * Clicks the view with this id in the activity's window (popups included), a little over a
     * second after the last click, as a user taps (the app ignores taps within 1 s of another).
     */
    public static void click(Activity a, int id) {
        View v = a.getWindow().getDecorView().findViewById(id);
        if (v == null) {
            throw new AssertionError("no view " + a.getResources().getResourceEntryName(id) + " on " + a);
        }
        tap(v);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
