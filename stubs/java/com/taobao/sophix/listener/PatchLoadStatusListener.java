// Stand-in for com.taobao.sophix.listener.PatchLoadStatusListener of Aliyun Sophix hotfix (not served
// by any registry).
package com.taobao.sophix.listener;

public interface PatchLoadStatusListener {
    void onLoad(int mode, int code, String info, int handlePatchVersion);
}
