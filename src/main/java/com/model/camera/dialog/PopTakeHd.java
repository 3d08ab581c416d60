/*
 * Attached popup for choosing one of four capture quality codes, saved in the key-value store
 * under "TAKE_HD_QUALITY". onCreate reads the saved code, with 4 as the default, and marks the
 * matching row as selected. Each row's click handler stores its code, leaves only its own row
 * selected and dismisses. The 1024 option first requires the user to be logged in and a VIP.
 */
package com.model.camera.dialog;

import android.content.Context;

import com.lxj.xpopup.core.AttachPopupView;
import com.model.camera.R;
import com.model.camera.databinding.PopTakeHdBinding;
import com.model.common.base.CommonApplication;
import com.model.util.KVUtils;
import com.model.util.RouteHelper;

public class PopTakeHd extends AttachPopupView {
    /**
     * Holds the code of the current choice; 4 is used until the stored value is read.
     */
    private int chooseQuality = 4;

    public PopTakeHd(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_take_hd;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        PopTakeHdBinding binding = PopTakeHdBinding.bind(getPopupImplView());
        chooseQuality = KVUtils.get().getInt("TAKE_HD_QUALITY", 4);
        // A stored code outside 1024, 4, 3 and 1 leaves no row selected.
        binding.layoutUltra.setSelected(chooseQuality == 1024);
        binding.layoutHigh.setSelected(chooseQuality == 4);
        binding.layoutLargeImage.setSelected(chooseQuality == 3);
        binding.layoutProvincialFlow.setSelected(chooseQuality == 1);
        binding.layoutUltra.setOnClickListener(v -> {
            // A logged-out user is sent to login, and a logged-in non-VIP to the VIP page. In both
            // cases nothing is saved and the popup stays open.
            if (!CommonApplication.isLogin()) {
                RouteHelper.go("/mine/LoginActivity");
                return;
            }
            if (!CommonApplication.isVip()) {
                RouteHelper.goVip();
                return;
            }
            chooseQuality = 1024;
            // Saving before dismiss means the next time the popup opens, and anything else that
            // reads this key, sees the new code.
            KVUtils.get().putInt("TAKE_HD_QUALITY", chooseQuality);
            binding.layoutUltra.setSelected(true);
            binding.layoutHigh.setSelected(false);
            binding.layoutLargeImage.setSelected(false);
            binding.layoutProvincialFlow.setSelected(false);
            dismiss();
        });
        binding.layoutHigh.setOnClickListener(v -> {
            // The other three options apply with no login or VIP check.
            chooseQuality = 4;
            KVUtils.get().putInt("TAKE_HD_QUALITY", chooseQuality);
            binding.layoutUltra.setSelected(false);
            binding.layoutHigh.setSelected(true);
            binding.layoutLargeImage.setSelected(false);
            binding.layoutProvincialFlow.setSelected(false);
            dismiss();
        });
        binding.layoutLargeImage.setOnClickListener(v -> {
            chooseQuality = 3;
            KVUtils.get().putInt("TAKE_HD_QUALITY", chooseQuality);
            binding.layoutUltra.setSelected(false);
            binding.layoutHigh.setSelected(false);
            binding.layoutLargeImage.setSelected(true);
            binding.layoutProvincialFlow.setSelected(false);
            dismiss();
        });
        binding.layoutProvincialFlow.setOnClickListener(v -> {
            chooseQuality = 1;
            KVUtils.get().putInt("TAKE_HD_QUALITY", chooseQuality);
            binding.layoutUltra.setSelected(false);
            binding.layoutHigh.setSelected(false);
            binding.layoutLargeImage.setSelected(false);
            binding.layoutProvincialFlow.setSelected(true);
            dismiss();
        });
    }
}
