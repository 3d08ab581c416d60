package com.model.network.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.model.network.base.basic.NetworkApplication;

/**
 * Stores the logged-in user as JSON in its own SharedPreferences file.
 */
public class SaveUserTool {

    private static final String FILE = "user_info";
    private static final String KEY = "user";

    private static SharedPreferences prefs() {
        Context context = NetworkApplication.context;
        return context == null ? null : context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /**
     * Stores the object as JSON; null removes the stored one.
     */
    public static void saveObject(Object object) {
        SharedPreferences sp = prefs();
        if (sp == null) return;
        if (object == null) {
            sp.edit().remove(KEY).apply();
        } else {
            sp.edit().putString(KEY, new Gson().toJson(object)).apply();
        }
    }

    /**
     * The stored user, or null.
     */
    public static UserModel readUser() {
        SharedPreferences sp = prefs();
        String json = sp == null ? null : sp.getString(KEY, null);
        if (json == null || json.isEmpty()) return null;
        try {
            return new Gson().fromJson(json, UserModel.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Deletes everything stored about the user.
     */
    public static void deleteUserInfo() {
        SharedPreferences sp = prefs();
        if (sp != null) sp.edit().clear().apply();
    }
}
