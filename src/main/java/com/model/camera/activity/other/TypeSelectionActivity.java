/*
 * Lists the secondary tool types of the category given by bigBinder's bid and starts a capture
 * flow for the chosen one. doInit fills the list from ToolBody and binds an adapter. doListener
 * attaches the click handler, which checks camera permission, builds a new BigBinder for the
 * chosen item and sends category 2 to the card description screen and the others to the photo
 * route.
 */
package com.model.camera.activity.other;

import android.os.Bundle;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.login.create.network.GetAppConfigNet;
import com.model.camera.R;
import com.model.camera.databinding.ActivityTypeSelectionBinding;
import com.model.camera.entity.BigBinder;
import com.model.camera.entity.ToolBody;
import com.model.camera.ui.activity.other.ScanCardDescActivity;
import com.model.common.BaseAppActivity;
import com.model.common.utils.common.CheckPermissions;
import com.model.util.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 类型选择
 */
public class TypeSelectionActivity extends BaseAppActivity<ActivityTypeSelectionBinding> {
    public BigBinder bigBinder;
    private BaseQuickAdapter adapter;
    List<ToolBody.SecondaryListBean> secondaryListBeans = new ArrayList<>();

    @Override
    protected void doInit() {
        // On a missing binder the screen closes before the adapter is created; doListener's null
        // check on adapter covers this case.
        if (bigBinder == null) {
            showToast("获取信息失败");
            finish();
            return;
        }
        setTitle(bigBinder.getTitle());
        // An unknown bid gives a null ToolBody, and the list then stays empty instead of failing.
        ToolBody toolBody = ToolBody.getToolBodyByID(bigBinder.getBid());
        if (toolBody != null) {
            secondaryListBeans.addAll(toolBody.getSecondaryList());
        }
        adapter = new BaseQuickAdapter<ToolBody.SecondaryListBean, BaseViewHolder>(R.layout.item_type_selection, secondaryListBeans) {
            @Override
            protected void convert(BaseViewHolder helper, ToolBody.SecondaryListBean item) {
                helper.setText(R.id.itemName,item.getName());
                helper.setText(R.id.itemDescribe,item.getDescribe());
                GlideUtils.showDrawableNameImg((ImageView) helper.getView(R.id.itemImage),item.getTopDrawableName());
            }
        };
        binding.typeSelRv.setAdapter(adapter);
    }

    @Override
    protected void doListener() {
        if (adapter == null) {
            return;
        }
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Nothing happens unless the camera permission check passes, so both navigation and
            // the click report depend on it.
            if (CheckPermissions.INSTANCE.checkCamera(mContext, view)){
                ToolBody.SecondaryListBean secondaryListBean = (ToolBody.SecondaryListBean) adapter.getItem(position);
                // This local binder shadows the field, and the this.bigBinder references below
                // read the incoming one. The new binder takes the item's name as both prefix and
                // title and its id as the sid, keeps the parent bid, and copies the item's number
                // limits.
                BigBinder bigBinder = new BigBinder();
                bigBinder.setPrefix(secondaryListBean.getName());
                bigBinder.setTitle(secondaryListBean.getName());
                bigBinder.setBid(this.bigBinder.getBid());
                bigBinder.setMaxNumber(secondaryListBean.getMaxNumber());
                bigBinder.setMinNumber(secondaryListBean.getMinNumber());
                bigBinder.setSid(secondaryListBean.getId());
                Bundle bundle = new Bundle();
                bundle.putParcelable("bigBinder",bigBinder);
                // Only category 2 goes through the card description screen first; every other bid
                // opens the photo screen directly with the same bundle.
                if (this.bigBinder.getBid() == 2){
                    go(ScanCardDescActivity.class,bundle);
                }else{
                    go("/camera/TakePicActivity",bundle);
                }
                GetAppConfigNet.uploadClick(mContext,secondaryListBean.getName());
            }
        });
    }
}
