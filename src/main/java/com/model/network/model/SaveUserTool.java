package com.model.network.model;

import com.google.gson.Gson;
import com.model.util.KVUtils;

/**
 * Stores the logged-in user as JSON in the app's key-value store under "USER_INFO", the key
 * UserBiz (the mine module's user cache) reads and clears.
 */
public class SaveUserTool {

    private static final String KEY = "USER_INFO";

    /**
     * Stores the object as JSON; null removes the stored one.
     */
    public static void saveObject(Object object) {
        KVUtils.get().putString(KEY, object == null ? "" : new Gson().toJson(object));
    }

    /**
     * The stored user, or null.
     */
    public static UserModel readUser() {
        String json = KVUtils.get().getString(KEY);
        if (json == null || json.isEmpty()) return null;
        try {
            return new Gson().fromJson(json, UserModel.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Deletes everything stored about the user (also UserBiz's token).
     */
    public static void deleteUserInfo() {
        KVUtils.get().putString(KEY, "");
        KVUtils.get().putString("USER_TOKEN", "");
    }
}
