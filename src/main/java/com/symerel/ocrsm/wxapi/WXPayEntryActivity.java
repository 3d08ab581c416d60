/*
 * Receives WeChat Pay result intents and hands them to the shared WXPay API, with this activity as
 * the event handler. Payment responses are forwarded to WXPay, and then the activity closes. Both
 * onCreate and onNewIntent route the intent, so a reused instance still delivers results.
 */
package com.symerel.ocrsm.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.model.mine.pay.wxpay.WXPay;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXPay.get().getWXApi().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls return the new result, not the
        // launch intent.
        setIntent(intent);
        WXPay.get().getWXApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only pay responses are forwarded and close the activity; other response types leave it
        // open.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            WXPay.get().onResp(baseResp.errCode, baseResp.errStr);
            finish();
        }
    }
}
