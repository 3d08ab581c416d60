package com.model.network.base.basic;

import android.app.Application;
import android.content.Context;

import com.model.network.model.SaveUserTool;
import com.model.network.model.UserModel;

/**
 * Base Application of the network layer: keeps the application context and the logged-in user.
 * The user is stored through SaveUserTool, so a login survives a restart.
 */
public class NetworkApplication extends Application {

    public static Context context;

    private static UserModel user;
    private static boolean restored;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    /**
     * The logged-in user, or null when nobody is logged in. The first call after a start reads
     * the stored user.
     */
    public static synchronized UserModel getUser_2() {
        if (!restored && context != null) {
            restored = true;
            if (user == null) {
                user = SaveUserTool.readUser();
            }
        }
        return user;
    }

    /**
     * Sets (or, with null, clears) the logged-in user and stores it.
     */
    public static synchronized void setUser(UserModel userModel) {
        user = userModel;
        restored = true;
        SaveUserTool.saveObject(userModel);
    }
}
