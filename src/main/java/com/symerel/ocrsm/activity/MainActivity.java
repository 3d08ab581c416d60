/*
 * Shows the app's four bottom tabs (home, file, tool and mine) in one frame. It switches between
 * them by hiding the visible fragment and then adding or showing the chosen one, and
 * currentFragment records which fragment is visible. On start it creates all four fragments but
 * attaches only home. On a single background thread it then requests an OCR access token and
 * checks for an app update; the update check either opens an update dialog or goes on to fetch the
 * user's payment type, which is cached as JSON. An event of type 1001 jumps to the file tab, and
 * the user must press back twice within two seconds to leave.
 */
package com.symerel.ocrsm.activity;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallRetryAdapter;
import com.fm.openinstall.model.AppData;
import com.login.create.activity.ClickLoginActivity;
import com.login.create.network.GetAppConfigNet;
import com.model.camera.network.MainEvent;
import com.model.camera.network.entity.BdOcrBean;
import com.model.camera.network.url.BaiDuApiService;
import com.model.common.base.activity.BaseActivity;
import com.model.mine.dialog.DialogUpdateVersion;
import com.model.mine.net.api.VipApiService;
import com.model.mine.net.data.UserPaymentType;
import com.model.mine.version.CheckVersionNet;
import com.model.mine.version.VersionBean;
import com.model.mine.version.VersionUtils;
import com.model.network.http.RetrofitHelper;
import com.model.network.mvc.NetWorkCallback;
import com.model.network.utils.SharedPreferencesUtil;
import com.model.util.KVUtils;
import com.model.util.ViewUtils;
import com.symerel.ocrsm.R;
import com.symerel.ocrsm.base.MyApplication;
import com.symerel.ocrsm.databinding.ActivityMainBinding;
import com.symerel.ocrsm.fragment.FileFragment;
import com.symerel.ocrsm.fragment.HomeFragment;
import com.symerel.ocrsm.fragment.MineFragment;
import com.symerel.ocrsm.fragment.ToolFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class MainActivity extends BaseActivity<ActivityMainBinding> {


    /**
     * Time of the last back press that only showed the exit hint; it starts at 0, so the first
     * press always just shows the hint.
     */
    private long exitTime = 0;
    /**
     * The fragment now visible in frame_layout; showFragment hides it before showing another, so
     * it is set first in addFragment.
     */
    private Fragment currentFragment;
    private HomeFragment homeFragment;
    private FileFragment fileFragment;
    private ToolFragment toolFragment;
    private MineFragment mineFragment;


    /**
     * Runs on the main thread because it changes views and commits fragment transactions; it
     * ignores every event type except 1001 and does the same as the tv_file branch of
     * onWidgetClick.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshTab(MainEvent e) {
        if (e.type == 1001) {
            binding.tvHome.setSelected(false);
            binding.tvTool.setSelected(false);
            binding.tvFile.setSelected(true);
            binding.tvMine.setSelected(false);
            showFragment(fileFragment);
        }
    }

    @Override
    protected void initViewsAndEvents() {
        // The fragments must exist before any click or event reaches showFragment, which is passed
        // these fields directly.
        addFragment();
        ViewGroup.LayoutParams layoutParams = binding.tabView.getLayoutParams();
        // tabView takes the status bar's height, keeping that strip at the top clear.
        layoutParams.height = BarUtils.getStatusBarHeight();
        binding.tabView.setLayoutParams(layoutParams);
        // Both requests start in order on a single-thread pool, but each one enqueues
        // asynchronously, so their callbacks can arrive in either order.
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                //查询ocr权限
                queryBdToken();
                //检查更新
                checkVersion();
                return null;
            }

            @Override
            public void onSuccess(Object result) {

            }
        });
        //OpenInstall相关
        OpenInstall.getInstallCanRetry(new AppInstallRetryAdapter() {
            // Receives install data from the install SDK, with 5 passed as the retry setting; the
            // data is logged whether or not this was a wakeup on install.
            @Override
            public void onInstall(AppData appData, boolean wakeupWhenInstall) {
                if (wakeupWhenInstall) {
                    Log.v(TAG, "getWakeUp : wakeupData = " + appData.toString());
                } else {
                    String channelCode = appData.getChannel();
                    String bindData = appData.getData();
                    Log.v(TAG, "getWakeUp : wakeupData = " + appData.toString());
                }
            }

        }, 5);
        // Resets the isGoVip flag to false each time this activity is created.
        SharedPreferencesUtil.saveData(mContext, "isGoVip", false);
    }

    /**
     * Only home is committed here, with replace; the other three are attached the first time they
     * are chosen, which is why showFragment checks isAdded.
     */
    private void addFragment() {
        binding.tvHome.setSelected(true);
        homeFragment = new HomeFragment();
        fileFragment = new FileFragment();
        toolFragment = new ToolFragment();
        mineFragment = new MineFragment();
        currentFragment = homeFragment;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.frame_layout, currentFragment);
        transaction.commit();
    }

    private void showFragment(Fragment targetFragment) {
        // Choosing the tab that is already visible does nothing.
        if (currentFragment != targetFragment) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            if (!targetFragment.isAdded()) {// 判断当前Fragment是否已经被添加过
                // A fragment not yet added is added with an async commit, while an added one is
                // shown with commitNow so the switch applies at once; both allow state loss, so a
                // switch after state is saved does not throw.
                transaction.hide(currentFragment).add(R.id.frame_layout, targetFragment).commitAllowingStateLoss();
            } else {// 如果已经被添加过，那么就直接显示出来
                transaction.hide(currentFragment).show(targetFragment).commitNowAllowingStateLoss();
            }
            currentFragment = targetFragment;
        }
    }

    //检测升级
    private void checkVersion() {
        // If compareVersions finds the server's number newer than the installed version name, the
        // update dialog opens and the payment-type request is skipped; a null bean, an older
        // version or an error all lead to userPaymentType.
        CheckVersionNet.CheckVersion(AppUtils.getAppVersionName(), new CheckVersionNet.CheckVersionCallback() {
            @Override
            public void success(VersionBean bean) {
                if (bean != null) {
                    if (VersionUtils.compareVersions(bean.number, AppUtils.getAppVersionName())) {
                        ViewUtils.showPopup(mContext, false)
                                .asCustom(new DialogUpdateVersion(mContext, bean))
                                .show();
                    } else {
                        userPaymentType();
                    }
                } else {
                    userPaymentType();
                }
            }

            @Override
            public void error(String msg) {
                userPaymentType();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen: with a user present the user info is refreshed,
        // otherwise the isBack preference is stored as the string "false".
        if (MyApplication.getUser_2() != null) {
            //请求用户信息
            GetAppConfigNet.queryUserInfo(mContext);
        } else {
            SharedPreferencesUtil.saveData(mContext, ClickLoginActivity.isBack, "false");
        }
    }

    //查询用户支付类型
    private void userPaymentType() {
        // Passing this to enqueue ties the call to the activity; on success the whole response is
        // serialized with Gson and stored under USER_PAYMENT_TYPE.
        RetrofitHelper.create(VipApiService.class).userPaymentType().enqueue(this
                , new NetWorkCallback<UserPaymentType>(mContext) {
                    @Override
                    protected void onSuccess(Call<UserPaymentType> call, UserPaymentType bean) {
                        KVUtils.get().putString("USER_PAYMENT_TYPE", GsonUtils.toJson(bean));
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        showToast(msg);
                    }
                });
    }


    //请求百度接口权限
    private void queryBdToken() {
        RetrofitHelper.create(BaiDuApiService.class).getAccessToken("YOUR_BAIDU_APP_ID").enqueue(this
                , new NetWorkCallback<BdOcrBean>(mContext) {
                    @Override
                    protected void onSuccess(Call<BdOcrBean> call, BdOcrBean bean) {
                        // The token is cached under BAIDU_TOKEN; on failure only a toast appears,
                        // and whatever token was stored before stays in place.
                        KVUtils.get().putString("BAIDU_TOKEN", bean.access_token);
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        showToast(msg);
                    }
                });
    }

    @Override
    protected void addListener() {
        binding.tvHome.setOnClickListener(this);
        binding.tvFile.setOnClickListener(this);
        binding.tvTool.setOnClickListener(this);
        binding.tvMine.setOnClickListener(this);
    }

    @Override
    protected void onWidgetClick(View view) {
        // All four tabs are deselected first and then only the clicked one is selected again, so
        // exactly one stays highlighted.
        binding.tvHome.setSelected(false);
        binding.tvFile.setSelected(false);
        binding.tvTool.setSelected(false);
        binding.tvMine.setSelected(false);
        switch (view.getId()) {
            case R.id.tv_home:
                binding.tvHome.setSelected(true);
                showFragment(homeFragment);
                break;
            case R.id.tv_file:
                binding.tvFile.setSelected(true);
                showFragment(fileFragment);
                break;
            case R.id.tv_tool:
                binding.tvTool.setSelected(true);
                showFragment(toolFragment);
                break;
            case R.id.tv_mine:
                binding.tvMine.setSelected(true);
                showFragment(mineFragment);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Example: a press at 10000 ms with exitTime 0 gives a gap over 2000, so it stores 10000
        // and shows the hint; a second press at 11500 gives a gap of 1500, so super.onBackPressed
        // runs.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            exitTime = System.currentTimeMillis();
            showToast("再按一次退出哦~");
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

}
