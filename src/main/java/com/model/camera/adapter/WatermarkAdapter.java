/*
 * Keeps one selected index over a list of ARGB colour ints and draws each one as a circle built in
 * code, with no item layout. The click handler set up in the constructor moves that index, asks
 * for every row to be redrawn and then reports the tap. convert picks the ring style by comparing
 * each holder's position with the index. A horizontal layout manager is set on attach only if the
 * RecyclerView has none, so a manager set elsewhere is kept.
 */
package com.model.camera.adapter;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Row of round colour swatches for the watermark text; the chosen one is ringed. Tapping a swatch
 * selects it and tells the OnItemSelectedListener its position.
 */
public class WatermarkAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    /** Watermark text colours (ARGB); the first is the default. */
    public static final List<Integer> colorList = Arrays.asList(
            0xFF999999, 0xFF000000, 0xFFFFFFFF, 0xFFE53935, 0xFFFB8C00,
            0xFFFDD835, 0xFF43A047, 0xFF1E88E5, 0xFF8E24AA);

    /**
     * Position of the ringed swatch; it starts at 0, so the first colour shows as chosen before
     * any tap.
     */
    private int selected = 0;
    /**
     * May stay null; taps then still move the ring but nobody is told.
     */
    private OnItemSelectedListener onItemSelectedListener;

    public WatermarkAdapter(List<Integer> colors) {
        // Layout id 0 works because onCreateDefViewHolder builds the view itself; the ArrayList
        // copy keeps later changes to the caller's list out of the adapter's data.
        super(0, new ArrayList<>(colors));
        setOnItemClickListener((adapter, view, position) -> {
            selected = position;
            // Rebinding every row lets the old swatch lose its thick ring while the new one gains
            // it; refreshing only the tapped row would leave two rings.
            notifyDataSetChanged();
            if (onItemSelectedListener != null) {
                // The listener gets the adapter position, so it can read the colour from the same
                // data at that index.
                onItemSelectedListener.onItemSelected(position);
            }
        });
    }

    /**
     * Replaces any earlier listener; null turns notifications off.
     */
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // A null check keeps a manager from XML or code; the row is not reversed.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false));
        }
    }

    /**
     * The swatch is a plain view sized in code, so no item layout is needed.
     */
    @NonNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 28dp circle plus 6dp on every side, so each swatch takes 40dp of row width.
        int size = ConvertUtils.dp2px(28);
        int margin = ConvertUtils.dp2px(6);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.setMargins(margin, margin, margin, margin);
        View swatch = new View(parent.getContext());
        swatch.setLayoutParams(params);
        return createBaseViewHolder(swatch);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Integer color) {
        // Example: after a tap on position 3, only the holder at layout position 3 gets a 3dp blue
        // ring, and every other circle gets a 1dp light-grey one.
        boolean isSelected = holder.getLayoutPosition() == selected;
        // Each bind makes a new drawable, so recycled views share no drawable state.
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(color);
        circle.setStroke(ConvertUtils.dp2px(isSelected ? 3 : 1), isSelected ? 0xFF2C7CF6 : 0xFFDDDDDD);
        holder.itemView.setBackground(circle);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }
}
