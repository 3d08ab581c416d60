/*
 * Drives a membership purchase screen: it loads plan items from VipApiService into a list shown by
 * a BaseQuickAdapter, lets the user pick a plan, a payment channel and the agreement checkbox, and
 * then runs a chain of calls before paying. A pay tap goes through queryUserVIP, which refreshes
 * the user record and either shows a status dialog or calls goPay. goPay creates an order on the
 * server, stores its out_trade_no in preferences and hands the payment to PayHelper with this
 * activity as the IPayCallback. onResume reads the stored number back and queries that order. The
 * fields vipItemBean, payType and iv_protocol_check are shared by the adapter, the dialogs and the
 * payment steps, and a Handler repaints a countdown to the next full hour.
 */
package com.model.mine.activity;

import android.app.Dialog;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fm.openinstall.OpenInstall;
import com.login.create.activity.ClickLoginActivity;
import com.login.create.base.LoginApplication;
import com.login.create.network.GetAppConfigNet;
import com.login.create.network.LoginApiService;
import com.login.create.network.entity.EventConstant;
import com.login.create.utils.ProtocolUtils;
import com.model.common.EventBean;
import com.model.mine.R;
import com.model.common.base.CommonApplication;
import com.model.common.base.activity.BaseActivity;
import com.model.util.StringUtils;
import com.model.mine.databinding.ActivityVipBinding;
import com.model.mine.databinding.ItemVfCommentBinding;
import com.model.mine.dialog.AgreeVipDialog;
import com.model.mine.dialog.VipQuitDialog;
import com.model.mine.net.api.VipApiService;
import com.model.mine.net.data.PaymentBean;
import com.model.mine.net.data.PaymentBody;
import com.model.mine.net.data.UserPaymentComment;
import com.model.mine.net.data.UserPaymentType;
import com.model.mine.net.data.VipItemBean;
import com.model.mine.pay.PayHelper;
import com.model.mine.pay.alipay.AliPay;
import com.model.mine.pay.alipay.AliPayImpl;
import com.model.mine.pay.callback.IPayCallback;
import com.model.mine.pay.wxpay.WXPay;
import com.model.mine.pay.wxpay.WXPayImpl;
import com.model.network.http.RetrofitHelper;
import com.model.network.model.UserModel;
import com.model.network.mvc.NetWorkCallback;
import com.model.network.utils.SharedPreferencesUtil;
import com.model.util.GlideUtils;
import com.model.util.KVUtils;
import com.model.util.RouteHelper;
import com.model.util.ToastUtils;
import com.model.util.ViewUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * Implements IPayCallback so that PayHelper reports success, failure or cancellation back here.
 * success reads vipItemBean, so that field has to stay set between goPay and the callback.
 */
public class VipActivity extends BaseActivity<ActivityVipBinding> implements IPayCallback {

    /**
     * Channel codes sent as PaymentBody.pay_type and compared with payType to choose the payment
     * path. choosePayment and goPay treat any value other than WX_PAY as ALI_PAY.
     */
    public static final String ALI_PAY = "appalipay";
    public static final String WX_PAY = "appwxpay";
    /**
     * The only message code the countdown Handler handles; onDestroy removes any pending ones.
     */
    public static final int MSG_UPDATE_TIME = 1;

    /**
     * The adapter is built over this same list instance, so list.clear and addAll followed by
     * notifyDataSetChanged are what update the rows. Assigning a new list object would leave the
     * adapter showing the old one.
     */
    private BaseQuickAdapter<VipItemBean, BaseViewHolder> adapter;
    private List<VipItemBean> list = new ArrayList<>();
    /**
     * Agreement checkbox state. A pay tap goes straight to queryUserVIP only when this is true;
     * otherwise AgreeVipDialog asks first.
     */
    private boolean iv_protocol_check = false;
    private String payType = WX_PAY;
    /**
     * A preference key, not an order number. goPay stores the server's out_trade_no under it, and
     * queryOrder resets it to an empty string after any response, so onResume checks each order
     * once.
     */
    private final String orderId = "OrderId";
    /**
     * The selected plan. refreshUserPaymentType sets it from list, the quit dialog can replace it,
     * and the adapter compares ids with it to highlight a row. It stays null until the first plan
     * list is applied.
     */
    private VipItemBean vipItemBean;

