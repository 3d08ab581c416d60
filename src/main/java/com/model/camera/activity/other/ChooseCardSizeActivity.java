/*
 * Lets the user pick an ID photo size from two linked lists: a horizontal row of categories from
 * CardSizeBean.getIdPhotoSize(), and a vertical list of the sizes in the selected category. The
 * two lists share state through titleCurrent and the contents list, which is refilled in place
 * when a category is tapped. Tapping a size's camera button wraps that size in a BigBinder,
 * returns it to the caller as the activity result and closes the screen.
 */
package com.model.camera.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.model.camera.R;
import com.model.camera.databinding.ActivityCardSizeBinding;
import com.model.camera.entity.BigBinder;
import com.model.camera.entity.CardSizeBean;
import com.model.common.BaseAppActivity;
import com.model.util.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class ChooseCardSizeActivity extends BaseAppActivity<ActivityCardSizeBinding> {

    /**
     * Categories in display order; filled once in doInit before the adapters are built, because
     * initAdapter reads it.
     */
    private final List<CardSizeBean> cardsContents = new ArrayList<>();
    private BaseQuickAdapter<CardSizeBean, BaseViewHolder> titleAdapter;
    private BaseQuickAdapter<CardSizeBean.DetailDTO, BaseViewHolder> contentAdapter;
    /**
     * Index into cardsContents of the highlighted category; starts at the first one.
     */
    private int titleCurrent = 0;
    /**
     * Sizes shown in the lower list. The same list object is handed to contentAdapter, so it is
     * cleared and refilled rather than replaced.
     */
    private final List<CardSizeBean.DetailDTO> contents = new ArrayList<>();

    @Override
    protected void doInit() {
        // Must run before initAdapter, which seeds contents from the first category.
        cardsContents.addAll(CardSizeBean.getIdPhotoSize());
        initAdapter();
    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerSizeTitle.setLayoutManager(manager);
        titleAdapter = new BaseQuickAdapter<CardSizeBean, BaseViewHolder>(R.layout.item_card_size_title, cardsContents) {
            @Override
            protected void convert(BaseViewHolder helper, CardSizeBean item) {
                LinearLayout content = helper.getView(R.id.card_content);
                TextView name = helper.getView(R.id.item_name);
                ImageView image = helper.getView(R.id.item_image);

                // The highlight comes from comparing the row's position with titleCurrent. Only
                // positions 0 to 3 get an icon, each with a different drawable for the highlighted
                // and plain states.
                if (titleCurrent == getItemPosition(item)) {
                    content.setBackgroundResource(R.drawable.bg_btn_sure);
                    name.setTextColor(ChooseCardSizeActivity.this.getResources().getColor(R.color.colorWhite));
                    switch (getItemPosition(item)) {
                        case 0:
                            GlideUtils.showImg(image, R.drawable.ic_cun_normal);
                            break;
                        case 1:
                            GlideUtils.showImg(image, R.drawable.ic_visa_normal);
                            break;
                        case 2:
                            GlideUtils.showImg(image, R.drawable.ic_student);
                            break;
                        case 3:
                            GlideUtils.showImg(image, R.drawable.ic_paper_norma);
                            break;
                    }
                } else {
                    content.setBackground(null);
                    name.setTextColor(ChooseCardSizeActivity.this.getResources().getColor(R.color.color_333333));
                    switch (getItemPosition(item)) {
                        case 0:
                            GlideUtils.showImg(image, R.drawable.ic_cun_sel);
                            break;
                        case 1:
                            GlideUtils.showImg(image, R.drawable.ic_visa_sel);
                            break;
                        case 2:
                            GlideUtils.showImg(image, R.drawable.ic_student_sel);
                            break;
                        case 3:
                            GlideUtils.showImg(image, R.drawable.ic_paper_sel);
                            break;
                    }
                }

                name.setText(item.name);
            }
        };
        binding.recyclerSizeTitle.setAdapter(titleAdapter);

        // contentAdapter is assigned further down this method; this lambda only reads it on a tap,
        // which comes after initAdapter has finished.
        titleAdapter.setOnItemClickListener((adapter, view, position) -> {
            titleCurrent = position;
            // Redraws every title, so the old highlight is cleared as well as the new one drawn.
            titleAdapter.notifyDataSetChanged();
            contents.clear();
            contents.addAll(cardsContents.get(titleCurrent).detail);
            contentAdapter.notifyDataSetChanged();
        });

        // Guards an empty size table so get(0) cannot throw; in that case the size list starts
        // empty.
        if (!cardsContents.isEmpty()) {
            contents.addAll(cardsContents.get(0).detail);
        }
        binding.recyclerSizeContent.setLayoutManager(new LinearLayoutManager(mContext));
        contentAdapter = new BaseQuickAdapter<CardSizeBean.DetailDTO, BaseViewHolder>(R.layout.item_card_size_content, contents) {
            @Override
            protected void convert(BaseViewHolder helper, CardSizeBean.DetailDTO item) {

                helper.setText(R.id.item_name, item.name);
                // Joins width and height with an x, so a width of 25 and a height of 35 show as
                // "25x35".
                helper.setText(R.id.tv_size, item.sizeWidth + "x" + item.sizeHeight);
                helper.setText(R.id.tv_pixel, "像素：" + item.pixelWidth + "x" + item.pixelHeight + "px");
                helper.setText(R.id.tv_small, item.small);
                // Rows are recycled, so all four colour swatches are hidden first and only the
                // listed colours are shown again. For background entries white and blue, the white
                // and blue views show and red and gray stay gone. Unknown colour names are
                // ignored.
                helper.setGone(R.id.view_white, true);
                helper.setGone(R.id.view_gray, true);
                helper.setGone(R.id.view_red, true);
                helper.setGone(R.id.view_blue, true);
                for (int i = 0; i < item.background.size(); i++) {
                    switch (item.background.get(i).color) {
                        case "white":
                            helper.setGone(R.id.view_white, false);
                            break;
                        case "blue":
                            helper.setGone(R.id.view_blue, false);
                            break;
                        case "red":
                            helper.setGone(R.id.view_red, false);
                            break;
                        case "gray":
                            helper.setGone(R.id.view_gray, false);
                            break;
                        default:
                            break;
                    }
                }

                // Toggles the detail area: setGone receives true when the area is visible, which
                // hides it, and false when it is gone, which shows it.
                helper.getView(R.id.layout_content).setOnClickListener(view -> helper.setGone(R.id.layout_show, helper.getView(R.id.layout_show).getVisibility() == View.VISIBLE));

                // Returns the chosen size. The size goes into a BigBinder under the key
                // "bigBinder", and that Bundle goes under "resultKey", the same shape CropActivity
                // returns. The result code is RESULT_OK.
                helper.getView(R.id.go_camera).setOnClickListener(v -> {
                    Intent i = new Intent();
                    BigBinder bigBinder = new BigBinder();
                    bigBinder.setDtoitem(item);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("bigBinder", bigBinder);
                    i.putExtra("resultKey", bundle);
                    setResult(RESULT_OK, i);
                    finish();
                });
            }
        };
        binding.recyclerSizeContent.setAdapter(contentAdapter);

    }
}
