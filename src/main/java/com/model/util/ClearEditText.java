/*
 * Adds a clear icon to an EditText, drawn in the right compound drawable slot and shown only while
 * the field has focus and holds text. The focus listener stores hasFocus, and onTextChanged reads
 * it, so typing toggles the icon and fires OnTextChangedListener only while the field is focused.
 * A finger lifted inside the icon's area empties the text and calls OnCleanTextListener. The
 * icon's bounds are fixed at 20 dp square because it is set with setCompoundDrawables, which uses
 * the drawable's own bounds.
 */
package com.model.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * 带删除的EditText
 */
public class ClearEditText extends EditText implements View.OnFocusChangeListener, TextWatcher {
    /**
     * 删除按钮
     */
    private Drawable mClearDrawable;
    /**
     * 控件是否有焦点
     */
    private boolean hasFocus;

    public ClearEditText(Context context) {
        // Chains to the three-argument constructor with the editTextStyle attribute, so the normal
        // EditText styling still applies.
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }


    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        //获取EditText的DrawableRight,假如没有设置我们就使用默认的图片
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = getResources().getDrawable(R.drawable.input_delete_ic);
        }
        // Bounds are required because setCompoundDrawables draws at the drawable's existing
        // bounds. On a density of 3.0 this makes a 60x60 px icon.
        mClearDrawable.setBounds(0, 0, dp2px(20), dp2px(20));
        //默认设置隐藏图标
        setClearIconVisible(false);
        //设置焦点改变的监听
        setOnFocusChangeListener(this);
        //设置输入框里面内容发生改变的监听
        addTextChangedListener(this);
    }

    /**
     * 因为我们不能直接给EditText设置点击事件，所以我们用记住我们按下的位置来模拟点击事件
     * 当我们抬起的位置 在  EditText的宽度 - 图标到控件右边的间距 - 图标的宽度 和
     * EditText的宽度 - 图标到控件右边的间距之间，且竖直方向落在图标范围内，我们就算点击了图标
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // The right slot is null while the icon is hidden, so touches then pass straight
                // through.
                if (getCompoundDrawables()[2] != null) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    // Centres the icon vertically. With a height of 120 and an icon height of 60,
                    // top is 30 and y must fall strictly between 30 and 90.
                    int top = (getHeight() - getCompoundDrawables()[2].getBounds().height()) / 2;
                    // getTotalPaddingRight includes the drawable's width and its padding. With a
                    // width of 600, a right padding of 20 and a 60 px icon with no drawable
                    // padding, x must lie between 520 and 580.
                    boolean isInnerWidth = (x > (getWidth() - getTotalPaddingRight()) &&
                            (x < ((getWidth() - getPaddingRight()))));
                    boolean isInnerHeight = (y > top && y < (top + getCompoundDrawables()[2].getBounds().height()));

                    if (isInnerWidth && isInnerHeight) {
                        // Emptying the text triggers onTextChanged, which hides the icon and
                        // notifies the text listener while the field is focused.
                        setText("");
                        if(onCleanTextListener!=null){
                            onCleanTextListener.onClean();
                        }
                    }
                }
                break;
        }

        // Still hands the event to the superclass, so cursor placement and focus keep working
        // after a clear.
        return super.onTouchEvent(event);
    }


    /**
     * 当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Another call to setOnFocusChangeListener on this view replaces this listener, and the
        // icon would then stop following focus.
        this.hasFocus = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    /**
     * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
     *
     * @param visible 是否显示
     */
    protected void setClearIconVisible(boolean visible) {
        // Hides the icon by passing null for the right slot and keeps the left, top and bottom
        // drawables as they are.
        Drawable right = visible ? mClearDrawable : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1],
                right,
                getCompoundDrawables()[3]);
    }

    /**
     * 当输入框里面内容发生变化的时候回调的方法
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int count,
                              int after) {
        // Changes made while the field is unfocused, such as a programmatic setText, neither show
        // the icon nor notify the listener.
        if(hasFocus) {
            setClearIconVisible(s.length() > 0);
            if (mTextChangedListener != null) {
                mTextChangedListener.onChanged();
            }
        }
    }

    /**
     * 当输入框里面内容发生变化的时候回调的方法
     */
    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 当输入框里面内容发生变化的时候回调的方法
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    private OnCleanTextListener onCleanTextListener;

    public void setOnCleanTextListener(OnCleanTextListener onCleanTextListener) {
        this.onCleanTextListener = onCleanTextListener;
    }

    /**
     * 监听删除事件
     */
    public interface OnCleanTextListener {
        void onClean();
    }

    private OnTextChangedListener mTextChangedListener;

    public void setTextChangedListener(OnTextChangedListener mTextChangedListener) {
        this.mTextChangedListener = mTextChangedListener;
    }

    public interface OnTextChangedListener {
        void onChanged();
    }

    private int dp2px(float dp){
        // Uses the system display density and adds 0.5 to round to the nearest pixel.
        return (int) (dp*Resources.getSystem().getDisplayMetrics().density+0.5F);
    }


}
