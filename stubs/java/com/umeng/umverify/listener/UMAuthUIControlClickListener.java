// Stand-in for com.umeng.umverify.listener.UMAuthUIControlClickListener of Umeng one-tap login
// (uverify, not served by any registry): UI events of the auth page (code, context, JSON details).
package com.umeng.umverify.listener;

import android.content.Context;

public interface UMAuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
