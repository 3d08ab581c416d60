// Stand-in for com.umeng.message.api.UPushRegisterCallback of Umeng U-Push >= 6.4 (not served by any
// registry at that version).
package com.umeng.message.api;

public interface UPushRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
