/*
 * Static helpers that show or hide the soft keyboard for a view and test whether a touch falls
 * outside an EditText. The two keyboard methods get the InputMethodManager from the view's context
 * and do nothing if it is missing.
 */
package com.model.util;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardsUtils {

    //显示软键盘
    public static void showKeyboard(View v){
        InputMethodManager imm= (InputMethodManager) v.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm!=null){
            // Focus is requested first because the input method shows the keyboard for the view
            // that holds focus.
            v.requestFocus();
            imm.showSoftInput(v, 0);
        }
    }

    /**
     * 隐藏软键盘
     */
    public static void hintKeyBoards(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 判断当前点击事件的位置是否在编辑框（EditText）区域外，即是否需要隐藏键盘
     */
    public static boolean isShouldHideKeyBord(View view, MotionEvent ev) {
        if (view instanceof EditText) {
            int[] leftTop = {0, 0};
            // 获取输入框当前的location位置
            view.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            // The bounds use strict inequalities, so a touch on an edge counts as outside; a
            // 300x50 field at (100,200) keeps the keyboard only for 100<x<400 and 200<y<250.
            if (ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom) {
                // 点击位置在EditText的区域，所以不需要隐藏键盘
                return false;
            } else {
                // 点击位置在EditText的区域外，所以需要隐藏键盘
                return true;
            }
        }
        //不是EditText直接返回false
        return false;
    }

}
