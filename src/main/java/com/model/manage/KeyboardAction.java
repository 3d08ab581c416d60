/*
 * Gives any implementing class default methods that show, hide or toggle the soft keyboard for a
 * view. Each method reaches the InputMethodManager through the view's context and returns quietly
 * when the view or the service is null.
 */
package com.model.manage;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * desc:键盘管理
 */
public interface KeyboardAction {

    /**
     * 显示键盘
     */
    default void showKeyboard(View v) {

        if (null == v) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null == imm) {
            return;
        }

        // SHOW_IMPLICIT marks the request as not made by an explicit user action, so the system
        // may decline it; the view normally needs focus.
        imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 隐藏键盘
     */
    default void hideKeyboard(View v) {

        if (null == v) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null == imm) {
            return;
        }

        // The window token ties the request to the view's window; HIDE_NOT_ALWAYS does not hide a
        // keyboard opened with SHOW_FORCED.
        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 自动判断键盘当前状态
     */
    default void toggleSoftInput(View v) {

        if (null == v) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null == imm) {
            return;
        }

        imm.toggleSoftInput(0, 0);
    }
}
