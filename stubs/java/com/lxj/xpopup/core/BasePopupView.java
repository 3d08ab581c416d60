// Stand-in for com.lxj.xpopup.core.BasePopupView of XPopup 2.x (not served by any registry). The popup
// is a full-screen layer (the dimmed shadow) added over the activity's content; inside it a box holds
// the layout of getImplLayoutId(), placed by the subclass kind. Tapping the shadow or pressing back
// dismisses it (back asks the XPopupCallback first). As a LifecycleOwner it is RESUMED while shown,
// CREATED while dismissed and DESTROYED with its activity.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class BasePopupView extends FrameLayout implements LifecycleOwner {
    /** Set by XPopup.Builder. */
    public PopupInfo popupInfo;
    /** The popup's host; dismissing it dismisses the popup. */
    public FullScreenDialog dialog = new FullScreenDialog(this);

    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

    private final Handler main = new Handler(Looper.getMainLooper());
    private FrameLayout box;
    private View implView;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, after the layout is inflated and shown for the first time. */
    protected void onCreate() {
    }

    /** Called each time the popup has been shown. */
    protected void onShow() {
    }

    /** Called each time the popup has been removed. */
    protected void onDismiss() {
    }

    /** A cap on the popup's height in px; 0 for none. */
    protected int getMaxHeight() {
        return 0;
    }

    /** The popup's width in px; 0 lets the kind decide. */
    protected int getPopupWidth() {
        return 0;
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public View getPopupImplView() {
        return implView;
    }

    /** The Activity behind the popup's Context, or null. */
    public Activity getActivity() {
        Context c = getContext();
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    /** Shows the popup over the activity's content. Safe to call from any thread. */
    public BasePopupView show() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            main.post(this::show);
            return this;
        }
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed() || getParent() != null) {
            return this;
        }
        ViewGroup host = activity.findViewById(android.R.id.content);
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        if (box == null) {
            build();
        }
        setBackgroundColor(popupInfo.shadowBgColor);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                getPopupWidth() > 0 ? getPopupWidth() : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        place(lp, host);
        box.setLayoutParams(lp);
        host.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        requestFocus();
        if (!created) {
            created = true;
            if (activity instanceof LifecycleOwner) {
                ((LifecycleOwner) activity).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
                    }
                });
            }
            moveTo(Lifecycle.State.CREATED);
            onCreate();
        }
        moveTo(Lifecycle.State.RESUMED);
        onShow();
        return this;
    }

    /** Removes the popup. Safe to call from any thread. */
    public void dismiss() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            main.post(this::dismiss);
            return;
        }
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
            moveTo(Lifecycle.State.CREATED);
            onDismiss();
        }
    }

    /** A destroyed lifecycle stays destroyed. */
    private void moveTo(Lifecycle.State state) {
        if (lifecycle.getCurrentState() != Lifecycle.State.DESTROYED) {
            lifecycle.setCurrentState(state);
        }
    }

    /** Sets the box's gravity, width and margins inside host; centred by default. */
    void place(FrameLayout.LayoutParams lp, ViewGroup host) {
    }

    /** A cap on the box's width for a host of the given width; 0 for none. */
    int maxWidth(int hostWidth) {
        return 0;
    }

    /** Places the box just below popupInfo.atView, on its side of the screen; at the top without it. */
    void placeBelowAtView(FrameLayout.LayoutParams lp, ViewGroup host) {
        View at = popupInfo.atView;
        if (at == null) {
            lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            return;
        }
        int[] a = new int[2];
        int[] h = new int[2];
        at.getLocationInWindow(a);
        host.getLocationInWindow(h);
        int left = a[0] - h[0];
        lp.topMargin = a[1] - h[1] + at.getHeight();
        if (left + at.getWidth() / 2 > host.getWidth() / 2) {
            lp.gravity = Gravity.TOP | Gravity.END;
            lp.rightMargin = Math.max(0, host.getWidth() - left - at.getWidth());
        } else {
            lp.gravity = Gravity.TOP | Gravity.START;
            lp.leftMargin = Math.max(0, left);
        }
    }

    private void build() {
        box = new FrameLayout(getContext()) {
            @Override
            protected void onMeasure(int widthSpec, int heightSpec) {
                int maxH = BasePopupView.this.getMaxHeight();
                if (maxH > 0) {
                    heightSpec = MeasureSpec.makeMeasureSpec(Math.min(MeasureSpec.getSize(heightSpec), maxH),
                            MeasureSpec.AT_MOST);
                }
                int maxW = getPopupWidth() > 0 ? 0 : maxWidth(MeasureSpec.getSize(widthSpec));
                if (maxW > 0) {
                    widthSpec = MeasureSpec.makeMeasureSpec(Math.min(MeasureSpec.getSize(widthSpec), maxW),
                            MeasureSpec.getMode(widthSpec) == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
                }
                super.onMeasure(widthSpec, heightSpec);
            }
        };
        // The box takes its own touches, so only taps on the shadow around it dismiss.
        box.setClickable(true);
        int layoutId = getImplLayoutId();
        if (layoutId != 0) {
            implView = LayoutInflater.from(getContext()).inflate(layoutId, box, false);
        } else {
            implView = new FrameLayout(getContext());
            implView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        box.addView(implView);
        addView(box);
        setOnClickListener(v -> dismiss());
        setFocusableInTouchMode(true);
        setOnKeyListener((v, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                return false;
            }
            if (event.getAction() == KeyEvent.ACTION_UP) {
                if (popupInfo.xPopupCallback == null || !popupInfo.xPopupCallback.onBackPressed(this)) {
                    dismiss();
                }
            }
            return true;
        });
    }
}
