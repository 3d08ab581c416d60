/*
 * Shows a grid of tools above a membership banner. initViewsAndEvents first builds the adapter
 * over toolBodys and fills it from ToolBody.getTools, then sets the banner from the user held by
 * MyApplication. Later events of the same types redraw the banner. A tapped tool either opens
 * measurement after a camera permission check, opens a confirmation dialog leading to
 * CheckArActivity, or is handed to ToolBody.showActivity. Inside the dialog, the action is gated
 * on login, then membership, then camera permission.
 */
package com.symerel.ocrsm.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.login.create.activity.ClickLoginActivity;
import com.login.create.base.LoginApplication;
import com.login.create.network.GetAppConfigNet;
import com.login.create.network.entity.EventConstant;
import com.model.camera.activity.measure.MeasureStartActivity;
import com.model.camera.entity.ToolBody;
import com.model.common.EventBean;
import com.model.common.base.fragment.BaseFragment;
import com.model.common.utils.common.CheckPermissions;
import com.model.mine.activity.VipActivity;
import com.model.util.GlideUtils;
import com.symerel.ocrsm.R;
import com.symerel.ocrsm.base.MyApplication;
import com.symerel.ocrsm.databinding.FragmentToolBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import live.activity.CheckArActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 工具
 */
public class ToolFragment extends BaseFragment<FragmentToolBinding> {
    /**
     * Created once in initAdapter; queryJson relies on it already being set when it calls
     * notifyDataSetChanged.
     */
    private BaseQuickAdapter adapter;
    /**
     * This one list backs both the adapter and the click handler. The handler indexes it by
     * adapter position, so both must keep referring to the same list.
     */
    private final List<ToolBody> toolBodys = new ArrayList<>();

