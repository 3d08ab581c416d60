/*
 * Lets a screen expose its TitleBar and receive that bar's click callbacks through
 * OnTitleBarListener. obtainTitleBar() searches a view tree for the bar and returns null for a
 * null group or when no TitleBar is found.
 */
package com.model.manage;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

/**
 * A screen with a TitleBar whose clicks it handles.
 */
public interface TitleBarAction extends OnTitleBarListener {

    @Nullable
    TitleBar getTitleBar();

    /**
     * The first TitleBar inside group (depth first), or null.
     */
    default TitleBar obtainTitleBar(ViewGroup group) {
        if (group == null) {
            return null;
        }
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i);
            if (view instanceof TitleBar) {
                return (TitleBar) view;
            }
            if (view instanceof ViewGroup) {
                // Recursing before moving to the next sibling makes the search depth first, so a
                // bar nested inside an earlier child wins over one that sits directly under a
                // later child.
                TitleBar titleBar = obtainTitleBar((ViewGroup) view);
                if (titleBar != null) {
                    return titleBar;
                }
            }
        }
        return null;
    }
}
