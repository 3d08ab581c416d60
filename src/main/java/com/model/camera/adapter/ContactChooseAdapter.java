/*
 * Feeds an indexed list with two kinds of row: title rows show a section's index text, and content
 * rows show a bean's name. Each kind has its own layout and a small holder that looks up its
 * TextView once.
 */
package com.model.camera.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.model.camera.R;
import com.model.camera.entity.ChooseTranslateBean;

import me.yokeyword.indexablerv.IndexableAdapter;

public class ContactChooseAdapter extends IndexableAdapter<ChooseTranslateBean> {
    /**
     * Built once from the constructor's context and reused for every row inflated.
     */
    private LayoutInflater mInflater;

    public ContactChooseAdapter(Context context) {
        super();
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_index_choose_contact, parent, false);
        return new IndexVH(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_choose_contact, parent, false);
        return new ContentVH(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        // The cast relies on title rows receiving the holders made by onCreateTitleViewHolder.
        IndexVH vh = (IndexVH) holder;
        vh.tv.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, ChooseTranslateBean entity) {
        // Content rows receive ContentVH holders, and only the bean's name field is shown.
        ContentVH vh = (ContentVH) holder;
        vh.tvName.setText(entity.name);
    }

    private static class IndexVH extends RecyclerView.ViewHolder {
        TextView tv;

        public IndexVH(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv_index);
        }
    }

    private static class ContentVH extends RecyclerView.ViewHolder {
        TextView tvName;

        public ContentVH(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