    /**
     * Delivered on the main thread so views can be updated. It uses the same filter as the mine
     * screen: REFRESH_USER or type 257.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMember(EventBean<Object> bean) {
        if (bean.type == EventConstant.REFRESH_USER || bean.type == 257) {
            refreshUser();
        }
    }

    @Override
    protected void initViewsAndEvents() {
        initAdapter();
        refreshUser();
    }

    /**
     * For a logged-in member, type 99 hides the whole banner, and other member types get the
     * expiry date with a renew button. A logged-in non-member and a logged-out user both get the
     * purchase banner.
     */
    private void refreshUser() {
        if (MyApplication.isLogin()) {
            if (MyApplication.isVip()) {
                if (MyApplication.getUser_2().user.type==99) {
                    binding.homeTopVip.setVisibility(View.GONE);
                }else {
                    binding.homeTopVip.setVisibility(View.VISIBLE);

                    binding.layoutTopVip.tvMemberEnd.setVisibility(View.GONE);
                    binding.layoutTopVip.layoutMember.setVisibility(View.VISIBLE);
                    binding.layoutTopVip.tvMemberType.setText(MyApplication.getUser_2().user.vip_type);
                    // Converts seconds to milliseconds through long arithmetic before formatting
                    // as yyyy-MM-dd; for example, 1700000000 becomes 1700000000000.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    binding.layoutTopVip.tvMemberTimer.setText(
                            TimeUtils.millis2String(MyApplication.getUser_2().user.vip_endtime * 1000L, sdf)
                    );
                    binding.layoutTopVip.btnVip.setVisibility(View.VISIBLE);
                    binding.layoutTopVip.btnVip.setText("立即续费");
                }
            } else {
                binding.homeTopVip.setVisibility(View.VISIBLE);

                binding.layoutTopVip.tvMemberEnd.setVisibility(View.VISIBLE);
                binding.layoutTopVip.tvMemberEnd.setText("终身会员 限时优惠");
                binding.layoutTopVip.layoutMember.setVisibility(View.GONE);
                binding.layoutTopVip.btnVip.setVisibility(View.VISIBLE);
                binding.layoutTopVip.btnVip.setText("立即购买");
                binding.layoutTopVip.layoutMemberEnd.setVisibility(View.GONE);
            }

        } else {
            binding.layoutTopVip.tvMemberEnd.setVisibility(View.VISIBLE);
            binding.layoutTopVip.tvMemberEnd.setText("终身会员 限时优惠");
            binding.layoutTopVip.layoutMember.setVisibility(View.GONE);
            binding.layoutTopVip.btnVip.setVisibility(View.VISIBLE);
            binding.layoutTopVip.btnVip.setText("立即购买");
            binding.layoutTopVip.layoutMemberEnd.setVisibility(View.GONE);
        }

    }

    /**
     * 提示ar相关dialog
     * type会传给CheckArActivity
     */
    private void showArDialog(int type) {
        // Unlike the customer-service dialog, this one can be dismissed by touching outside it or
        // pressing back.
        Dialog mDialog = new Dialog(getContext(), R.style.customDialog_new);
        mDialog.setContentView(R.layout.ar_dialog);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);
        mDialog.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.findViewById(R.id.commit_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order. A logged-out user goes to ClickLoginActivity, and a
                // logged-in non-member goes to VipActivity. Only a member who passes the camera
                // check reaches CheckArActivity with the type extra. The dialog is dismissed in
                // every case, including a failed permission check.
                if (MyApplication.isLogin()){
                    if (MyApplication.isVip()){
                        if (CheckPermissions.INSTANCE.checkCamera(getContext(),v)) {
                            Intent intent=new Intent(new Intent(getContext(), CheckArActivity.class));
                            intent.putExtra("type",type);
                            getContext().startActivity(intent);
                        }
                    }else {
                        go(VipActivity.class);
                    }

                }else {
                    go(ClickLoginActivity.class);
                }

                mDialog.dismiss();
            }
        });
        mDialog.show();
    }


    private void initAdapter() {
        // Each row shows the tool's name and an image looked up by its drawable name through
        // GlideUtils.
        adapter = new BaseQuickAdapter<ToolBody, BaseViewHolder>(R.layout.item_tool_home, toolBodys) {

            @Override
            protected void convert(BaseViewHolder holder, ToolBody toolBody) {
                holder.setText(R.id.itemName, toolBody.getName());
                ImageView view = holder.getView(R.id.itemImage);
                GlideUtils.showDrawableNameImg(view, toolBody.getTopDrawableName());
            }
        };

        binding.recyclerContent.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The position indexes toolBodys directly, which only lines up because the adapter was
            // built on this same list.
            ToolBody body = toolBodys.get(position);
            // Id 23 opens measurement, but its click is uploaded only once the camera check
            // passes. Id 77 opens the dialog with type 1, and ids 78 and 79 open it with type 2.
            // Every other id goes to ToolBody.showActivity without an upload here.
            if (body.getId() == 23) {
                // 测量,需要相机权限
                if (CheckPermissions.INSTANCE.checkCamera(mContext, view)) {
                    GetAppConfigNet.uploadClick(mContext, body.getName());
                    startActivity(new Intent(mContext, MeasureStartActivity.class));
                }
            } else if (body.getId() == 77) {
                GetAppConfigNet.uploadClick(mContext, body.getName());
                showArDialog(1);
            } else if (body.getId() == 78 || body.getId() == 79) {
                GetAppConfigNet.uploadClick(mContext, body.getName());
                showArDialog(2);
            } else {
                // 其他工具跳转
                ToolBody.showActivity(mContext, body, view);
            }
        });
        // Runs after the adapter is attached to the RecyclerView, so its notifyDataSetChanged
        // reaches the list.
        queryJson();
    }

    @Override
    protected void addListener() {
        binding.layoutTopVip.btnVip.setOnClickListener(this);
    }

    /**
     * Logged-out users are sent to login, and the early return stops the VIP route from also
     * opening.
     */
    @Override
    protected void onWidgetClick(View v) {
        if (v == binding.layoutTopVip.btnVip) {
            if (!LoginApplication.isLogin()){
                go(ClickLoginActivity.class);
                return;
            }
            go("/mine/VipActivity");
        }
    }

    /**
     * An empty result leaves the list and adapter untouched. Otherwise the items are appended
     * rather than replaced, so each call adds the full set again.
     */
    private void queryJson() {
        List<ToolBody> toolHomeList = ToolBody.getTools();
        if (!toolHomeList.isEmpty()) {
            toolBodys.addAll(toolHomeList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Returning true opts this fragment into the base class's EventBus binding, so refreshMember
     * receives user-refresh events.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }


}
