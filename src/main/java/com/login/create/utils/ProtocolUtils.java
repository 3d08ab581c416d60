/*
 * Builds SpannableStringBuilders that each hold one tappable agreement link, drawn in colorMain
 * without underline, which opens a page through RouteHelper.goWeb. The user-agreement and
 * privacy-policy links pass a "url" read from Constants.ProtocolValue. The membership, auto-renew
 * and account-deletion links fetch text through GetAppConfigNet on every tap and pass it as
 * "content". The youth link does the same until its value is cached. If a fetch fails, only a
 * toast appears and no page opens.
 */
package com.login.create.utils;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.login.create.R;
import com.login.create.network.GetAppConfigNet;
import com.model.network.base.basic.Constants;
import com.model.util.RouteHelper;

public class ProtocolUtils {

    public static SpannableStringBuilder autoVipProtocolSpan() {
        // The span range 0 to 8 covers all eight characters of 《自动续费协议》, brackets included.
        SpannableStringBuilder spUserXieYi = new SpannableStringBuilder("《自动续费协议》");
        spUserXieYi.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Uses type "other", the same as vipProtocolSpan, so both links show whatever that
                // endpoint returns.
                GetAppConfigNet.queryVipProtocol(Utils.getApp(), "other", content -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "自动续费协议");
                    bundle.putString("content", content);
                    RouteHelper.goWeb(bundle);
                });
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The base call applies the default link colour and underline, and the next two
                // lines then override both.
                super.updateDrawState(ds);
                ds.setColor(Utils.getApp().getColor(R.color.colorMain));
                ds.setUnderlineText(false);
            }
        }, 0, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spUserXieYi;
    }

    public static SpannableStringBuilder vipProtocolSpan() {
        // The span range 0 to 8 matches the eight characters of 《会员服务协议》.
        SpannableStringBuilder spUserXieYi = new SpannableStringBuilder("《会员服务协议》");
        spUserXieYi.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                GetAppConfigNet.queryVipProtocol(Utils.getApp(), "other", content -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "会员服务协议");
                    bundle.putString("content", content);
                    RouteHelper.goWeb(bundle);
                });
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Utils.getApp().getColor(R.color.colorMain));
                ds.setUnderlineText(false);
            }
        }, 0, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spUserXieYi;
    }

    /**
     * 《用户协议》
     */
    public static SpannableStringBuilder userAgreementSpan() {
        //用户协议
        SpannableStringBuilder spUserXieYi = new SpannableStringBuilder("《用户协议》");
        spUserXieYi.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "用户协议");
                // The URL is read at tap time, so a value set after the span was built is still
                // used.
                bundle.putString("url", Constants.ProtocolValue.protocolUrl);
                RouteHelper.goWeb(bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Utils.getApp().getColor(R.color.colorMain));
                ds.setUnderlineText(false);
            }
        }, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spUserXieYi;
    }

    //隐私政策
    public static SpannableStringBuilder privacyPolicySpan() {
        // The span range 0 to 6 matches the six characters of 《隐私政策》, as with 《用户协议》 above.
        SpannableStringBuilder spUserXieYi = new SpannableStringBuilder("《隐私政策》");
        spUserXieYi.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "隐私政策");
                bundle.putString("url", Constants.ProtocolValue.concealUrl);
                RouteHelper.goWeb(bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Utils.getApp().getColor(R.color.colorMain));
                ds.setUnderlineText(false);
            }
        }, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spUserXieYi;
    }

    public static SpannableStringBuilder youngstersProtocolSpan() {
        // The span end of 13 equals the length of this text: eleven characters between two
        // brackets.
        SpannableStringBuilder spUserXieYi = new SpannableStringBuilder("《青少年个人信息保护协议》");
        spUserXieYi.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // The first tap fetches the link. Later taps reuse the cached value and open the
                // page without a request.
                GetAppConfigNet.queryYoungstersUrl(Utils.getApp(), content -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "青少年个人信息保护协议");
                    bundle.putString("content", content);
                    RouteHelper.goWeb(bundle);
                });

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Utils.getApp().getColor(R.color.colorMain));
                ds.setUnderlineText(false);
            }
        }, 0, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spUserXieYi;
    }

    //注销协议
    public static SpannableStringBuilder logoutProtocolSpan() {
        String appName = AppUtils.getAppName();
        // The span end uses str.length(), so it follows the app name. A four-character name gives
        // 1 + 4 + 7 = 12.
        String str = "《" + appName + "账号注销协议》";
        SpannableStringBuilder spUserXieYi = new SpannableStringBuilder(str);
        spUserXieYi.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // The "logout" type selects the deletion text, which also replaces logoutUrl.
                GetAppConfigNet.queryVipProtocol(Utils.getApp(), "logout", content -> {
                    Bundle bundle = new Bundle();
                    // The title reads the app name again at tap time and leaves out the brackets.
                    bundle.putString("title", AppUtils.getAppName() + "账号注销协议");
                    bundle.putString("content", content);
                    RouteHelper.goWeb(bundle);
                });

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Utils.getApp().getColor(R.color.colorMain));
                ds.setUnderlineText(false);
            }
        }, 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spUserXieYi;
    }
}
