/*
 * Bottom sheet offering two share targets, phone and more, and reporting the choice to a listener
 * as a ShareHelper.ShareType. When isPhoto is false, the phone option is hidden.
 */
package com.model.camera.dialog;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BottomPopupView;
import com.model.camera.R;
import com.model.camera.databinding.PopupChooseOutBinding;
import com.model.camera.util.ShareHelper;

public class SharePopup extends BottomPopupView {

    public SharePopupListener listener;
    public boolean isPhoto;

    public SharePopup(Context context, boolean isPhoto, SharePopupListener listener) {
        super(context);
        this.listener = listener;
        this.isPhoto = isPhoto;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_choose_out;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        PopupChooseOutBinding binding = PopupChooseOutBinding.bind(getPopupImplView());
        // For content that is not a photo, only the MORE option stays reachable.
        if (!isPhoto) {
            binding.outPhone.setVisibility(View.GONE);
        }
        binding.outPhone.setOnClickListener(view -> {
            // Dismissal is requested before the listener runs, so the listener acts while the
            // sheet is already closing.
            dismiss();
            if (listener != null) {
                listener.shareClick(ShareHelper.ShareType.PHONE);
            }
        });
        binding.outMore.setOnClickListener(view -> {
            dismiss();
            if (listener != null) {
                listener.shareClick(ShareHelper.ShareType.MORE);
            }
        });
    }

    public interface SharePopupListener {
        void shareClick(ShareHelper.ShareType type);
    }
}
