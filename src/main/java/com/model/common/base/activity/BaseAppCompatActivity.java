/*
 * Generic base activity whose onCreate runs a fixed order of steps. It inflates the ViewBinding
 * taken from the subclass's type argument, hands intent extras to getBundleExtras and optionally
 * registers with EventBus. Next it creates the loading dialog, applies the immersive status bar
 * and wires a title bar if the layout has one. Last it calls initViewsAndEvents and then
 * addListener. The class also provides click debouncing, hides the keyboard on taps outside the
 * focused view, offers ARouter and Intent navigation helpers, and in onDestroy undoes the EventBus
 * registration and drops the binding.
 */
package com.model.common.base.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.model.common.R;
import com.model.util.KeyboardsUtils;
import com.model.network.base.BaseView;
import com.model.util.ToastUtils;
import com.model.network.utils.loading.LoadingDialog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description <p>自定义父Activity, 利用Android jetpack ViewBinding实现绑定Activity</p>
 *
 * <p>
 * 需要绑定eventbus的继承此类后, 重写{@link #isBindEventBusHere()}方法, 并返回true, 此类中会自动
 * 进行EventBus的注册和解绑.
 * <p/>
 */
public abstract class BaseAppCompatActivity<VB extends ViewBinding> extends AppCompatActivity implements View.OnClickListener, BaseView {

    /**
     * Built from the runtime class, so each subclass logs under its own name.
     */
    protected final String TAG = "ActivityName:" + this.getClass().getSimpleName();
    protected Context mContext = null;
    private LoadingDialog loadingDialog;
    /**
     * Time in milliseconds of the last click that was let through. Starting at 0 means the first
     * click always passes.
     */
    private long lastTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化ViewBinding
        bindLayoutId();

        //先获取Intent中参数..
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Runs before mContext and loadingDialog are assigned, so overrides must not rely on
            // either one.
            getBundleExtras(extras);
        }

        //判断是否绑定EventBus
        if (isBindEventBusHere()) {
            // onDestroy checks isBindEventBusHere again before unregistering, so an override must
            // return the same value at both points.
            EventBus.getDefault().register(this);
            Log.d(TAG, "eventBus register");
        }

        mContext = this;
        loadingDialog = new LoadingDialog(this);

        //状态栏
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }

        // Looks in the content view that bindLayoutId set. If binding failed there is no content
        // view, and the title bar steps are skipped.
        if (hasTitleBar()) {
            // getTitle() is the activity's current title. setCustomTitle copies it into the custom
            // title view and clears the system title.
            setCustomTitle(getTitle());
            onTitleBarBackClick();
        }

        //默认走子类逻辑...
        initViewsAndEvents();

        //添加监听..
        addListener();
    }

    protected ImmersionBar mImmersionBar;

    /**
     * 初始化沉浸式状态栏
     */
    protected void initImmersionBar() {
        //在BaseActivity里初始化
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();

        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            // A second init applies dark status bar text on top of the defaults set just above,
            // and only where the library reports that dark fonts are supported.
            mImmersionBar.statusBarDarkFont(true).init();
        }
    }

    /**
     * 当前Activity是否绑定了EventBus?.
     *
     * @return 子类是否使用EventBus.
     */
    protected boolean isBindEventBusHere() {
        return false;
    }

    /**
     * 获取Activity传递过来的intent参数
     *
     * @param bundleExtras 传递过来的数据.
     */
    protected void getBundleExtras(Bundle bundleExtras) {
    }

    /**
     * 是否沉浸式状态栏
     */
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * 初始化控件和事件
     */
    protected abstract void initViewsAndEvents();

    protected void addListener() {
    }

    /**
     * Takes the first type argument of the direct superclass and calls that binding class's static
     * inflate(LayoutInflater). For example, SomeActivity extends BaseActivity<SomeBinding>
     * resolves to SomeBinding. The subclass must name the binding type directly, because a
     * superclass with no type arguments is not a ParameterizedType and the cast throws.
     */
    private void bindLayoutId() {
        Type genType = getClass().getGenericSuperclass();
        if (genType != null) {
            Class clazz = (Class) ((ParameterizedType) genType)
                    .getActualTypeArguments()[0];
            Method inflate = null;//利用反射进行构建ViewBinding
            try {
                inflate = clazz.getDeclaredMethod("inflate", LayoutInflater.class);
                // The receiver is null because the generated inflate method is static.
                ViewBinding vb = (ViewBinding) inflate.invoke(null, getLayoutInflater());
                binding = (VB) vb;
                if (vb != null) {
                    setContentView(vb.getRoot());
                }
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    protected VB binding;

    /**
     * app版本名称
     */
    protected String getVersionName(Context context) {
        PackageManager pm = context.getPackageManager();
        PackageInfo pi = null;
        String versionPackagePro = "";
        try {
            pi = pm.getPackageInfo(context.getPackageName(), 0);
            // If the package lookup fails, the result stays the empty string set above.
            versionPackagePro = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionPackagePro.trim();
    }

    /**
     * 调暗当前的界面
     */
    protected void lightOff() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Window opacity from 0 to 1. At 0.3 the whole window is dimmed, for example behind a
        // popup; lightOn sets it back to 1.
        params.alpha = 0.3f;//0.0~1.0,值太小背景容易过暗
        getWindow().setAttributes(params);
    }

    /**
     * 调亮当前的界面
     */
    protected void lightOn() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 1f;
        getWindow().setAttributes(params);
    }

    /**
     * @param textBlack 设置状态栏的字体颜色 true--黑色, false--白色
     */
    protected void setStatusBarTextColorBlack(boolean textBlack) {
        View decorView = getWindow().getDecorView();
        // Each branch replaces every system UI flag with its own pair. Below API 23 the light
        // status bar flag does not exist, so a request for dark text changes nothing there.
        if (textBlack) {
            //设置状态栏黑色字体
            if (Build.VERSION.SDK_INT >= 23) {
                int systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                decorView.setSystemUiVisibility(systemUiVisibility);
            }
        } else {
            //设置状态栏白色字体
            int systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(systemUiVisibility);
        }
    }


    @Override
    public void showLoading(String title) {
        if (null != loadingDialog) {
            // Posted to the UI thread so network callbacks on other threads can show or hide the
            // dialog. The null check covers calls made before onCreate creates the dialog.
            runOnUiThread(() -> {
                loadingDialog.show(title, false);
            });
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showMessage(mContext, message);
    }

    @Override
    public void hideLoading() {
        if (null != loadingDialog) {
            runOnUiThread(() -> {
                loadingDialog.dismiss();
            });
        }
    }

    @Override
    public void onClick(View v) {
        long moment = System.currentTimeMillis();
        // Drops any click within 1000 ms of the last accepted one. For example, with a click
        // accepted at 5000, a click at 5800 is ignored and one at 6001 reaches onWidgetClick.
        if (moment - lastTime > 1000) {
            lastTime = moment;
            onWidgetClick(v);
        }
    }

    /**
     * 控件的点击事件
     */
    protected void onWidgetClick(View v) {
    }


    //<editor-fold desc="软件盘处理">
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // Checked only on ACTION_DOWN, and the event still goes to super, so the tapped view
            // gets it even when the keyboard is hidden.
            if (KeyboardsUtils.isShouldHideKeyBord(v, event)) {
                KeyboardsUtils.hintKeyBoards(v);
            }
        }
        return super.dispatchTouchEvent(event);
    }
    //</editor-fold>


    //设置标题栏标题
    protected void setCustomTitle(CharSequence title) {
        if (hasTitleBar()) {
            TextView titleView = findViewById(R.id.title_name);
            if (null != titleView) {
                titleView.setText(title);
                // Clears the system title so the text is not shown twice.
                setTitle("");
            }
        }
    }

    //判断根布局存在标题栏
    protected boolean hasTitleBar() {
        return findViewById(R.id.title_bar) != null;
    }

    //处理标题栏返回点击事件
    protected void onTitleBarBackClick() {
        if (hasTitleBar()) {
            ImageButton backButton = findViewById(R.id.actionbar_back);
            if (backButton != null) {
                // Goes through onBackPressed, so any subclass override of back handling still
                // applies.
                backButton.setOnClickListener(e -> onBackPressed());
            }
        }
    }

    /**
     * _goActivity starts for a result only when requestCode is above this value, that is 0 or
     * more.
     */
    public static final int NON_CODE = -1;


    //<editor-fold desc="ARouter跳转">
    public void go(String path) {
        go(path, null);
    }

    public void go(String path, Bundle bundle) {
        // When go(path) is used, the bundle is null.
        ARouter.getInstance().build(path).with(bundle).navigation();
    }
    //</editor-fold>

    //<editor-fold desc="traditional Activity or Fragment Jump">
    //<editor-fold desc="go()">
    protected void go(Class<? extends Activity> target) {
        _goActivity(target, null, NON_CODE, false);
    }

    protected void go(Class<? extends Activity> target, Bundle bundle) {
        _goActivity(target, bundle, NON_CODE, false);
    }

    protected void goAndFinish(Class<? extends Activity> target) {
        _goActivity(target, null, NON_CODE, true);
    }

    protected void goAndFinish(Class<? extends Activity> target, Bundle bundle) {
        _goActivity(target, bundle, NON_CODE, true);
    }
    //</editor-fold>

    //<editor-fold desc="goForResult()">
    protected void goForResult(Class<? extends Activity> target, int requestCode) {
        _goActivity(target, null, requestCode, false);
    }

    protected void goForResult(Class<? extends Activity> target, Bundle bundle, int requestCode) {
        _goActivity(target, bundle, requestCode, false);
    }

    protected void goForResultAndFinish(Class<? extends Activity> target, int requestCode) {
        _goActivity(target, null, requestCode, true);
    }

    protected void goForResultAndFinish(Class<? extends Activity> target, Bundle bundle, int requestCode) {
        _goActivity(target, bundle, requestCode, true);
    }
    //</editor-fold>

    private void _goActivity(Class<? extends Activity> target, Bundle bundle, int requestCode, boolean finish) {
        if (target == null) {
            throw new IllegalArgumentException("you must pass a target activity where to go.");
        }
        Intent intent = new Intent(this, target);

        // setFlags replaces any flags set earlier. With SINGLE_TOP, a target already on top of the
        // stack receives onNewIntent instead of being created again.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // For example, a requestCode of 0 calls startActivityForResult, while -1 calls plain
        // startActivity.
        if (requestCode > NON_CODE) {
            startActivityForResult(intent, requestCode);
        } else {
            startActivity(intent);
        }
        if (finish) {
            // Called after the launch, so the current screen leaves the stack; the finish override
            // below also hides the keyboard.
            finish();
        }
    }
    //</editor-fold>


    @Override
    public void finish() {
        super.finish();
        //关闭软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (null != imm) {
            // Uses the decor view's window token, so the keyboard closes whichever view held
            // focus.
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }


    @Override
    protected void onDestroy() {
        if (isBindEventBusHere()) {
            EventBus.getDefault().unregister(this);
            Log.d(TAG, "eventBus unregister");
        }
        // Drops the reference to the destroyed view tree, so subclass code that runs after this
        // point will find binding null.
        binding = null;
        super.onDestroy();
    }

}
