/*
 * Shows a centered popup that offers one VIP plan, with a payment choice, a protocol checkbox and
 * a countdown to the next full hour. The constructor supplies the starting pay type and agreement
 * state. onCreate may override the pay type from payment_methods, and the click handlers then
 * change payType and protocol_check and redraw through choosePayment and protocolCheck. The
 * countdown runs on the handler: each MSG_UPDATE_TIME recomputes the remaining time, and
 * updateTime posts the next message until onDismiss clears the queue. Pay dismisses, then either
 * starts login or reports the item, pay type and agreement to the listener.
 */
package com.model.mine.dialog;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ResourceUtils;
import com.login.create.base.LoginApplication;
import com.login.create.dialog.LoginDialog;
import com.login.create.utils.ProtocolUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.model.mine.R;
import com.model.mine.databinding.DialogShowVipBinding;
import com.model.mine.net.data.VipItemBean;
import com.model.util.ActivityUtil;

import java.util.Calendar;

/**
 * 开通VIP
 */

public class VipQuitDialog extends CenterPopupView {
    private DialogShowVipBinding binding;
    private OnVipQuitListener listener;
    private VipItemBean vipItemBean;
    /**
     * This is only a default, because the constructor always overwrites it with the caller's
     * value.
     */
    private String payType = "appalipay";
    private boolean protocol_check;

    public static final int MSG_UPDATE_TIME = 1;

    /**
     * Only MSG_UPDATE_TIME is handled, and any other message returns false so it falls through to
     * default handling.
     */
    private final Handler handler = new Handler(msg -> {
        if (msg.what == MSG_UPDATE_TIME) {
            updateTime(getLastTime());
            return true;
        } else {
            return false;
        }
    });

