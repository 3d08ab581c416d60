// Stand-in for com.umeng.umverify.listener.UMTokenResultListener of Umeng one-tap login (uverify,
// not served by any registry). Both methods receive a UMTokenRet as JSON.
package com.umeng.umverify.listener;

public interface UMTokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
