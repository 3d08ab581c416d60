/*
 * Fetches the latest version info through VersionUrl and hands the bean or the error message to an
 * optional callback. With a null callback the request still runs and its result is discarded.
 */
package com.model.mine.version;

import com.blankj.utilcode.util.Utils;
import com.model.network.http.RetrofitHelper;
import com.model.network.mvc.NetWorkCallback;

import retrofit2.Call;

public class CheckVersionNet {

    public interface CheckVersionCallback {
        void success(VersionBean versionBean);

        void error(String msg);
    }


    public static void CheckVersion(String ids, CheckVersionCallback callback) {

        // The application context comes from Utils.getApp(), so callers need not supply a Context.
        RetrofitHelper.create(VersionUrl.class).queryVersion().enqueue(new NetWorkCallback<VersionBean>(Utils.getApp()) {
            @Override
            protected void onSuccess(Call<VersionBean> call, VersionBean result) {

                if (callback != null) {
                    callback.success(result);
                }
            }

            @Override
            protected void onError(int code, String msg) {
                if (callback != null) {
                    callback.error(msg);
                }
            }
        });

    }


}
