/*
 * Adds shared start-up and analytics steps on top of the ViewBinding base activity. The parent's
 * onCreate calls initViewsAndEvents, where this class reports push start-up, locks the screen to
 * portrait and sends a page-visit event. A subclass that overrides initViewsAndEvents without
 * calling super skips all three. onResume and onPause bracket analytics page timing under the
 * runtime class's simple name.
 */
package com.model.common.base.activity;

import android.content.pm.ActivityInfo;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.model.common.network.url.CommonApiService;
import com.model.util.StringUtils;
import com.model.network.base.BaseView;
import com.model.network.base.basic.NetworkApplication;
import com.model.network.http.RetrofitHelper;
import com.model.network.mvc.NetWorkCallback;
import com.model.network.utils.SharedPreferencesUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import io.reactivex.disposables.CompositeDisposable;

import retrofit2.Call;

/**
 * @Description <p>自定义父Activity, 利用Android jetpack ViewBinding实现绑定Activity</p>
 * <p>
 * 下边这个类使用jetpack vb
 */
public abstract class BaseActivity<VB extends ViewBinding> extends BaseAppCompatActivity<VB>
        implements View.OnClickListener, BaseView {

    //mvp注册Disposable容器的引用
    protected final CompositeDisposable compositeDisposable = new CompositeDisposable();


    @Override
    protected void initViewsAndEvents() {
        // Runs on the creation of each activity based on this class, not once per app.
        PushAgent.getInstance(this).onAppStart();

        //禁止横屏显示
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        eventPage();
    }


    /**
     * Sends the runtime class's simple name and 0 to the page-event endpoint. The call is skipped
     * on the splash screen and when no authorization is stored. Success and error are both
     * ignored, so a failed report never affects the page.
     */
    private void eventPage() {
        String ss = getClass().getSimpleName();
        // The match is on the simple name only, so a class named SplashActivity in any package is
        // skipped.
        if (ss.equals("SplashActivity")) return;

        Object obj = SharedPreferencesUtil.getData(NetworkApplication.context, "authorization", "");
        String authorization = String.valueOf(obj);
        if (StringUtils.isEmpty(authorization)) return;


        RetrofitHelper.create(CommonApiService.class).eventPage(ss, 0).enqueue(new NetWorkCallback<Object>(mContext) {
            @Override
            protected void onSuccess(Call<Object> call, Object response) {

            }

            @Override
            protected void onError(int statusCode, String message) {

            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Uses the same simple-name page key as eventPage, so both kinds of report name the page
        // the same way.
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
        // Cleared, not disposed: the one-tap login page finishes as it hands over to the carrier
        // page, and the login it starts afterwards must still run.
        compositeDisposable.clear();
        super.onDestroy();
    }
}
