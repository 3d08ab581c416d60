/*
 * Shows the signed-in user's avatar, nickname and masked phone number, and lets the user replace
 * the avatar, open the edit and account-deletion pages, or sign out. doInit and every REFRESH_USER
 * event both go through initUser, which reads the cached user from MyApplication and fills the
 * views. Tapping the avatar runs a permission check, then a single-image crop picker, then
 * updateUserHeader. updateUserHeader turns the local file into a remote URL, saves it to the
 * profile, and then re-queries the user. Sign-out clears the in-memory and stored user, broadcasts
 * REFRESH_USER, and opens the login page before finishing.
 */
package com.symerel.ocrsm.activity.mine;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.login.create.activity.ClickLoginActivity;
import com.login.create.network.GetAppConfigNet;
import com.login.create.network.entity.EventConstant;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.model.camera.picedit.PicEditUtil;
import com.model.common.BaseAppActivity;
import com.model.common.EventBean;
import com.model.common.base.CommonApplication;
import com.model.common.utils.common.CheckPermissions;
import com.model.mine.biz.UserBiz;
import com.model.mine.databinding.ActivityAccountBinding;
import com.model.network.model.SaveUserTool;
import com.model.network.model.UserModel;
import com.model.network.utils.SharedPreferencesUtil;
import com.model.util.GlideUtils;
import com.model.util.PictureUtils;
import com.model.util.ViewUtils;
import com.symerel.ocrsm.R;
import com.symerel.ocrsm.base.MyApplication;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class AccountActivity extends BaseAppActivity<ActivityAccountBinding> {

    @Override
    public void handleEvent(EventBean<Object> event) {
        // 256: user info changed
        if (event.type == EventConstant.REFRESH_USER) {
            initUser();
        }

        // 257: close this page
        if (event.type == 257) {
            finish();
        }
    }

    @Override
    protected void doInit() {
        initUser();
    }

    private void initUser() {
        // The user fields are read without a null check, so this screen relies on a user already
        // being cached when it opens or refreshes.
        UserModel.UserDTO user = MyApplication.getUser_2().user;
        GlideUtils.circleImg(binding.imageHeader, R.drawable.change_header_normal,user.avatar);
        binding.tvNickName.setText(user.nick);

        if (user.is_phone) {
            binding.layoutPhone.setVisibility(View.VISIBLE);
            String phone = user.phone;
            if (!TextUtils.isEmpty(phone)){
                // Masks the middle four digits of any 11-digit run: "12345678901" becomes
                // "123****8901". Shorter numbers match nothing and are shown unchanged.
                phone = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            }
            binding.tvPhone.setText(phone);
        } else {
            binding.layoutPhone.setVisibility(View.GONE);
        }
    }

    @Override
    protected void doListener() {
        binding.layoutHeader.setOnClickListener(this);
        binding.loginOut.setOnClickListener(this);
        binding.accountLogout.setOnClickListener(this);
        binding.layoutNickName.setOnClickListener(this);
        binding.layoutPhone.setOnClickListener(this);
    }

    @Override
    protected void onWidgetClick(View v) {
        // Each branch matches the clicked view by identity against the bound views; views with no
        // branch do nothing.
        if (v == binding.layoutPhone) {
            go("/mine/UpdatePhoneActivity");
        } else if (v == binding.layoutNickName) {
            go("/mine/UpdateNickNameActivity");
        } else if (v == binding.layoutHeader) {
           // The picker opens only when the picture permission check returns true; otherwise the
           // tap is dropped.
           if (CheckPermissions.INSTANCE.checkPicture(mContext, v)) {
                PictureUtils.chooseSingleCropPic(mContext, 1, 1, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (!result.isEmpty()) {
                            LocalMedia localMedia = result.get(0);
                            // Prefers the compressed copy when the picker made one, so the smaller
                            // file is the one sent on.
                            String picPath = localMedia.isCompressed() ? localMedia.getCompressPath() : localMedia.getPath();
                            updateUserHeader(picPath);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        } else if (v == binding.loginOut) {
            // Everything inside the lambda runs only when the user confirms the popup.
            ViewUtils.showConfirmPopup(this, "确认退出", "退出登录后,无法使用完成功能,且无法查看历史文档", () -> {
                UserBiz.get().logout();
                // The cached user and the stored copy are cleared before REFRESH_USER is posted,
                // so listeners that re-read the user see the signed-out state.
                CommonApplication.setUser(null);
                SaveUserTool.saveObject(null);
                SaveUserTool.deleteUserInfo();
                EventBus.getDefault().post(new EventBean<>(EventConstant.REFRESH_USER));
                go("/login/ClickLoginActivity");
                // The flag is stored as the string "false", not a boolean, under the key
                // ClickLoginActivity.isBack.
                SharedPreferencesUtil.saveData(mContext, ClickLoginActivity.isBack, "false");
                finish();
            }).show();
        }else if (v == binding.accountLogout){
            go("/mine/LogoutActivity");
        }
    }

    private void updateUserHeader(String path) {
        showLoading("修改中...");
        Log.w(TAG, "updateUserHeader: " + path);
        // The path goes through getQiNiuUrl to become a remote URL, applySchedulers sets the
        // threads, and the subscriber gets that URL as s.
        Disposable subscribe = Observable.just(path).flatMap(s -> PicEditUtil.getQiNiuUrl(mContext, this, s))
                .compose(PicEditUtil.applySchedulers())
                .subscribe(s -> {
                    // The new URL is saved as the avatar with an empty second argument. The
                    // loading state is hidden and the header redrawn only once this callback
                    // fires, and then the user info is fetched again.
                    GetAppConfigNet.updateUserInfo(mContext, s, "", user -> {
                        hideLoading();
                        showToast("修改成功");
                        GlideUtils.circleImg(binding.imageHeader,R.drawable.change_header_normal, s);
                        GetAppConfigNet.queryUserInfo(mContext);
                    });
                }, throwable -> {
                    // Any failure in the upload chain ends the loading state, and a toast appears
                    // only when the error carries a message.
                    hideLoading();
                    if (throwable.getMessage() != null) {
                        showToast(throwable.getMessage());
                    }
                });

        // Held in compositeDisposable with the activity's other subscriptions instead of being
        // dropped.
        compositeDisposable.add(subscribe);
    }
}
