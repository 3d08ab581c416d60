package com.symerel.ocrsm.utils;

import com.alibaba.android.arouter.core.LogisticsCenter;

import java.lang.reflect.Method;

/**
 * Registers ARouter's route tables by name. On a device ARouter finds them by scanning the APK's
 * dex files, or its Gradle plugin injects these register(...) calls into
 * LogisticsCenter.loadRouterMap(); neither exists in this build, so this runs before ARouter.init.
 */
public final class ArouterRoutes {
    private static final String PREFIX = "com.alibaba.android.arouter.routes.ARouter$$";
    private static final String[] TABLES = {
            // arouter-api's own: the interceptor and autowired services
            "Root$$arouterapi", "Providers$$arouterapi",
            // the app's groups app, camera, mine and login, its providers and both interceptor groups
            "Root$$app", "Root$$model_camera", "Root$$model_mine", "Root$$model_login", "Providers$$model_mine",
            "Interceptors$$model_mine", "Interceptors$$model_util",
    };

    private ArouterRoutes() {
    }

    public static void register() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : TABLES) {
                register.invoke(null, PREFIX + table);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ARouter route registration failed", e);
        }
    }
}
