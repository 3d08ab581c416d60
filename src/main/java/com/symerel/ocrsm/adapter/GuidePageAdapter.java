/*
 * Feeds a fixed list of ready-made views to a ViewPager, one page per view. Each view is its own
 * page key, so adding, removing and matching all work on the same list element.
 */
package com.symerel.ocrsm.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 *
 * @describe 指引页面adapter
 **/

public class GuidePageAdapter extends PagerAdapter {

    /**
     * May be null, in which case getCount reports zero pages and no page is created.
     */
    private final List<View> viewList;


    public GuidePageAdapter(List<View> viewLis) {
        this.viewList = viewLis;
    }

    @Override
    public int getCount() {
        return viewList != null ? viewList.size() : 0 ;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Returns the same view it adds, which is the object isViewFromObject later compares by
        // identity.
        container.addView(viewList.get(position));
        return viewList.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(viewList.get(position));
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
