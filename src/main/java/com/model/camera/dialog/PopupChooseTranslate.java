/*
 * Bottom sheet listing translation languages read from the bundled asset translate.json. Tapping
 * an entry passes its ChooseTranslateBean to the listener and closes the sheet.
 */
package com.model.camera.dialog;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.model.camera.R;
import com.model.camera.adapter.ContactChooseAdapter;
import com.model.camera.databinding.PopupChooseTranslateBinding;
import com.model.camera.entity.ChooseTranslateBean;

import java.nio.charset.StandardCharsets;

public class PopupChooseTranslate extends BottomPopupView {
    public PopupChooseTranslateClickListener listener;

    public PopupChooseTranslate(Context context, PopupChooseTranslateClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_choose_translate;
    }

    @Override
    protected int getMaxHeight() {
        // Limits the sheet to two thirds of the screen height.
        return ScreenUtils.getScreenHeight() * 2 / 3;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        PopupChooseTranslateBinding binding = PopupChooseTranslateBinding.bind(getPopupImplView());
        binding.indexLayout.setLayoutManager(new LinearLayoutManager(getContext()));
        ContactChooseAdapter adapter = new ContactChooseAdapter(getContext());
        binding.indexLayout.setAdapter(adapter);
        binding.indexLayout.setOverlayStyle_Center();
        // Reads the whole asset as UTF-8 and has Gson parse it as a JSON array into a list of
        // ChooseTranslateBean. This happens synchronously during onCreate.
        adapter.setDatas(GsonUtils.fromJson(ResourceUtils.readAssets2String("translate.json", StandardCharsets.UTF_8.toString()), GsonUtils.getListType(ChooseTranslateBean.class)));
        binding.indexLayout.setCompareMode(0);
        // The listener is optional, and the sheet is dismissed after every tap whether or not one
        // is set.
        adapter.setOnItemContentClickListener((view, viewType, position, contactBean) -> {
            if (listener != null) {
                listener.OnItemContentClickListener(contactBean);
            }
            dismiss();
        });
    }

    public interface PopupChooseTranslateClickListener {
        void OnItemContentClickListener(ChooseTranslateBean outBean);
    }
}
