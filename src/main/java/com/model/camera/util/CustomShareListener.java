/*
 * Handles UMShareListener callbacks for a share flow. onStart shows a loading dialog, and each of
 * onResult, onError and onCancel may show a toast and then hides that dialog if it is showing. The
 * activity used for toasts is held through a weak reference, so the listener does not keep it
 * alive after it closes.
 */
package com.model.camera.util;

import android.app.Activity;
import android.widget.Toast;

import com.model.network.utils.loading.LoadingDialog;
import com.model.util.ActivityUtil;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;

public class CustomShareListener implements UMShareListener {

    /**
     * Created on the first onStart and reused by later starts. It is bound to whatever
     * ActivityUtil reports as current, which can differ from the activity passed in.
     */
    private LoadingDialog loadingDialog;
    private final WeakReference<Activity> mActivity;

    public CustomShareListener(Activity activity) {
        mActivity = new WeakReference<>(activity);
    }

    @Override
    public void onStart(SHARE_MEDIA shareMedia) {
        if (null == loadingDialog) {
            loadingDialog = new LoadingDialog(ActivityUtil.getCurrentActivity());
        }
        loadingDialog.show("文件生成中...",true);
    }
    @Override
    public void onResult(SHARE_MEDIA platform) {
        // Platforms in this list get no toast; for example, an SMS result only dismisses the
        // dialog. onError checks the same list.
        if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                && platform != SHARE_MEDIA.EMAIL
                && platform != SHARE_MEDIA.FLICKR
                && platform != SHARE_MEDIA.FOURSQUARE
                && platform != SHARE_MEDIA.TUMBLR
                && platform != SHARE_MEDIA.POCKET
                && platform != SHARE_MEDIA.PINTEREST

                && platform != SHARE_MEDIA.INSTAGRAM
                && platform != SHARE_MEDIA.YNOTE
                && platform != SHARE_MEDIA.EVERNOTE) {

            Toast.makeText(mActivity.get(), platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
        }
        if(null!=loadingDialog&&loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                && platform != SHARE_MEDIA.EMAIL
                && platform != SHARE_MEDIA.FLICKR
                && platform != SHARE_MEDIA.FOURSQUARE
                && platform != SHARE_MEDIA.TUMBLR
                && platform != SHARE_MEDIA.POCKET
                && platform != SHARE_MEDIA.PINTEREST

                && platform != SHARE_MEDIA.INSTAGRAM
                && platform != SHARE_MEDIA.YNOTE
                && platform != SHARE_MEDIA.EVERNOTE) {

            Toast.makeText(mActivity.get(), platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
        }
        if(null!=loadingDialog&&loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        Activity activity = mActivity.get();
        // Cancel toasts exclude no platform, but they are shown only while the activity is still
        // alive.
        if (activity != null) {
            Toast.makeText(activity, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
        if(null!=loadingDialog&&loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