    @Override
    protected void initViewsAndEvents() {
        setStatusBarTextColorBlack(false);
        initAdapter();
        initProtocol("", "");
        userPaymentType();
        userPaymentComment();
        choosePayment();
        protocolCheck();
        getLastTime();
        handler.sendEmptyMessage(MSG_UPDATE_TIME);
    }

    /**
     * Rebuilds the agreement text from scratch on each call by clearing it and appending pieces. A
     * non-empty agree_content adds a leading sentence and a second, auto-renew agreement link;
     * when it is empty, only the base link appears. For example, agree_content "X" yields X, a
     * comma, the read-and-agree phrase, the membership link, a joining word and the auto-renew
     * link. LinkMovementMethod makes the ProtocolUtils spans clickable, and the transparent
     * highlight color keeps a tapped link from showing a colored box.
     */
    private void initProtocol(String open_unit, String agree_content) {
        binding.tvProtocol.setLineSpacing(8, 1f);
        binding.tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvProtocol.setText("");
        if (!TextUtils.isEmpty(agree_content)) {
            binding.tvProtocol.append(agree_content);
            binding.tvProtocol.append(",");
        }
        binding.tvProtocol.append("我已阅读并同意");
        binding.tvProtocol.append(ProtocolUtils.vipProtocolSpan());
        if (!TextUtils.isEmpty(agree_content)) {
            binding.tvProtocol.append("及");
            binding.tvProtocol.append(ProtocolUtils.autoVipProtocolSpan());
        }
        binding.tvProtocol.setHighlightColor(ContextCompat.getColor(this, com.model.common.R.color.colorTransparent));

    }

    @Override
    public void onBackPressed() {
        showDialog();
    }

