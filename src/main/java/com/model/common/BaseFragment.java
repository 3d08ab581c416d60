/*
 * Generic base fragment that inflates its ViewBinding by reflection in onCreateView. onViewCreated
 * then makes sure the fragment is registered with EventBus, creates the loading dialog and calls
 * doInit and doListener. onDestroyView clears pending Rx work, unregisters from EventBus and drops
 * the binding, so a recreated view registers again. Clicks reach onWidgetClick only when
 * DebouncingUtils accepts them.
 */
package com.model.common;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.DebouncingUtils;
import com.model.network.base.BaseView;
import com.model.network.utils.loading.LoadingDialog;
import com.model.util.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseFragment<VB extends ViewBinding> extends Fragment implements View.OnClickListener, BaseView {

    private static final int NON_CODE = -1;
    protected final String TAG = "ActivityName:" + getClass().getSimpleName();
    protected final CompositeDisposable compositeDisposable = new CompositeDisposable();

    protected VB binding;

    protected Context mContext;

    private LoadingDialog loadingDialog;
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Type genericSuperclass = getClass().getGenericSuperclass();
        if (genericSuperclass != null) {
            // VB comes from the direct superclass's type argument, so the concrete fragment must
            // extend BaseFragment with its binding class given directly. The three-argument
            // inflate with attachToRoot false leaves attaching the view to the fragment manager.
            Class<VB> vbClass = (Class<VB>) ((ParameterizedType) genericSuperclass).getActualTypeArguments()[0];
            try {
                Method inflate = vbClass.getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                binding = (VB) inflate.invoke(null, getLayoutInflater(), container, false);
            } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        // If reflection failed, null is returned and the fragment has no view, so onViewCreated,
        // and with it doInit, does not run.
        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers at creation; the check in onViewCreated prevents a second registration, which
        // EventBus would reject with an exception.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needed when the view is recreated after onDestroyView has unregistered, since onCreate
        // does not run again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Created before doInit, so showLoading called inside doInit can show it.
        loadingDialog = new LoadingDialog(mContext);
        doInit();
        doListener();
    }

    protected abstract void doInit();

    protected void doListener() {
    }

    @Override
    public void onClick(View view) {
        if (DebouncingUtils.isValid(view)) {
            onWidgetClick(view);
        }
    }

    protected void onWidgetClick(View view) {

    }

    @Subscribe
    public void handleEvent(EventBean<Object> event) {

    }

    @Override
    public void showLoading(String msg) {
        if (loadingDialog != null) {
            // Unlike the activity version, this calls the dialog directly, so callers must already
            // be on the main thread.
            loadingDialog.show(msg, false);
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
    @Override
    public void showToast(String msg) {
        ToastUtils.showToast( msg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            // Clearing disposes what was added but keeps compositeDisposable usable
            // after the view is recreated.
            compositeDisposable.clear();
        }
        // Because nothing unregisters in onDestroy, events are received only while a view exists
        // or before the first view is created.
        EventBus.getDefault().unregister(this);
        binding = null;
    }

    public void go(String path) {
        this.go(path, null);
    }

    public void go(String path, Bundle bundle) {
        ARouter.getInstance().build(path).with(bundle).navigation();
    }

}
