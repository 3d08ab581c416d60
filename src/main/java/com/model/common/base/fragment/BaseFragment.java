/*
 * Base class for fragments that inflate a ViewBinding picked from the subclass's generic type
 * argument and then hand control to subclass hooks. The lifecycle sets the order. onAttach stores
 * the context and onCreate may register with EventBus. onCreateView inflates the binding by
 * reflection, and onViewCreated builds the loading dialog and then calls initViewsAndEvents and
 * addListener. onDestroyView clears subscriptions and the binding. Clicks pass a one-second
 * debounce before reaching onWidgetClick, and navigation uses either ARouter paths or explicit
 * activity intents.
 */
package com.model.common.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.model.common.EventBean;
import com.model.network.base.BaseView;
import com.model.util.ToastUtils;
import com.model.network.utils.loading.LoadingDialog;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseFragment<VB extends ViewBinding> extends Fragment implements View.OnClickListener, BaseView {
    private static final int NON_CODE = -1;
    protected final String TAG = "ActivityName:" + this.getClass().getSimpleName();
    //控件绑定类
    protected VB binding;
    //万能连接上下文
    protected Context mContext;
    //子类异步操作管理类
    protected final CompositeDisposable compositeDisposable = new CompositeDisposable();
    //加载框
    private LoadingDialog loadingDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The context is stored only here, so showToast and the LoadingDialog built in
        // onViewCreated need attach to have run first.
        this.mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //绑定控件
        Type type = getClass().getGenericSuperclass();
        if (type != null) {
            // The runtime class's direct superclass must be BaseFragment with its type argument
            // filled in. A class extending a concrete subclass gets a plain Class here, and this
            // cast throws ClassCastException. Argument 0 is VB.
            Class<VB> clazz = (Class<VB>) ((ParameterizedType) type).getActualTypeArguments()[0];
            try {
                // Generated binding classes declare a static inflate(LayoutInflater, ViewGroup,
                // boolean). invoke gets a null receiver because the method is static, and false
                // lets the fragment manager attach the returned root.
                Method method = clazz.getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                binding = (VB) method.invoke(null, getLayoutInflater(), container, false);
            } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                // A reflection failure is only logged. binding stays null, the fragment returns no
                // view, and the framework then skips onViewCreated, so initViewsAndEvents and
                // addListener never run.
                e.printStackTrace();
            }
        }
        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isBindEventBusHere must give the same answer here and in onDestroy, or register and
        // unregister calls no longer pair up.
        if (isBindEventBusHere()) {
            // EventBus rejects a registered object whose class has no @Subscribe method. The empty
            // handleEvent below gives every subclass one, and it receives posted EventBean
            // objects.
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created before the hooks, so showLoading called from initViewsAndEvents or addListener
        // shows the dialog.
        loadingDialog = new LoadingDialog(mContext);
        initViewsAndEvents();
        addListener();
    }

    /**
     * lastTime starts at 0, so the first click always passes the time test. The condition
     * short-circuits before currentView, still null, is read.
     */
    private long lastTime = 0;
    private View currentView = null;

    @Override
    public void onClick(View v) {
        long time = System.currentTimeMillis();
        // A click passes if more than 1000 ms have gone by since the last accepted click, or if it
        // has a different id from the last accepted view. For example, the same view clicked at t
        // and t+400 ms lets only the first through.
        if (time - lastTime > 1000 || v.getId() != currentView.getId()) {
            lastTime = time;
            currentView = v;
            onWidgetClick(v);
        }
    }

    @Override
    public void showLoading(String message) {
        // The dialog exists only from onViewCreated onward, so showLoading and hideLoading calls
        // made earlier are ignored rather than failing.
        if (loadingDialog != null) {
            loadingDialog.show(message, false);
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showMessage(mContext, message);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear, unlike dispose, disposes current subscriptions but keeps the container open. A
        // view recreated from the back stack can then add to this same final field again.
        compositeDisposable.clear();
        //解绑
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isBindEventBusHere()) {
            EventBus.getDefault().unregister(this);
        }
    }

    //init views
    protected abstract void initViewsAndEvents();

    //add listener
    protected void addListener() {
    }

    //view click
    protected void onWidgetClick(View v) {
    }

    public void go(String path) {
        go(path, null);
    }

    public void go(String path, Bundle bundle) {
        ARouter.getInstance().build(path).with(bundle).navigation();
    }

    //无返回值跳转
    protected void go(@NonNull Class<? extends Activity> target) {
        _goActivity(target, null, -1, false);
    }

    //无返回值跳转
    protected void go(@NonNull Class<? extends Activity> target, @Nullable Bundle bundle) {
        _goActivity(target, bundle, -1, false);
    }

    //有返回值 用于接收返回参数 requestCode 唯一识别码
    protected void goForResult(@NonNull Class<? extends Activity> target, int requestCode) {
        _goActivity(target, null, requestCode, false);
    }

    //有返回值 用于接收返回参数 requestCode 唯一识别码
    protected void goForResult(@NonNull Class<? extends Activity> target, @Nullable Bundle bundle, int requestCode) {
        _goActivity(target, bundle, requestCode, false);
    }

    private void _goActivity(@NonNull Class<? extends Activity> target, @Nullable Bundle bundle, int requestCode, boolean isFinish) {
        if (target == null) {
            throw new IllegalArgumentException("you must pass a target activity where to go.");
        }
        // getActivity() is null once the fragment is detached, so these navigation helpers need an
        // attached fragment.
        Intent intent = new Intent(getActivity(), target);
        // setFlags replaces all flags with SINGLE_TOP alone, so a target already on top of the
        // task is reused through onNewIntent rather than stacked again.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // A requestCode of 0 or more starts for a result, which is delivered to this fragment's
        // onActivityResult. The go overloads pass -1 to skip that.
        if (requestCode > -1) {
            startActivityForResult(intent, requestCode);
        } else {
            startActivity(intent);
        }
        if (isFinish) {
            getActivity().finish();
        }
    }

    /**
     * 是否绑定 eventBus
     * <p> 默认不绑定
     * <p> 子类重写此方法 true 即可
     */
    protected boolean isBindEventBusHere() {
        return false;
    }

    /**
     * 订阅者必须重写此方法,并添加 @Subscribe 注解
     * <p> 因为 {@link EventBus#register(Object)} 是注册当前的订阅者,当有事件发布时会扫描订阅者中包含 @Subscribe 注解的方法
     */
    @Subscribe
    public void handleEvent(EventBean<Object> eventBean) {
    }
}
