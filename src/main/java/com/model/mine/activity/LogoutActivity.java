/*
 * First step of account cancellation: the user must tick an agreement toggle before going on to
 * the confirmation page. The agreement text ends with a clickable span from ProtocolUtils. The
 * page closes when an event of type 257 arrives, which the confirmation page posts after a
 * successful cancellation.
 */
package com.model.mine.activity;

import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.AppUtils;
import com.login.create.utils.ProtocolUtils;
import com.model.common.BaseAppActivity;
import com.model.common.EventBean;
import com.model.common.R;
import com.model.mine.databinding.ActivityLogoutBinding;

public class LogoutActivity extends BaseAppActivity<ActivityLogoutBinding> {

    /**
     * Tracks the toggle. It starts false each time the page is created, and every tap flips it and
     * swaps the icon to match.
     */
    private boolean isAgree = false;


    @Override
    public void handleEvent(EventBean<Object> eventBean) {
        // 257: account cancelled, close this page
        if (eventBean.type == 257) {
            finish();
            return;
        }
    }

    @Override
    protected void doInit() {
        initProtocol();
    }


    private void initProtocol() {
        binding.tvAgree.setLineSpacing(8f, 1f);
        // Without LinkMovementMethod the clickable span would not respond to taps.
        binding.tvAgree.setMovementMethod(LinkMovementMethod.getInstance());
        // The text is cleared first so the appends build it from empty.
        binding.tvAgree.setText("");
        binding.tvAgree.append("我已阅读并同意");
        binding.tvAgree.append(ProtocolUtils.logoutProtocolSpan());
        // A transparent highlight stops the link from showing a coloured background when pressed.
        binding.tvAgree.setHighlightColor(ContextCompat.getColor(this, R.color.colorTransparent));
    }

    @Override
    protected void doListener() {
        binding.isAgree.setOnClickListener(this);
        binding.tvNext.setOnClickListener(this);
    }

    @Override
    protected void onWidgetClick(View view) {
        if (view == binding.isAgree) {
            isAgree = !isAgree;
            if (isAgree) {
                binding.isAgree.setImageResource(com.model.mine.R.drawable.ic_logout_check);
            } else {
                binding.isAgree.setImageResource(com.model.mine.R.drawable.ic_logout_normal);
            }
        } else if (view == binding.tvNext) {
            // Continuing without agreement only shows a toast naming the app's cancellation
            // agreement.
            if (!isAgree) {
                showToast("请阅读并同意《" + AppUtils.getAppName() + "账号注销协议》");
                return;
            }
            go("/mine/LogoutSureActivity");
        }
    }

}