    public VipQuitDialog(Context context, VipItemBean vipItemBean, String payType, boolean protocol_check, OnVipQuitListener listener) {
        super(context);
        this.listener = listener;
        this.vipItemBean = vipItemBean;
        this.payType = payType;
        this.protocol_check = protocol_check;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_show_vip;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = DialogShowVipBinding.bind(getPopupImplView());

        getLastTime();
        // The first message starts the countdown loop, and onShow's hasMessages guard keeps a
        // second loop from starting on top of it.
        handler.sendEmptyMessage(MSG_UPDATE_TIME);

        if (vipItemBean != null) {
            // An "eternal" open unit gets no agree content and so only the VIP protocol link.
            // Other units pass agree_content, which also adds the auto-renew link when it is
            // non-empty.
            if (vipItemBean.getOpen_unit().equals("eternal")) {
                initProtocol("eternal", "");
            } else {
                initProtocol("", vipItemBean.getAgree_content());
            }
            // A value of 1 or 2 shows a single payment row and forces the matching pay type. Any
            // other value leaves both rows visible and keeps the pay type the caller passed in.
            if (vipItemBean.getPayment_methods() == 1) { // 微信
                binding.clPayWx.setVisibility(View.VISIBLE);
                binding.clPayAli.setVisibility(View.GONE);
                payType = "appwxpay";
            } else if (vipItemBean.getPayment_methods() == 2) { //支付宝
                binding.clPayWx.setVisibility(View.GONE);
                binding.clPayAli.setVisibility(View.VISIBLE);
                payType = "appalipay";
            }
            choosePayment();
            protocolCheck();

            binding.vipItemName.setTypeface(Typeface.DEFAULT_BOLD);
            binding.vipItemName.setText(vipItemBean.getTitle());

            binding.tvOriginalPrice.setText("原价" + vipItemBean.getMarket_price());
            binding.tvOriginalPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            binding.tvOriginalPrice.setActivated(true);

            // INVISIBLE rather than GONE keeps the original-price space in the layout when is_max
            // is false.
            binding.tvOriginalPrice.setVisibility(vipItemBean.isIs_max() ? View.VISIBLE : View.INVISIBLE);

            binding.itemVipPrice.setTypeface(Typeface.DEFAULT_BOLD);
            binding.itemVipPrice.setText(vipItemBean.price + "");

            binding.tvTop.setText(vipItemBean.max_desc);
        }


        binding.clPayWx.setOnClickListener(v -> {
            payType = "appwxpay";
            choosePayment();
        });

        binding.clPayAli.setOnClickListener(v -> {
            payType = "appalipay";
            choosePayment();
        });

        binding.ivProtocolCheck.setOnClickListener((v) -> {
            protocol_check = !protocol_check;
            protocolCheck();
        });
        binding.dialogClose.setOnClickListener((v) -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClose();
            }
        });
        // 去支付
        binding.tvPay.setOnClickListener((v) -> {
            dialog.dismiss();
            // When the user is not logged in, the login flow starts on the current activity and
            // the listener is not called, even though the dialog has already been dismissed.
            if (!LoginApplication.isLogin()) {
                LoginDialog loginDialog = new LoginDialog(ActivityUtil.getCurrentActivity());
                loginDialog.loginWeChat();
            } else {
                if (listener != null) {
                    listener.onPayment(vipItemBean, payType, protocol_check);
                }
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
        // The guard stops a second self-posting loop from starting when the popup is shown again.
        if (!handler.hasMessages(MSG_UPDATE_TIME)) {
            handler.sendEmptyMessage(MSG_UPDATE_TIME);
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Clearing every message ends the countdown loop. Without it, the handler would keep
        // posting and updating the binding after dismissal.
        handler.removeCallbacksAndMessages(null);
    }

    private void choosePayment() {
        // Any payType other than "appwxpay" marks the second option as selected.
        if ("appwxpay".equals(payType)) {
            binding.ivWxCheck.setBackground(ResourceUtils.getDrawable(R.drawable.ic_vip_check_true));
            binding.ivAliCheck.setBackground(ResourceUtils.getDrawable(R.drawable.ic_vip_check_false));
        } else {
            binding.ivAliCheck.setBackground(ResourceUtils.getDrawable(R.drawable.ic_vip_check_true));
            binding.ivWxCheck.setBackground(ResourceUtils.getDrawable(R.drawable.ic_vip_check_false));
        }

    }

    private void protocolCheck() {
        if (protocol_check) {
            binding.ivProtocolCheck.setBackground(ResourceUtils.getDrawable(R.drawable.ic_vip_check_true));
        } else {
            binding.ivProtocolCheck.setBackground(ResourceUtils.getDrawable(R.drawable.ic_vip_check_false));
        }
    }

    private void initProtocol(String product_type, String agreeContent) {
        binding.tvProtocol.setLineSpacing(8.0f, 1f);
        binding.tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvProtocol.setText("");

        // Example: agreeContent "X" gives "X," then the agree text, the VIP span, "及" and the
        // auto-renew span. An empty agreeContent gives only the agree text and the VIP span.
        if (!TextUtils.isEmpty(agreeContent)) {
            binding.tvProtocol.append(agreeContent);
            binding.tvProtocol.append(",");
        }
        binding.tvProtocol.append("我已阅读并同意");
        binding.tvProtocol.append(ProtocolUtils.vipProtocolSpan());
        if (!TextUtils.isEmpty(agreeContent)) {
            binding.tvProtocol.append("及");
            binding.tvProtocol.append(ProtocolUtils.autoVipProtocolSpan());
        }
        binding.tvProtocol.setHighlightColor(ContextCompat.getColor(getContext(),
                com.model.common.R.color.colorTransparent));

    }

    /**
     * Example: 1,234,567 ms gives hour 0, minute 1,234,567/60,000 = 20, second 34,567/1,000 = 34
     * and millisecond 567, which displays as the two digits 56.
     */
    private void updateTime(long milliSecond) {
        //小时
        long hour = milliSecond / (1000 * 60 * 60);
        //分钟
        long minute = milliSecond % (1000 * 60 * 60) / (1000 * 60);
        //秒
        long second = milliSecond % (1000 * 60) / 1000;
        //毫秒
        long millisecond = milliSecond % 1000;

        String hourString = String.format("%02d", hour);
        String minuteString = String.format("%02d", minute);
        String secondString = String.format("%02d", second);
        String millisecondString = String.format("%02d", millisecond / 10);
        binding.hourTv.setText(hourString);
        binding.minuteTv.setText(minuteString);
        binding.secondTv.setText(secondString);
        binding.millisecondTv.setText(millisecondString);
        // The next tick is posted at once with no delay, so the display refreshes for as long as
        // the handler holds messages.
        handler.sendEmptyMessage(MSG_UPDATE_TIME);
    }

    /**
     * Returns the milliseconds left until the next full hour. Example: at 14:35:20.500 the target
     * is 15:00:00.000, so the result is 1,479,500. At hour 23 the value 24 is rolled over by the
     * lenient Calendar to midnight of the next day.
     */
    private long getLastTime() {
        Calendar nowCal = Calendar.getInstance();
        int hour = nowCal.get(Calendar.HOUR_OF_DAY);

        Calendar calendar = (Calendar) nowCal.clone();
        calendar.set(Calendar.HOUR_OF_DAY, hour + 1);
        calendar.set(Calendar.MINUTE, 0);// 设置为0
        calendar.set(Calendar.SECOND, 0);// 设置为0
        calendar.set(Calendar.MILLISECOND, 0);// 设置为0
        return calendar.getTimeInMillis() - nowCal.getTimeInMillis();
    }

    /**
     * 回调
     */
    public interface OnVipQuitListener {
        void onClose();

        void onPayment(VipItemBean vipItemBean, String payType, boolean protocol_check);
    }
}
