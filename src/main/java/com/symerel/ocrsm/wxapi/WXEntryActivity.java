/*
 * Provides the WeChat callback entry point wholly through Umeng's WXCallbackActivity, adding
 * nothing.
 */
package com.symerel.ocrsm.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
