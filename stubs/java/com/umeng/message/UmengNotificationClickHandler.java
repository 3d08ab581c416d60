// Stand-in for com.umeng.message.UmengNotificationClickHandler of Umeng U-Push >= 6.4 (not served
// by any registry at that version): the default actions for a tapped notification.
package com.umeng.message;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {

    /** Opens the app's launcher activity. */
    public void launchApp(Context context, UMessage msg) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /** The message names no URL in this stand-in, so the app is opened instead. */
    public void openUrl(Context context, UMessage msg) {
        launchApp(context, msg);
    }

    /** The message names no activity in this stand-in, so the app is opened instead. */
    public void openActivity(Context context, UMessage msg) {
        launchApp(context, msg);
    }

    public void dealWithCustomAction(Context context, UMessage msg) {
        Log.d("UmengClickHandler", "custom action: " + msg.custom);
    }
}
