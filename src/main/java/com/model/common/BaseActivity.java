/*
 * Base activity that adds shared behaviour to the lifecycle. onCreate registers with the default
 * EventBus and runs ARouter injection. onStart gets a title bar from the content view, listens to
 * its clicks and applies the immersive status bar. onResume and onPause report page visits to
 * Umeng analytics, and onDestroy unregisters from EventBus. Subclasses adjust the status bar by
 * overriding isStatusBarEnabled, isStatusBarDarkFont or createStatusBarConfig.
 */
package com.model.common;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;
import com.model.manage.HandlerAction;
import com.model.manage.KeyboardAction;
import com.model.manage.TitleBarAction;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BaseActivity extends AppCompatActivity implements TitleBarAction, KeyboardAction, HandlerAction {

    protected final String TAG = getClass().getSimpleName();

    protected TitleBar titleBar;

    protected ImmersionBar mImmersionBar;

    /** 上下文 */
    protected Context mContext = null;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

        ARouter.getInstance().inject(this);

        // mContext stays null until this line runs; onResume and onPause later pass it to the
        // analytics agent.
        mContext = this;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 初始化标题栏
        titleBar = getTitleBar();
        // 如果设置了就监听它的点击
        if (titleBar != null) {
            titleBar.setOnTitleBarListener(this);
        }
        // 当前 Activity 是否需要使用沉浸式状态栏
        if (isStatusBarEnabled()) {
            if (titleBar != null) {
                ImmersionBar.setTitleBar(this, titleBar);
            }
            // 初始化沉浸式状态栏
            getStatusBarConfig().init();
        }
    }

    /**
     * 获取状态栏沉浸的配置对象
     */
    @NonNull
    private ImmersionBar getStatusBarConfig() {
        // The config is built once and cached, so later onStart calls reuse the same ImmersionBar
        // instead of calling createStatusBarConfig again.
        if (mImmersionBar == null) {
            mImmersionBar = createStatusBarConfig();
        }
        return mImmersionBar;
    }

    /**
     * 初始化沉浸式状态栏
     */
    @NonNull
    protected ImmersionBar createStatusBarConfig() {
        return ImmersionBar.with(this)
                // 默认状态栏字体颜色为黑色
                .statusBarDarkFont(isStatusBarDarkFont())
                // 状态栏字体和导航栏内容自动变色，必须指定状态栏颜色和导航栏颜色才可以自动变色
                .autoDarkModeEnable(true, 0.2f);
    }

    /**
     * 是否使用沉浸式状态栏
     */
    protected boolean isStatusBarEnabled() {
        return true;
    }

    /**
     * 状态栏字体深色模式
     */
    protected boolean isStatusBarDarkFont() {
        // 返回真表示黑色字体
        return true;
    }

    @Nullable
    @Override
    public TitleBar getTitleBar() {
        if (titleBar == null) {
            // A found title bar is cached; if none is found, the lookup runs again on the next
            // call.
            titleBar = obtainTitleBar(getContentView());
        }
        return titleBar;
    }

    public ViewGroup getContentView() {
        return findViewById(android.R.id.content);
    }

    @Override
    public void onLeftClick(TitleBar titleBar) {
        TitleBarAction.super.onLeftClick(titleBar);
        // A click on the left title-bar button behaves like the back button.
        onBackPressed();
    }

    @Override
    public void onRightClick(TitleBar titleBar) {
        TitleBarAction.super.onRightClick(titleBar);
    }

    @Override
    public Resources getResources() {
        return super.getResources();
    }

    /**
     * 设置标题
     */
    @Override
    public void setTitle(int id) {
        setTitle(getString(id));
    }

    @Override
    public void setTitle(CharSequence title) {
        // When the layout has no title bar, setting the title has no effect.
        if (getTitleBar() != null) {
            getTitleBar().setTitle(title);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that later getIntent calls return it instead of the one that
        // first launched the activity.
        setIntent(intent);
    }

    @Override
    public void finish() {
        super.finish();
        KeyboardUtils.hideSoftInput(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(mContext);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(mContext);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe
    public void handleEvent(EventBean<Object> event) {

    }
}
