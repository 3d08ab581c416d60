/*
 * Base for picture-edit helpers that share one activity binding. It keeps the context, binding and
 * finish listener, builds a loading dialog in the constructor, and owns a CompositeDisposable for
 * subscriptions. Subclasses supply init.
 */
package com.model.camera.picedit;

import android.content.Context;

import com.model.camera.databinding.ActivityEditBinding;
import com.model.network.utils.loading.LoadingDialog;
import com.model.util.UIHandler;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseEditHelper {
    protected Context context;
    protected ActivityEditBinding binding;
    protected BaseEditListener listener;
    /**
     * Subclasses set this once init has wired their click listeners, so further init calls do
     * nothing.
     */
    protected boolean initialization = false;
    /**
     * Subclasses add each Rx subscription here. getCompositeDisposable exposes it so code outside
     * the helper can dispose them together.
     */
    protected final CompositeDisposable compositeDisposable = new CompositeDisposable();
    protected LoadingDialog loadingDialog;

    public BaseEditHelper(Context context, ActivityEditBinding binding, BaseEditListener listener) {
        this.context = context;
        this.binding = binding;
        this.listener = listener;
        this.loadingDialog = new LoadingDialog(context);
    }

    public void showLoading(final String text) {
        if (loadingDialog != null) {
            UIHandler.get().runOnUiThread(() -> loadingDialog.show(text, false));
        }
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            UIHandler.get().runOnUiThread(() -> loadingDialog.dismiss());
        }
    }

    protected abstract void init();

    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }
}
