// Stand-in for com.umeng.umverify.listener.UMPreLoginResultListener of Umeng one-tap login (uverify,
// not served by any registry).
package com.umeng.umverify.listener;

public interface UMPreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
