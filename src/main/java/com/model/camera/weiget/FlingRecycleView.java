/*
 * A RecyclerView that ignores fling gestures until setFlingAble(true) is called; while disabled,
 * fling returns false without asking the base class to start a fling.
 */
package com.model.camera.weiget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 用于控制需要的地方的列表快速滚动
 */
public class FlingRecycleView extends RecyclerView {
    /**
     * Starts false, so a new list ignores flings until a caller enables them.
     */
    private boolean mIsFlingAble = false;

    public FlingRecycleView(Context context) {
        super(context);
    }

    public FlingRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlingRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setFlingAble(boolean isFlingAble){
        mIsFlingAble = isFlingAble;
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        return mIsFlingAble ? super.fling(velocityX, velocityY) : false;
    }
}
