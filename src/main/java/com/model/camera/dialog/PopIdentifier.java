/*
 * Bottom sheet that shows the first entry of a recognition result list: a title, a second line, an
 * image, a description and an optional link. Only response.get(0) is read, so the list must be
 * non-empty and that entry's baike_info non-null.
 */
package com.model.camera.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ScreenUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.model.camera.R;
import com.model.camera.databinding.PopIdentifierBinding;
import com.model.camera.network.entity.BdOcrBean;
import com.model.util.GlideUtils;
import com.model.util.RouteHelper;

import java.util.List;

public class PopIdentifier extends BottomPopupView {
    /**
     * Selects which result fields fill the title and the second line.
     */
    public int sid;
    public List<BdOcrBean.PictureResultDTO> response;
    public String path;

    public PopIdentifier(Context context, String path, int id, List<BdOcrBean.PictureResultDTO> response) {
        super(context);
        this.response = response;
        this.sid = id;
        this.path = path;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_identifier;
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at two thirds of the screen height; for example, 2400 px gives 1600 px.
        return ScreenUtils.getScreenHeight() * 2 / 3;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        PopIdentifierBinding binding = PopIdentifierBinding.bind(getPopupImplView());
        // For id 41 the keyword and root fields fill the two lines. Otherwise the name is the
        // title, and only id 42 fills the second line, with the calorie value per 100 g. Other ids
        // leave the second line as the layout sets it.
        if (sid == 41) {
            binding.tvName.setText(response.get(0).keyword);
            binding.tvRoot.setText(response.get(0).root);
        } else {
            binding.tvName.setText(response.get(0).name);
            if (sid == 42) {
                binding.tvRoot.setText("卡路里含量:" + response.get(0).calorie + "/100g");
            }
        }
        String url = response.get(0).baike_info.image_url;
        // With no remote image URL, the local picture at path is shown instead.
        if (TextUtils.isEmpty(url)) {
            GlideUtils.showImg(binding.imageIcon, path);
        } else {
            GlideUtils.showImg(binding.imageIcon, R.drawable.icon_default, url);
        }
        binding.tvContent.setText(response.get(0).baike_info.description);
        // The link row is hidden when there is no URL, so its click handler can only run when a
        // URL exists.
        if (TextUtils.isEmpty(response.get(0).baike_info.baike_url)) {
            binding.tvLink.setVisibility(GONE);
        } else {
            binding.tvLink.setVisibility(VISIBLE);
        }
        binding.tvLink.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The page title always comes from keyword, even for ids where name was shown as the
            // heading.
            bundle.putString("title", response.get(0).keyword);
            bundle.putString("url", response.get(0).baike_info.baike_url);
            RouteHelper.goWeb(bundle);
        });
        // Closing finishes the hosting activity, not just this popup.
        binding.imageClose.setOnClickListener(v -> getActivity().finish());
    }
}
