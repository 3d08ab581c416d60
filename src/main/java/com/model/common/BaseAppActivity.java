/*
 * Generic base activity that inflates its ViewBinding by reflection and runs a fixed setup order.
 * onCreate inflates VB and sets it as the content view, then creates the loading dialog and calls
 * doInit and doListener. It then reports the page to the server, notifies the push agent of app
 * start and locks portrait orientation. Clicks routed through onClick reach onWidgetClick at most
 * once per second, and a touch outside the focused input can hide the keyboard. onDestroy drops
 * the binding and disposes compositeDisposable.
 */
package com.model.common;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.model.common.network.url.CommonApiService;
import com.model.network.base.BaseView;
import com.model.network.http.RetrofitHelper;
import com.model.network.mvc.NetWorkCallback;
import com.model.network.utils.SharedPreferencesUtil;
import com.model.network.utils.loading.LoadingDialog;
import com.model.util.KeyboardsUtils;
import com.model.util.RouteHelper;
import com.model.util.StringUtils;
import com.model.util.ToastUtils;
import com.model.util.UIHandler;
import com.umeng.message.PushAgent;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;

public abstract class BaseAppActivity<VB extends ViewBinding> extends BaseActivity implements View.OnClickListener, BaseView {

    protected VB binding;

    protected final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before doInit so subclasses can use binding there; loadingDialog is also created
        // before doInit, so showLoading works inside it.
        bindLayoutId();
        loadingDialog = new LoadingDialog(this);
        doInit();
        doListener();
        eventPage();
        PushAgent.getInstance(this).onAppStart();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    private void eventPage() {
        // The page is reported by its simple class name. SplashActivity is skipped, as is any
        // session with no stored authorization token, and both callback results are ignored.
        String className = getClass().getSimpleName();
        if (className.equals("SplashActivity")) {
            return;
        }
        String token = (String) SharedPreferencesUtil.getData(mContext, "authorization", "");
        if (StringUtils.isEmpty(token)) {
            return;
        }
        RetrofitHelper.create(CommonApiService.class)
                .eventPage(className, 0)
                .enqueue(new NetWorkCallback<Object>(mContext) {
                    @Override
                    protected void onSuccess(Call<Object> call, Object bean) {
                    }

                    @Override
                    protected void onError(int code, String message) {
                    }
                });
    }


    @SuppressWarnings("unchecked")
    private void bindLayoutId() {
        // VB is read from the direct superclass's type argument, so the concrete activity must
        // extend BaseAppActivity with its binding class given directly.
        Type superclass = this.getClass().getGenericSuperclass();
        if (superclass != null) {
            Class<VB> clazz = (Class<VB>) ((ParameterizedType) superclass).getActualTypeArguments()[0];
            try {
                // Calls the generated static inflate(LayoutInflater). On a reflection failure the
                // error is only printed and binding stays null, so no content view is set.
                Method method = clazz.getDeclaredMethod("inflate", LayoutInflater.class);
                binding = (VB) method.invoke(null, getLayoutInflater());
                if (binding != null) {
                    setContentView(binding.getRoot());
                }
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }


    protected abstract void doInit();

    protected void doListener() {

    }

    protected void onWidgetClick(View view) {

    }


    @Override
    public void showLoading(String msg) {
        if (loadingDialog != null) {
            // Posted through UIHandler so that callers off the main thread can still show or hide
            // the dialog.
            UIHandler.get().runOnUiThread(() -> loadingDialog.show(msg, false));
        }

    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            UIHandler.get().runOnUiThread(() -> loadingDialog.dismiss());
        }

    }

    /**
     * Time of the last accepted click, shared by all views. With clicks at t, t+600 and t+1200 ms,
     * only t and t+1200 fire, because the second click is dropped and does not move lastTime. A
     * click exactly 1000 ms later is also dropped, since the test is strictly greater than 1000.
     */
    private long lastTime = 0;

    @Override
    public void onClick(View v) {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastTime > 1000) {
            lastTime = currentTimeMillis;
            onWidgetClick(v);
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Only ACTION_DOWN is checked, and every event is still passed to super, so the tap also
        // reaches its target view.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (KeyboardsUtils.isShouldHideKeyBord(view, motionEvent)) {
                KeyboardsUtils.hintKeyBoards(view);
            }
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to UMShareAPI so Umeng social callbacks receive them.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // The binding is cleared and pending Rx work is disposed before super.onDestroy. After
        // dispose, anything added to compositeDisposable is disposed at once.
        binding = null;
        compositeDisposable.dispose();
        super.onDestroy();
    }

    public void go(String path) {
        this.go(path, null);
    }

    public void go(String path, Bundle bundle) {
        RouteHelper.go(path, bundle);
    }

    /**
     * 跳转Activity
     *
     * @param targetActivity 目标Activity
     * @param bundle         传递的参数，可为空
     */
    protected void go(Class<? extends Activity> targetActivity, Bundle bundle) {
        _goActivity(targetActivity, bundle);
    }

    private void _goActivity(Class<? extends Activity> target, Bundle bundle) {
        if (target == null) {
            throw new IllegalArgumentException("you must pass a target activity where to go.");
        }
        Intent intent = new Intent(this, target);
        // SINGLE_TOP reuses the target when it is already on top and delivers the intent to
        // onNewIntent, where BaseActivity stores it with setIntent.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (bundle != null) {
            intent.putExtras(bundle);
        }

        startActivity(intent);
    }


}
