// Stand-in for com.umeng.message.common.UPushNotificationChannel of Umeng U-Push >= 6.4 (not served
// by any registry at that version): the SDK's default notification channel.
package com.umeng.message.common;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

public class UPushNotificationChannel {

    /** Creates (or updates) and returns the default channel. Needs API 26. */
    public static NotificationChannel getDefaultMode(Context context) {
        NotificationChannel channel = new NotificationChannel("upush_default", "Default",
                NotificationManager.IMPORTANCE_DEFAULT);
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) {
            nm.createNotificationChannel(channel);
        }
        return channel;
    }
}
