package com.model.camera.util;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns a RecyclerView whose items fill it into a pager: a fling or drag settles on one whole
 * item, and the listener hears the index of the page it settled on.
 */
public class PagingScrollHelper {

    private RecyclerView recyclerView;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private onPageChangeListener listener;
    /** Last page reported to the listener. */
    private int currentPage = 0;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                reportPage();
            }
        }
    };

    public void setUpRecycleView(RecyclerView recycleView) {
        if (recycleView == null || recycleView == this.recyclerView) {
            return;
        }
        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(scrollListener);
        }
        this.recyclerView = recycleView;
        snapHelper.attachToRecyclerView(recycleView);
        recycleView.addOnScrollListener(scrollListener);
    }

    public void setOnPageChangeListener(onPageChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Gives the list a horizontal layout manager when it has none yet and starts again at page 0.
     */
    public void updateLayoutManger() {
        if (recyclerView == null) {
            return;
        }
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false));
        }
        currentPage = 0;
    }

    /**
     * Scrolls to the page; the listener hears it once the scroll has settled there.
     */
    public void scrollToPosition(int position) {
        if (recyclerView == null || position < 0 || position >= getPageCount()) {
            return;
        }
        recyclerView.smoothScrollToPosition(position);
    }

    /**
     * Every item is one page.
     */
    public int getPageCount() {
        if (recyclerView == null || recyclerView.getAdapter() == null) {
            return 0;
        }
        return recyclerView.getAdapter().getItemCount();
    }

    private void reportPage() {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        View snapView = snapHelper.findSnapView(layoutManager);
        if (snapView == null) {
            return;
        }
        int page = layoutManager.getPosition(snapView);
        if (page != RecyclerView.NO_POSITION && page != currentPage) {
            currentPage = page;
            if (listener != null) {
                listener.onPageChange(page);
            }
        }
    }

    public interface onPageChangeListener {
        void onPageChange(int index);
    }
}