    /**
     * Offers a plan in the quit dialog, together with the current channel and agreement state, so
     * the user can pay from the dialog instead of leaving.
     */
    private void showDialog() {
        if (!list.isEmpty()) {
            // Picks the plan flagged isIs_max, or the first plan when none is flagged. The
            // argument list.get(0) is evaluated before orElse runs, which is why the empty check
            // above is needed. Example: flags [false, true, false] pick item 1, and [false, false]
            // pick item 0.
            VipItemBean vipItem = list.stream().filter(VipItemBean::isIs_max).findFirst().orElse(list.get(0));
            if (vipItem != null) {
                VipQuitDialog dialog = new VipQuitDialog(
                        this,
                        vipItem,
                        payType,
                        iv_protocol_check,
                        new VipQuitDialog.OnVipQuitListener() {
                            @Override
                            public void onClose() {
                                boolean isGoVip = (boolean) SharedPreferencesUtil.getData(mContext, "isGoVip", false);
                                if (isGoVip) {
                                    RouteHelper.goMain();
                                    finish();
                                } else {
                                    finish();
                                }
                            }

                            @Override
                            public void onPayment(
                                    VipItemBean vipItem,
                                    String payType,
                                    boolean iv_protocol_check
                            ) {
                                vipItemBean = vipItem;
                                VipActivity.this.payType = payType;
                                VipActivity.this.iv_protocol_check = iv_protocol_check;
                                choosePayment();
                                protocolCheck();
                                queryUserVIP();
                            }
                        }
                );
                ViewUtils.showPopup(this, false)
                        .asCustom(dialog)
                        .show();
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Loads the plan list and caches the whole response as JSON under USER_PAYMENT_TYPE. On error,
     * the cached copy is used if one exists, so plans still appear without a network, and the
     * error toast shows only when there is no cache. Both paths select the flagged plan, or the
     * first one.
     */
    private void userPaymentType() {
        RetrofitHelper.create(VipApiService.class)
                .userPaymentType()
                .enqueue(this, new NetWorkCallback<UserPaymentType>(mContext) {
                    @Override
                    protected void onSuccess(Call<UserPaymentType> call, UserPaymentType model) {
                        list.clear();
                        list.addAll(model.getList());
                        KVUtils.get().putString("USER_PAYMENT_TYPE", GsonUtils.toJson(model));
                        // indexOf(null) returns -1 when no plan is flagged, and the next line maps
                        // that to row 0. Example: three plans with the flag on the third give
                        // index 2.
                        int index = list.indexOf(list.stream().filter(VipItemBean::isIs_max).findFirst().orElse(null));
                        if (index == -1) index = 0;
                        refreshUserPaymentType(index);
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        String string = KVUtils.get().getString("USER_PAYMENT_TYPE");
                        if (!TextUtils.isEmpty(string)) {
                            UserPaymentType fromJson = GsonUtils.fromJson(string, UserPaymentType.class);
                            list.clear();
                            list.addAll(fromJson.getList());
                            int index = list.indexOf(list.stream().filter(VipItemBean::isIs_max).findFirst().orElse(null));
                            if (index == -1) index = 0;
                            refreshUserPaymentType(index);
                        } else {
                            showToast(msg);
                        }
                    }
                });
    }

    /**
     * Makes the plan at position the selected one and rebuilds everything that depends on it: the
     * discount banner, the agreement text, which channel rows are visible, the default channel,
     * the check marks and all rows. It serves both the initial load and row taps. position has to
     * lie inside list; the empty check only covers the case of no plans.
     */
    private void refreshUserPaymentType(int position) {
        if (!list.isEmpty()) {
            vipItemBean = list.get(position);
            if (vipItemBean != null) {
                // The discount banner shows only when discount_status is exactly 1; any other
                // value hides it.
                if (vipItemBean.getDiscount_status() == 1) {
                    binding.clTop.setVisibility(View.VISIBLE);
                    binding.preTitle.setText(vipItemBean.getPre_title());
                    binding.discountDesc.setText(vipItemBean.getDiscount_desc());
                    binding.tvPrice.setText(vipItemBean.discount_price_desc);
                } else {
                    binding.clTop.setVisibility(View.GONE);
                }
                // A plan whose open_unit is "eternal" gets agreement text without the auto-renew
                // part. Other plans pass their agree_content, which adds that part when it is
                // non-empty. equals is called on the value, so it is expected to be non-null.
                if (vipItemBean.getOpen_unit().equals("eternal")) {
                    initProtocol("eternal", "");
                } else {
                    initProtocol("", vipItemBean.getAgree_content());
                }
                // payment_methods 1 shows only the WX_PAY row, 2 shows only the ALI_PAY row, and
                // any other value shows both with WX_PAY preselected. The channel is reset on
                // every plan change, so an earlier manual choice is not kept.
                if (vipItemBean.getPayment_methods() == 1) {
                    binding.clPayWx.setVisibility(View.VISIBLE);
                    binding.clPayAli.setVisibility(View.GONE);
                    payType = WX_PAY;
                } else if (vipItemBean.getPayment_methods() == 2) {
                    binding.clPayWx.setVisibility(View.GONE);
                    binding.clPayAli.setVisibility(View.VISIBLE);
                    payType = ALI_PAY;
                } else {
                    binding.clPayWx.setVisibility(View.VISIBLE);
                    binding.clPayAli.setVisibility(View.VISIBLE);
                    payType = WX_PAY;
                }
                choosePayment();
                adapter.notifyDataSetChanged();
            } else {
                binding.clTop.setVisibility(View.GONE);
            }
        }
    }

    private void initAdapter() {
        // Each row shows the title, a badge that is visible only for the flagged plan, and a
        // price. When discount_price_descs has at least two entries, entry 0 is the price and
        // entry 1 becomes a "/unit" suffix; otherwise the plain price shows and the suffix is
        // hidden. Example: ["9.9", "month"] shows 9.9 and /month.
        adapter = new BaseQuickAdapter<VipItemBean, BaseViewHolder>(R.layout.item_vip_layout, list) {
            @Override
            protected void convert(BaseViewHolder helper, VipItemBean item) {
                helper.setVisible(R.id.tv_top, item.isIs_max())
                        .setText(R.id.vip_item_name, item.getTitle())
                        .setText(R.id.tv_top, item.max_desc)
                        .setText(R.id.tv_item_bottom, item.price_desc);
                if (item.discount_price_descs != null && item.discount_price_descs.size() > 1) {
                    helper.setText(R.id.item_vip_price, item.discount_price_descs.get(0))
                            .setGone(R.id.tv_price_unit, false)
                            .setText(R.id.tv_price_unit, "/" + item.discount_price_descs.get(1));
                } else {
                    helper.setGone(R.id.tv_price_unit, true)
                            .setText(R.id.item_vip_price, "" + item.price);
                }
                // Highlighting compares ids with vipItemBean, so rows bound before any selection
                // keep their layout defaults. A change of selection needs notifyDataSetChanged to
                // repaint every row.
                if (vipItemBean != null) {
                    if (item.getId() == vipItemBean.getId()) {
                        helper.setBackgroundResource(R.id.item_root, R.drawable.bg_vip_item_true);
                        helper.setBackgroundResource(R.id.tv_item_bottom, R.drawable.bg_vip_item_bottom_true);
                        int color = getResources().getColor(R.color.vip_item_bottom_true);
                        helper.setTextColor(R.id.tv_item_bottom, color);
                        int colorTrue = getResources().getColor(R.color.vip_item_price_bottom_true);
                        helper.setTextColor(R.id.item_vip_price_left, colorTrue);
                        helper.setTextColor(R.id.item_vip_price, colorTrue);
                        helper.setTextColor(R.id.tv_price_unit, colorTrue);
                    } else {
                        helper.setBackgroundResource(R.id.item_root, R.drawable.bg_vip_item_false);
                        helper.setBackgroundResource(R.id.tv_item_bottom, R.drawable.bg_vip_item_bottom_false);
                        int color = getResources().getColor(R.color.vip_item_bottom_false);
                        helper.setTextColor(R.id.tv_item_bottom, color);
                        int colorTrue = getResources().getColor(R.color.vip_item_price_bottom_false);
                        helper.setTextColor(R.id.item_vip_price_left, colorTrue);
                        helper.setTextColor(R.id.item_vip_price, colorTrue);
                        helper.setTextColor(R.id.tv_price_unit, colorTrue);
                    }
                }
            }
        };
        binding.vipRv.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (LoginApplication.isLogin()) {
            GetAppConfigNet.queryUserInfo(mContext);
        }
        String orderId = (String) SharedPreferencesUtil.getData(mContext, this.orderId, "");
        if (!StringUtils.isEmpty(orderId)) {
            queryOrder(orderId);
        }
    }

    /**
     * The stored number is reset to an empty string on both success and error, so the next
     * onResume does not query the same order again. The screen closes only when model.total is
     * above zero; a total of zero leaves it open.
     */
    private void queryOrder(String orderId) {
        showLoading("查询中...");
        RetrofitHelper.create(VipApiService.class)
                .queryOder(orderId)
                .enqueue(this, new NetWorkCallback<PaymentBean>(mContext) {
                    @Override
                    protected void onSuccess(Call<PaymentBean> call, PaymentBean model) {
                        hideLoading();
                        SharedPreferencesUtil.saveData(mContext, VipActivity.this.orderId, "");
                        if (model.total > 0) {
                            finish();
                        }
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        hideLoading();
                        SharedPreferencesUtil.saveData(mContext, VipActivity.this.orderId, "");
                        showToast(msg);
                    }
                });
    }

    @Override
    protected void addListener() {
        binding.clPayWx.setOnClickListener(this);
        binding.clPayAli.setOnClickListener(this);
        binding.tvPay.setOnClickListener(view -> {
            if (!LoginApplication.isLogin()) {
                go(ClickLoginActivity.class);
                return;
            }
            if (iv_protocol_check) {
                queryUserVIP();
            } else {
                showProtocolDialog();
            }
        });
        binding.ivProtocolCheck.setOnClickListener(this);
        binding.titleCustomer.setOnClickListener(this);
        binding.titleBack.setOnClickListener(view -> onBackPressed());
        adapter.setOnItemClickListener((adapter, view, position) -> refreshUserPaymentType(position));
    }

    @Override
    protected void onWidgetClick(View view) {
        if (view == binding.titleCustomer) {
            go(CustomerActivity.class);
        }
        if (view == binding.ivProtocolCheck) {
            if (iv_protocol_check) {
                iv_protocol_check = false;
                binding.ivProtocolCheck.setBackground(ResourceUtils.getDrawable(R.drawable.ic_vip_check_false));
            } else {
                iv_protocol_check = true;
                binding.ivProtocolCheck.setBackground(ResourceUtils.getDrawable(R.drawable.ic_vip_check_true));
            }
        }
        if (view == binding.clPayWx) {
            payType = WX_PAY;
            choosePayment();
        }
        if (view == binding.clPayAli) {
            payType = ALI_PAY;
            choosePayment();
        }
    }

    /**
     * Fetches the current user before paying, so showVipDialog can present an existing member's
     * status first. The result replaces the shared user in CommonApplication, and a REFRESH_USER
     * event is posted so subscribers can reload. type 0 continues to goPay; any other type opens
     * showVipDialog.
     */
    private void queryUserVIP() {
        showLoading("加载中...");
        RetrofitHelper.create(LoginApiService.class).queryUserInfo()
                .enqueue(new NetWorkCallback<UserModel.UserDTO>(mContext) {
                    @Override
                    protected void onSuccess(Call<UserModel.UserDTO> call, UserModel.UserDTO userDTO) {
                        hideLoading();
                        UserModel user_2 = CommonApplication.getUser_2();
                        if (user_2.user == null) {
                            user_2.user = new UserModel.UserDTO();
                        }
                        CommonApplication.getUser_2().user = userDTO;
                        EventBus.getDefault().post(new EventBean<>(EventConstant.REFRESH_USER));
                        if (userDTO.type != 0) {
                            showVipDialog(userDTO);
                        } else {
                            goPay();
                        }
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        hideLoading();
                        ToastUtils.showToast(msg);
                    }
                });
    }

    /**
     * Builds a status dialog that can only be closed with its close image or its button. Type 1
     * shows an end date: vip_endtime is in seconds and is multiplied by 1000 before formatting, so
     * 90 becomes 90000 ms. Any other type gets the lifetime texts. The button closes the screen
     * for type 99 and calls goPay for every other type, so a type-1 member can renew.
     */
    private void showVipDialog(UserModel.UserDTO userDTO) {
        Dialog dialog = new Dialog(mContext, R.style.customDialog);
        dialog.setContentView(R.layout.dialog_vip_status);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        dialog.findViewById(R.id.imageClose).setOnClickListener(v -> dialog.dismiss());
        final String tvName;
        final String tvTip;
        final String tvBtn;
        if (userDTO.type == 1) {
            tvName = "付费会员";
            tvTip = "会员有效期至:" + TimeUtils.millis2String(userDTO.vip_endtime * 1000L);
            tvBtn = "立即续费";
        } else {
            tvName = "终身会员";
            tvTip = "已解锁了所有会员权益";
            tvBtn = "去使用";
        }
        TextView tvVipType = dialog.findViewById(R.id.tvVipType);
        TextView tvVipTip = dialog.findViewById(R.id.tvVipTip);
        TextView tvVipBtn = dialog.findViewById(R.id.tvVipBtn);
        tvVipType.setText(tvName);
        tvVipTip.setText(tvTip);
        tvVipBtn.setText(tvBtn);
        tvVipBtn.setOnClickListener(v -> {
            dialog.dismiss();
            if (99 == userDTO.type) {
                boolean isGoVip = (boolean) SharedPreferencesUtil.getData(mContext, "isGoVip", false);
                if (isGoVip) {
                    RouteHelper.goMain();
                    finish();
                } else {
                    finish();
                }
            } else {
                goPay();
            }
        });
    }

    /**
     * Checks that the chosen channel's app is installed before creating an order, so no server
     * order is made when it cannot be paid. It then posts a PaymentBody with the plan id,
     * goods_type "vip", the channel and the title. Without a selected plan, it shows an error
     * toast and sends nothing.
     */
    private void goPay() {
        if (WX_PAY.equals(payType)) {
            if (!WXPay.isWeChatInstalled(this)) {
                showToast("未安装微信客户端");
                return;
            }
        } else {
            if (!AliPay.isAlipayInstalled(this)) {
                showToast("未安装支付宝客户端");
                return;
            }
        }
        if (vipItemBean != null) {
            PaymentBody body = new PaymentBody();
            body.goods_id = vipItemBean.getId();
            body.goods_type = "vip";
            body.pay_type = payType;
            body.pay_title = vipItemBean.getTitle();
            RetrofitHelper.create(VipApiService.class)
                    .payment(body)
                    .enqueue(this, new NetWorkCallback<PaymentBean>(mContext) {
                        @Override
                        protected void onSuccess(Call<PaymentBean> call, PaymentBean model) {
                            // Reports the openVip effect point with value 1 for each order
                            // created. The order number is saved before the payment launches, so
                            // onResume can query it when the user comes back from the payment app.
                            OpenInstall.reportEffectPoint("openVip", 1);
                            SharedPreferencesUtil.saveData(mContext, orderId, model.out_trade_no);
                            if (WX_PAY.equals(payType)) {
                                wxPay(model);
                            } else {
                                aliPay(model.body);
                            }
                        }

                        @Override
                        protected void onError(int code, String msg) {
                            showToast(msg);
                        }
                    });
        } else {
            showToast("获取订单失败");
        }
    }

    /**
     * Passes the server's body string unchanged as the pay form. PayHelper receives this activity
     * both as the context and as the callback.
     */
    private void aliPay(String body) {
        AliPay pay = new AliPay();
        AliPayImpl pay1 = new AliPayImpl();
        pay1.setPayForm(body);
        PayHelper.pay(pay, this, pay1, this);
    }

    /**
     * Copies the server's signed request fields into WXPayImpl one by one. timestamp is turned
     * into a string by concatenation, and packageX supplies the package value.
     */
    private void wxPay(PaymentBean model) {
        WXPay wxPay = WXPay.get();
        WXPayImpl wxPayImpl = new WXPayImpl();
        wxPayImpl.setTimestamp(model.timestamp + "");
        wxPayImpl.setSign(model.sign);
        wxPayImpl.setPrepayid(model.prepayid);
        wxPayImpl.setPartnerid(model.partnerid);
        wxPayImpl.setAppid(model.appid);
        wxPayImpl.setNoncestr(model.noncestr);
        wxPayImpl.setPackageValue(model.packageX);
        PayHelper.pay(wxPay, this, wxPayImpl, this);
    }

    /**
     * Only repaints the two channel check marks from payType; it changes neither row visibility
     * nor the field.
     */
    private void choosePayment() {
        if (WX_PAY.equals(payType)) {
            binding.ivWxCheck.setBackground(ResourceUtils.getDrawable(R.drawable.ic_vip_check_true));
            binding.ivAliCheck.setBackground(ResourceUtils.getDrawable(R.drawable.ic_vip_check_false));
        } else {
            binding.ivAliCheck.setBackground(ResourceUtils.getDrawable(R.drawable.ic_vip_check_true));
            binding.ivWxCheck.setBackground(ResourceUtils.getDrawable(R.drawable.ic_vip_check_false));
        }
    }

    /**
     * Sets the agreement drawable from the field. It is used wherever code changes
     * iv_protocol_check outside onWidgetClick, so the image stays in step with the flag.
     */
    private void protocolCheck() {
        if (iv_protocol_check) {
            binding.ivProtocolCheck.setBackground(ResourceUtils.getDrawable(R.drawable.ic_vip_check_true));
        } else {
            binding.ivProtocolCheck.setBackground(ResourceUtils.getDrawable(R.drawable.ic_vip_check_false));
        }
    }

    /**
     * The dialog receives the current plan, which is null if no plan list has been applied yet.
     * Confirming ticks the agreement, repaints it and continues the same way as a pay tap with the
     * box already checked.
     */
    private void showProtocolDialog() {
        ViewUtils.showPopup(this, false)
                .asCustom(new AgreeVipDialog(
                        this,
                        vipItemBean,
                        () -> {
                            iv_protocol_check = true;
                            protocolCheck();
                            queryUserVIP();
                        })).show();
    }

    /**
     * Returns true only for MSG_UPDATE_TIME, marking it handled; any other code falls through to
     * false.
     */
    private final Handler handler = new Handler(msg -> {
        switch (msg.what) {
            case MSG_UPDATE_TIME:
                updateTime(getLastTime());
                return true;
        }
        return false;
    });

    /**
     * Splits a millisecond span into hours, minutes within the hour, seconds within the minute and
     * hundredths, each zero-padded to two digits. Example: 3,723,456 ms gives hour 1, minute 2,
     * second 3 and 456 ms shown as 45. It then posts the next MSG_UPDATE_TIME with no delay, so
     * the display refreshes as often as the message queue allows until onDestroy removes the
     * message.
     */
    private void updateTime(long lastTime) {
        long hour = lastTime / (60 * 60 * 1000);//小时
        long minute = lastTime % (1000 * 60 * 60) / (60 * 1000);//分钟
        long second = lastTime % (1000 * 60) / 1000;//秒
        long millisecond = lastTime % 1000;//毫秒

        String hour_text = String.format("%02d", hour);
        String minute_text = String.format("%02d", minute);
        String second_text = String.format("%02d", second);
        String millisecond_text = String.format("%02d", millisecond / 10);

        // 更新倒计时显示
        binding.hourTv.setText(hour_text);
        // Minutes, seconds and hundredths each go to two views; hours go to one.
        binding.minuteTv.setText(minute_text);
        binding.minuteTv1.setText(minute_text);
        binding.secondTv.setText(second_text);
        binding.secondTv1.setText(second_text);
        binding.millisecondTv.setText(millisecond_text);
        binding.millisecondTv1.setText(millisecond_text);

        handler.sendEmptyMessage(MSG_UPDATE_TIME);
    }

    // 获取距下一个整点的剩余时间
    private long getLastTime() {
        // Setting HOUR_OF_DAY to hour + 1 relies on Calendar's default lenient mode, so at hour 23
        // the value 24 rolls over to midnight of the next day. Example: at 14:59:30.250 the target
        // is 15:00:00.000 and the result is 29,750 ms. At exactly 14:00:00.000 the full 3,600,000
        // is returned.
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        Calendar targetCalendar = (Calendar) calendar.clone();
        targetCalendar.set(Calendar.HOUR_OF_DAY, hour + 1);
        targetCalendar.set(Calendar.MINUTE, 0);
        targetCalendar.set(Calendar.SECOND, 0);
        targetCalendar.set(Calendar.MILLISECOND, 0);
        long lastTime = targetCalendar.getTimeInMillis() - calendar.getTimeInMillis();
        return lastTime;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeMessages(MSG_UPDATE_TIME);
    }

    /**
     * Adds one inflated review view per comment to the vfComment flipper; an empty list hides the
     * flipper. Flipping starts only with more than one child, since a single view has nothing to
     * flip to. Views are appended, so the child count includes any views already present.
     */
    private void userPaymentComment() {
        RetrofitHelper.create(VipApiService.class)
                .userPaymentComment()
                .enqueue(this, new NetWorkCallback<UserPaymentComment>(mContext) {
                    @Override
                    protected void onSuccess(Call<UserPaymentComment> call, UserPaymentComment model) {
                        if (model.getList().isEmpty()) {
                            binding.vfComment.setVisibility(View.GONE);
                        } else {
                            model.getList().forEach(model1 -> {
                                ItemVfCommentBinding itemVfCommentBinding = ItemVfCommentBinding.inflate(getLayoutInflater());
                                itemVfCommentBinding.itemVfName.setText(model1.getNick());
                                itemVfCommentBinding.itemVfRb.setRating(model1.getScore());
                                itemVfCommentBinding.itemVfCom.setText(model1.getContent());
                                GlideUtils.circleImg(itemVfCommentBinding.itemVfIc, model1.getAvatar());
                                binding.vfComment.addView(itemVfCommentBinding.getRoot());
                            });
                            if (binding.vfComment.getChildCount() > 1) {
                                binding.vfComment.startFlipping();
                            } else {
                                binding.vfComment.stopFlipping();
                            }
                        }
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        showToast(msg);
                    }
                });
    }

    /**
     * Called by PayHelper when payment succeeds. It reads vipItemBean.price, so a plan has to
     * still be selected. The screen closes only when the user is logged in, and the stored order
     * number is not reset here.
     */
    @Override
    public void success() {
        // Math.round of price times 100 turns the price into a whole number of hundredths for the
        // createOrder report.
        showToast("支付成功");
        // price times 100 is rounded to the nearest long. Example: 30.0 gives 3000.
        OpenInstall.reportEffectPoint("createOrder", Math.round(vipItemBean.price * 100.0));
        if (LoginApplication.isLogin()) {
            finish();
        }
    }

    /**
     * Only shows a toast. The stored order number stays, so the next onResume still queries that
     * order.
     */
    @Override
    public void failed(int code, String msg) {
        showToast("支付失败");
    }

    /**
     * Like failed, only a toast; the selected plan, channel and agreement state stay as they were
     * for another attempt.
     */
    @Override
    public void cancel() {
        showToast("支付取消");
    }


}
