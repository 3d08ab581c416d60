// Stand-in for com.umeng.message.UTrack of Umeng U-Push >= 6.4 (not served by any registry at that
// version): click statistics, which have no server here and are only logged.
package com.umeng.message;

import android.util.Log;

import com.umeng.message.entity.UMessage;

public class UTrack {
    private static final UTrack INSTANCE = new UTrack();

    public static UTrack getInstance() {
        return INSTANCE;
    }

    public void trackMsgClick(UMessage msg) {
        Log.d("UTrack", "trackMsgClick: " + (msg == null ? null : msg.title));
    }
}
