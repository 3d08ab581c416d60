// Stand-in for com.taobao.sophix.SophixApplication of Aliyun Sophix hotfix (not served by any
// registry). The manifest names the subclass; it runs the real application named by @SophixEntry on
// one of its nested classes: made and attached to the same base context, sharing this application's
// activity-lifecycle callback list, and created from this onCreate().
package com.taobao.sophix;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class SophixApplication extends Application {
    private Application realApplication;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Class<? extends Application> realClass = null;
        for (Class<?> nested : getClass().getDeclaredClasses()) {
            SophixEntry entry = nested.getAnnotation(SophixEntry.class);
            if (entry != null) {
                realClass = entry.value();
                break;
            }
        }
        if (realClass == null) {
            return;
        }
        try {
            realApplication = realClass.getDeclaredConstructor().newInstance();
            attach(realApplication, base);
            // Callbacks the real application registers land in this application's list, which is
            // the one the system dispatches to.
            Field callbacks = Application.class.getDeclaredField("mActivityLifecycleCallbacks");
            callbacks.setAccessible(true);
            callbacks.set(realApplication, callbacks.get(this));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot start " + realClass.getName(), e);
        }
    }

    /** Application's hidden attach(Context), or ContextWrapper.attachBaseContext when it is missing. */
    private static void attach(Application app, Context base) throws ReflectiveOperationException {
        Method attach;
        try {
            attach = Application.class.getDeclaredMethod("attach", Context.class);
        } catch (NoSuchMethodException e) {
            attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        }
        attach.setAccessible(true);
        attach.invoke(app, base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (realApplication != null) {
            realApplication.onCreate();
        }
    }
}
