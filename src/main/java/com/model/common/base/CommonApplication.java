/*
 * Sets up the app after the parent network setup runs. It registers an activity lifecycle callback
 * in every process. In any process other than the default one, it gives WebView its own data
 * directory. Only in the main process does it install default pull-to-refresh header and footer
 * factories. Static helpers answer login and VIP questions from the user object that getUser_2()
 * returns.
 */
package com.model.common.base;

import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import com.blankj.utilcode.util.ProcessUtils;
import com.model.network.base.basic.NetworkApplication;
import com.model.util.ActivityUtil;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;

import java.util.Objects;

public class CommonApplication extends NetworkApplication {
    protected static final String TAG = "ActivityName:" + "application";

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered before any process check, so ActivityUtil's lifecycle callback runs in
        // secondary processes too.
        registerActivityLifecycleCallbacks(ActivityUtil.getActivityLifecycleCallbacks());
        // Both getProcessName() and WebView.setDataDirectorySuffix exist only from API 28, which
        // is why they sit behind this check.
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = getProcessName();
            if (!Objects.equals(getPackageName(), processName)) {//判断不等于默认进程名称
                // From Android 9, processes may not share one WebView data directory, so each
                // secondary process appends its own name as a suffix. This has to happen before
                // that process creates its first WebView.
                WebView.setDataDirectorySuffix(processName);
            }
        }
        if (ProcessUtils.isMainProcess()) {
            idleInit();
        }


    }

    public static boolean isLogin() {
        return getUser_2() != null;
    }

    public static boolean isVip() {
        // Any non-zero type counts as VIP, so a type of 99 is both VIP and lifelong VIP. A null
        // user or a null nested user gives false instead of throwing.
        return (getUser_2() != null && getUser_2().user != null && getUser_2().user.type != 0);
    }

    public static boolean isLifelongVip() {
        return (getUser_2() != null && getUser_2().user != null && getUser_2().user.type == 99);
    }

    /**
     * The setters are static, so these factories serve every SmartRefreshLayout that does not
     * supply its own header or footer.
     */
    private void idleInit() {


        /*
         * 初始化下拉刷新
         */
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context);
            }
        });

        /*
         * 初始化上拉加载更多
         */
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                // Sets the footer's icon drawable size to 20.
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

}
