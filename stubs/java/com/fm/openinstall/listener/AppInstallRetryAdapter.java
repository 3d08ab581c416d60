// Stand-in for com.fm.openinstall.listener.AppInstallRetryAdapter of the OpenInstall SDK (not served
// by any registry).
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

public abstract class AppInstallRetryAdapter {
    public abstract void onInstall(AppData appData, boolean sdkCanRetry);
}
