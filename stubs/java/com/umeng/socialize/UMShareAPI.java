// Stand-in for com.umeng.socialize.UMShareAPI of Umeng share (share-core/share-wx, not served by any
// registry). OAuth plays a phone where WeChat is installed and the user agrees: the answer carries
// the six fields WeChat's OAuth returns, with ids that stay the same for this install.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {
    /** The action code the SDK reports for an authorization. */
    private static final int ACTION_AUTHORIZE = 0;
    private static UMShareAPI instance;

    private final Context context;

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI(context);
        }
        return instance;
    }

    /** No platform activity returns a result here, so there is nothing to hand on. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Reports onStart, then onComplete with access_token, refresh_token, unionid, openid, scope and
     * expires_in, both on the main looper. openid/unionid come from an id kept for this install;
     * the tokens are new for every authorization.
     */
    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> listener.onStart(platform));
        SharedPreferences sp = context.getSharedPreferences("umeng_share_stub", Context.MODE_PRIVATE);
        String deviceId = sp.getString("user_id", null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("user_id", deviceId).apply();
        }
        Map<String, String> data = new HashMap<>();
        data.put("openid", "o" + deviceId.substring(0, 27));
        data.put("unionid", "u" + UUID.nameUUIDFromBytes(deviceId.getBytes()).toString().replace("-", "").substring(0, 27));
        data.put("access_token", UUID.randomUUID().toString().replace("-", ""));
        data.put("refresh_token", UUID.randomUUID().toString().replace("-", ""));
        data.put("scope", "snsapi_userinfo");
        data.put("expires_in", "7200");
        main.post(() -> listener.onComplete(platform, ACTION_AUTHORIZE, data));
    }
}
