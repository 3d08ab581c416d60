package com.model.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * Key-value store of the app, over one SharedPreferences file. init once at start; before that
 * the running application is used.
 */
public class KVUtils {

    private static final String FILE = "kv_store";
    private static final KVUtils INSTANCE = new KVUtils();

    private SharedPreferences sp;

    private KVUtils() {
    }

    public static KVUtils get() {
        return INSTANCE;
    }

    public void init(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    private SharedPreferences sp() {
        if (sp == null) {
            init(Utils.getApp());
        }
        return sp;
    }

    public void put(String key, String value) {
        putString(key, value);
    }

    public void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    /** The stored text, or "" when none. */
    public String getString(String key) {
        return sp().getString(key, "");
    }

    public void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    /** The stored flag, or false when none. */
    public boolean getBoolean(String key) {
        return sp().getBoolean(key, false);
    }
}
