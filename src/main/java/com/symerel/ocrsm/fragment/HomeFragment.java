/*
 * Builds the home screen: a grid of tool shortcuts, a membership banner and title that reflect the
 * user's login and VIP state, and buttons that open document, word, PDF and album import flows.
 * initViewsAndEvents fills the grid once and sets the banner. Later login or membership events on
 * the bus re-run refreshUser on the main thread. Some tool IDs are routed specially: one needs
 * camera permission, and others open a confirmation dialog before the AR screen, which itself
 * checks login, VIP and camera permission.
 */
package com.symerel.ocrsm.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.login.create.activity.ClickLoginActivity;
import com.login.create.base.LoginApplication;
import com.login.create.network.GetAppConfigNet;
import com.login.create.network.entity.EventConstant;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.model.camera.activity.measure.MeasureStartActivity;
import com.model.camera.entity.BigBinder;
import com.model.camera.entity.ToolBody;
import com.model.common.EventBean;
import com.model.common.base.fragment.BaseFragment;
import com.model.common.utils.common.CheckPermissions;
import com.model.mine.activity.VipActivity;
import com.model.util.GlideUtils;
import com.model.util.PictureUtils;
import com.model.util.RouteHelper;
import com.symerel.ocrsm.R;
import com.symerel.ocrsm.base.MyApplication;
import com.symerel.ocrsm.databinding.FragmentHomeBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import live.activity.CheckArActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment<FragmentHomeBinding> {

    /**
     * Raw adapter type over homeToolBodys; queryJson must run after it is assigned because it
     * calls notifyDataSetChanged on it.
     */
    private BaseQuickAdapter topAdapter;
    private final List<ToolBody> homeToolBodys = new ArrayList<>();

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMember(EventBean<Object> event) {
        if (event.type == EventConstant.REFRESH_USER || event.type == 257) {
            refreshUser();
        }
    }

    @Override
    protected void initViewsAndEvents() {
        initAdapter();
        refreshUser();
    }

    /**
     * Sets up three banner states: VIP with type 99, other VIP members, and the buy-membership
     * state. The non-VIP branch and the logged-out branch set exactly the same views.
     */
    private void refreshUser() {
        if (MyApplication.isLogin()) {
            if (MyApplication.isVip()) {
                //终身会员,隐藏顶部会员栏
                if (MyApplication.getUser_2().user.type == 99) {
                    binding.homeTopVip.setVisibility(View.GONE);
                    binding.titleVip.setText("终身会员");
                } else {
                    binding.homeTopVip.setVisibility(View.VISIBLE);
                    binding.layoutTopVip.tvMemberEnd.setVisibility(View.GONE);
                    binding.layoutTopVip.layoutMember.setVisibility(View.VISIBLE);
                    binding.layoutTopVip.tvMemberType.setText(MyApplication.getUser_2().user.vip_type);
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    // vip_endtime is multiplied by 1000L before being formatted as milliseconds,
                    // so the stored value is treated as seconds; the long literal also keeps the
                    // product from overflowing int.
                    binding.layoutTopVip.tvMemberTimer.setText(TimeUtils.millis2String(MyApplication.getUser_2().user.vip_endtime * 1000L, sdf));
                    binding.layoutTopVip.btnVip.setVisibility(View.VISIBLE);
                    binding.layoutTopVip.btnVip.setText("立即续费");
                    binding.titleVip.setText(MyApplication.getUser_2().user.vip_type);
                }
            } else {
                binding.homeTopVip.setVisibility(View.VISIBLE);
                binding.layoutTopVip.tvMemberEnd.setVisibility(View.VISIBLE);
                binding.layoutTopVip.tvMemberEnd.setText("终身会员 限时优惠");
                binding.layoutTopVip.layoutMember.setVisibility(View.GONE);
                binding.layoutTopVip.btnVip.setVisibility(View.VISIBLE);
                binding.layoutTopVip.btnVip.setText("立即购买");
                binding.layoutTopVip.layoutMemberEnd.setVisibility(View.GONE);
                binding.titleVip.setText("开通会员");
            }
        } else {
            binding.homeTopVip.setVisibility(View.VISIBLE);
            binding.layoutTopVip.tvMemberEnd.setVisibility(View.VISIBLE);
            binding.layoutTopVip.tvMemberEnd.setText("终身会员 限时优惠");
            binding.layoutTopVip.layoutMember.setVisibility(View.GONE);
            binding.layoutTopVip.btnVip.setVisibility(View.VISIBLE);
            binding.layoutTopVip.btnVip.setText("立即购买");
            binding.layoutTopVip.layoutMemberEnd.setVisibility(View.GONE);
            binding.titleVip.setText("开通会员");
        }
    }

    /**
     * type is passed unchanged to CheckArActivity as the "type" extra; the grid passes 1 or 2
     * depending on the tool ID.
     */
    private void showArDialog(final int type) {
        final Dialog mDialog = new Dialog(getContext(), R.style.customDialog_new);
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
                // Commit is gated in order: login, then VIP, then camera permission. A failed
                // check routes to the login or VIP screen, or simply does not start the activity.
                // The dialog is dismissed on every commit path.
                if (MyApplication.isLogin()) {
                    if (MyApplication.isVip()) {
                        if (CheckPermissions.INSTANCE.checkCamera(getContext(), v)) {
                            Intent intent = new Intent(new Intent(getContext(), CheckArActivity.class));
                            intent.putExtra("type", type);
                            getContext().startActivity(intent);
                        }
                    } else {
                        go(VipActivity.class);
                    }
                } else {
                    go(ClickLoginActivity.class);
                }
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }

    private void initAdapter() {
        topAdapter = new BaseQuickAdapter<ToolBody, BaseViewHolder>(R.layout.item_tool_home, homeToolBodys) {
            @Override
            protected void convert(BaseViewHolder holder, ToolBody toolBody) {
                holder.setText(R.id.itemName, toolBody.getName());
                GlideUtils.showDrawableNameImg((ImageView) holder.getView(R.id.itemImage), toolBody.getTopDrawableName());
            }
        };
        binding.idHomeFunctionRv.setAdapter(topAdapter);
        // The tool is looked up by position in homeToolBodys, the adapter's own list. Each special
        // ID records the click through uploadClick before navigating; every other ID is handed to
        // ToolBody.showActivity.
        topAdapter.setOnItemClickListener((adapter, view, position) -> {
            ToolBody toolBody = homeToolBodys.get(position);
            if (toolBody.getId() == 23) {
                // For this tool, both the click upload and the navigation happen only when the
                // camera check passes.
                if (CheckPermissions.INSTANCE.checkCamera(mContext, view)) {
                    GetAppConfigNet.uploadClick(mContext, toolBody.getName());
                    go(MeasureStartActivity.class);
                }
            } else if (toolBody.getId() == 77) {
                GetAppConfigNet.uploadClick(mContext, toolBody.getName());
                showArDialog(1);
            } else if (toolBody.getId() == 78 || toolBody.getId() == 79) {
                GetAppConfigNet.uploadClick(mContext, toolBody.getName());
                showArDialog(2);
            } else {
                ToolBody.showActivity(mContext, toolBody, view);
            }
        });
        queryJson();
    }

    private void queryJson() {
        // Appends the home tools to the list without clearing it first; an empty result leaves the
        // grid as it is.
        List<ToolBody> homes = ToolBody.getHomes();
        if (!homes.isEmpty()) {
            homeToolBodys.addAll(homes);
            topAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void addListener() {
        // Each view registered here is handled in onWidgetClick, which matches the clicked view by
        // identity.
        binding.homeFileNoLogin.tvGoLogin.setOnClickListener(this);
        binding.documentImport.setOnClickListener(this);
        binding.albumImport.setOnClickListener(this);

        binding.layoutTopVip.btnVip.setOnClickListener(this);
        binding.layoutGetWord.setOnClickListener(this);
        binding.idHomePdf.setOnClickListener(this);
        binding.titleVip.setOnClickListener(this);
    }

    @Override
    protected void onWidgetClick(View v) {
        if (v == binding.homeFileNoLogin.tvGoLogin) {
            RouteHelper.goLogin();
        }
        if (v == binding.layoutTopVip.btnVip) {
            // Banner button: a user who is not logged in goes to login; any logged-in user goes to
            // the VIP page, for renewal or for purchase.
            if (!LoginApplication.isLogin()) {
                go(ClickLoginActivity.class);
            } else {
                go("/mine/VipActivity");
            }
        }
        if (v == binding.titleVip) {
            // Title tap: a logged-in VIP member gets no action; only logged-out users and non-VIP
            // users are routed.
            if (!LoginApplication.isLogin()) {
                go(ClickLoginActivity.class);
            } else {
                if (!LoginApplication.isVip()) {
                    go("/mine/VipActivity");
                }
            }
        }
        // Each shortcut opens its tool only if the ID lookup returns a tool; a null result ignores
        // the click.
        if (v == binding.documentImport) {
            ToolBody toolBodyByID = ToolBody.getToolBodyByID(12);
            if (toolBodyByID != null) {
                ToolBody.showActivity(mContext, toolBodyByID, v);
            }
        }
        if (v == binding.layoutGetWord) {
            ToolBody toolBodyByID = ToolBody.getToolBodyByID(3);
            if (toolBodyByID != null) {
                ToolBody.showActivity(mContext, toolBodyByID, v);
            }
        }
        if (v == binding.idHomePdf) {
            ToolBody toolBodyByID = ToolBody.getToolBodyByID(1);
            if (toolBodyByID != null) {
                ToolBody.showActivity(mContext, toolBodyByID, v);
            }
        }
        if (v == binding.albumImport) {
            // Unlike the file screen, this opens the picker without a picture permission check
            // first. Compressed paths are preferred, and the result is packed into a BigBinder
            // with bid 1 for the edit route.
            PictureUtils.chooseSingleCropPic(mContext, 10, 1, new OnResultCallbackListener<LocalMedia>() {
                @Override
                public void onResult(ArrayList<LocalMedia> result) {
                    if (!result.isEmpty()) {
                        List<String> pathList = new ArrayList<>();
                        for (LocalMedia media : result) {
                            pathList.add(media.isCompressed() ? media.getCompressPath() : media.getRealPath());
                        }
                        BigBinder bigBinder = new BigBinder();
                        bigBinder.setPrefix("图片导入");
                        bigBinder.setBid(1);
                        bigBinder.setPathList(pathList);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("bigBinder", bigBinder);
                        go("/camera/EditActivity", bundle);
                    }
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

}
