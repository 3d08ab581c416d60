/*
 * About screen that shows the app version and routes taps to an app-store intent, the agreement
 * list, or a web page with the privacy policy. Ten taps on the version label open a
 * device-information page. The tap count resets on every resume, so all ten taps must happen in
 * one visit.
 */
package com.model.mine.activity;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.model.common.BaseAppActivity;
import com.model.mine.databinding.ActivityAboutBinding;
import com.model.network.base.basic.Constants;
import com.model.util.AppStoreUtils;
import com.model.util.RouteHelper;

public class AboutActivity extends BaseAppActivity<ActivityAboutBinding> {

    /**
     * Counts taps on the version label since the last onResume.
     */
    private int clickNumber = 0;

    @Override
    protected void doListener() {
        binding.scoreTv.setOnClickListener(this);
        binding.protocolTv.setOnClickListener(this);
        binding.privacyPolicyTv.setOnClickListener(this);
        binding.filingInformationTv.setOnClickListener(this);
        binding.versionName.setOnClickListener(this);
    }

    @Override
    protected void doInit() {
        binding.versionName.setText("版本号" + AppUtils.getAppVersionName());
    }

    @Override
    protected void onWidgetClick(View view) {
        if (view == binding.scoreTv) {
            ActivityUtils.startActivity(AppStoreUtils.getAppStoreIntent());
        }
        if (view == binding.protocolTv) {
            go("/mine/ProtocolActivity");
        }
        if (view == binding.privacyPolicyTv) {
            Bundle bundle = new Bundle();
            bundle.putString("title", "隐私政策");
            bundle.putString("url", Constants.ProtocolValue.concealUrl);
            // The web route receives the title and the policy URL in the bundle.
            RouteHelper.goWeb(bundle);
        }
        if (view == binding.versionName) {
            clickNumber++;
            // Exact equality opens the page once, on the tenth tap; taps 11 and on do nothing
            // until onResume sets the count back to 0.
            if (clickNumber == 10) {
                go("/mine/DeviceActivity");
            }
        }
        if (view == binding.filingInformationTv) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        clickNumber = 0;
    }
}
