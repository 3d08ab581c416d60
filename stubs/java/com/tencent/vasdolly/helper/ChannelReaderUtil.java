// Stand-in for com.tencent.vasdolly.helper.ChannelReaderUtil of VasDolly (not served by any
// registry). VasDolly reads the channel written into the APK signing block; this build writes none,
// so the channel comes from the manifest meta-data "channel" or the asset file "channel".
package com.tencent.vasdolly.helper;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class ChannelReaderUtil {

    /** The channel, or null when the app carries none. */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object value = info.metaData.get("channel");
                if (value != null && !value.toString().trim().isEmpty()) {
                    return value.toString().trim();
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open("channel"), StandardCharsets.UTF_8))) {
            String line = reader.readLine();
            return line == null || line.trim().isEmpty() ? null : line.trim();
        } catch (IOException e) {
            return null;
        }
    }
}
