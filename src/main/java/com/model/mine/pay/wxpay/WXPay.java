package com.model.mine.pay.wxpay;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.model.mine.pay.IPayStrategy;
import com.model.mine.pay.callback.IPayCallback;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat pay channel. pay() sends the PayReq to the WeChat app; the answer comes back through
 * wxapi.WXPayEntryActivity, which hands it to onResp of this single instance.
 */
public class WXPay implements IPayStrategy<WXPayImpl> {

    private static final WXPay INSTANCE = new WXPay();

    private IWXAPI mWXApi;
    /**
     * Each pay() replaces it; onResp reports to it once and then drops it.
     */
    private IPayCallback mCallback;

    private WXPay() {
    }

    public static WXPay get() {
        return INSTANCE;
    }

    /**
     * The API of the last payment, or one without app id when no payment ran in this process.
     */
    public IWXAPI getWXApi() {
        if (mWXApi == null) {
            mWXApi = WXAPIFactory.createWXAPI(Utils.getApp(), null);
        }
        return mWXApi;
    }

    /**
     * 判断手机是否安装微信客户端
     */
    public static boolean isWeChatInstalled(Context context) {
        return WXAPIFactory.createWXAPI(context, null).isWXAppInstalled();
    }

    @Override
    public void pay(Activity activity, WXPayImpl orderInfo, IPayCallback callback) {
        mCallback = callback;
        mWXApi = WXAPIFactory.createWXAPI(activity.getApplicationContext(), orderInfo.getAppid());
        if (!mWXApi.isWXAppInstalled()) {
            onResp(BaseResp.ErrCode.ERR_UNSUPPORT, "未安装微信客户端");
            return;
        }
        mWXApi.registerApp(orderInfo.getAppid());

        PayReq req = new PayReq();
        req.appId = orderInfo.getAppid();
        req.partnerId = orderInfo.getPartnerid();
        req.prepayId = orderInfo.getPrepayid();
        req.nonceStr = orderInfo.getNoncestr();
        req.timeStamp = orderInfo.getTimestamp();
        req.packageValue = orderInfo.getPackageValue();
        req.sign = orderInfo.getSign();
        // sendReq is false when the request is invalid or WeChat could not be started.
        if (!mWXApi.sendReq(req)) {
            onResp(BaseResp.ErrCode.ERR_SENT_FAILED, "微信支付请求发送失败");
        }
    }

    /**
     * 支付结果：0 成功，-2 用户取消，其余为失败
     */
    public void onResp(int errCode, String errStr) {
        IPayCallback callback = mCallback;
        mCallback = null;
        if (callback == null) {
            return;
        }
        if (errCode == BaseResp.ErrCode.ERR_OK) {
            callback.success();
        } else if (errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            callback.cancel();
        } else {
            callback.failed(errCode, errStr);
        }
    }
}
