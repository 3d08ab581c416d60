// Stand-in for me.yokeyword.indexablerv.IndexableLayout of IndexableRecyclerView (not served by any
// registry): a RecyclerView listing the adapter's items grouped under index titles. The index is the
// first letter of getFieldIndexBy() (pinyin initial for Chinese, by ICU's AlphabeticIndex); anything
// else goes under "#", listed last.
package me.yokeyword.indexablerv;

import android.content.Context;
import android.icu.text.AlphabeticIndex;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.Collator;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

public class IndexableLayout extends FrameLayout {
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_CONTENT = 1;
    /** setCompareMode value that keeps the given order inside each group. */
    private static final int MODE_NONE = 2;

    private final RecyclerView recyclerView;
    private final List<Object[]> rows = new ArrayList<>();
    private IndexableAdapter<IndexableEntity> adapter;
    private int compareMode;
    private boolean overlayCenter;

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    /** The letter overlay shown while scrolling by index sits in the centre. */
    public void setOverlayStyle_Center() {
        // Only a flag is set, because this stub draws no index bar and no letter overlay, whereas
        // IndexableRecyclerView shows the touched letter in a centred overlay.
        overlayCenter = true;
    }

    public void setCompareMode(int mode) {
        compareMode = mode;
        rebuild();
    }

    @SuppressWarnings("unchecked")
    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> indexableAdapter) {
        adapter = (IndexableAdapter<IndexableEntity>) indexableAdapter;
        adapter.onDataChanged = this::rebuild;
        recyclerView.setAdapter(new RowAdapter());
        rebuild();
    }

    /** Rows: {title String} or {entity, original position}. */
    private void rebuild() {
        if (adapter == null) {
            return;
        }
        AlphabeticIndex.ImmutableIndex<String> index = new AlphabeticIndex<String>(Locale.CHINESE)
                .addLabels(Locale.ENGLISH).buildImmutableIndex();
        Collator collator = Collator.getInstance(Locale.CHINESE);
        TreeMap<String, List<Integer>> groups = new TreeMap<>((a, b) ->
                a.equals(b) ? 0 : "#".equals(a) ? 1 : "#".equals(b) ? -1 : a.compareTo(b));
        List<IndexableEntity> datas = adapter.datas;
        for (int i = 0; i < datas.size(); i++) {
            String field = datas.get(i).getFieldIndexBy();
            String label = field == null || field.isEmpty() ? "#"
                    : index.getBucket(index.getBucketIndex(field)).getLabel();
            if (label.length() != 1 || label.charAt(0) < 'A' || label.charAt(0) > 'Z') {
                label = "#";
            }
            groups.computeIfAbsent(label, k -> new ArrayList<>()).add(i);
        }
        rows.clear();
        for (String label : groups.keySet()) {
            List<Integer> members = groups.get(label);
            if (compareMode != MODE_NONE) {
                members.sort((x, y) -> collator.compare(String.valueOf(datas.get(x).getFieldIndexBy()),
                        String.valueOf(datas.get(y).getFieldIndexBy())));
            }
            rows.add(new Object[]{label});
            for (int i : members) {
                rows.add(new Object[]{datas.get(i), i});
            }
        }
        RecyclerView.Adapter<?> rv = recyclerView.getAdapter();
        if (rv != null) {
            rv.notifyDataSetChanged();
        }
    }

    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            return rows.get(position).length == 1 ? TYPE_TITLE : TYPE_CONTENT;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_TITLE) {
                return adapter.onCreateTitleViewHolder(parent);
            }
            RecyclerView.ViewHolder holder = adapter.onCreateContentViewHolder(parent);
            holder.itemView.setOnClickListener(v -> {
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION && adapter.contentClickListener != null) {
                    Object[] row = rows.get(pos);
                    adapter.contentClickListener.onItemClick(v, (Integer) row[1], pos, (IndexableEntity) row[0]);
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Object[] row = rows.get(position);
            if (row.length == 1) {
                adapter.onBindTitleViewHolder(holder, (String) row[0]);
            } else {
                adapter.onBindContentViewHolder(holder, (IndexableEntity) row[0]);
            }
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
