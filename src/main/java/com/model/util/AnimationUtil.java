/*
 * Builds short hide and show animations that slide a view by its own height while fading it, plus
 * two helpers that fade a view's alpha in place. The four slide methods each pair a vertical
 * TranslateAnimation, measured as a fraction of the view's own height, with an AlphaAnimation of
 * the same 500 ms length, so the move and the fade finish together. They return the set without
 * starting it, so the caller has to run it on a view. fadeIn and fadeOut instead start a
 * ValueAnimator at once and write each frame's value into the view's alpha.
 */
package com.model.util;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

public class AnimationUtil {

    /**
     * 从控件所在位置移动到控件的底部
     *
     */
    public static AnimationSet moveToViewBottom() {
        // Passing true makes the children share the set's interpolator instead of each using its
        // own.
        AnimationSet mHiddenAction = new AnimationSet(true);
        // duration: 动画执行时间（单位：ms），fromY: 起始Y坐标，toYType: 结束坐标的类型，toYValue: 结束坐标
        TranslateAnimation mHiddenAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);

        mHiddenAnimation.setDuration(500);

        // Fades from opaque to transparent over the same 500 ms as the move. No fill-after is set,
        // so a caller that wants the view to stay hidden has to change its visibility itself.
        AlphaAnimation mHiddenAlpha = new AlphaAnimation(1, 0);
        mHiddenAlpha.setDuration(500);

        // 添加到动画集合里
        mHiddenAction.addAnimation(mHiddenAnimation);
        mHiddenAction.addAnimation(mHiddenAlpha);

        return mHiddenAction;
    }

    /**
     * 从控件所在位置移动到控件的顶部
     *
     */
    public static AnimationSet moveToViewTop() {
        AnimationSet mHiddenAction = new AnimationSet(true);
        // A target of -1.0 moves the view up by one full height of its own.
        TranslateAnimation mHiddenAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f);

        mHiddenAnimation.setDuration(500);

        AlphaAnimation mHiddenAlpha = new AlphaAnimation(1, 0);
        mHiddenAlpha.setDuration(500);

        mHiddenAction.addAnimation(mHiddenAnimation);
        mHiddenAction.addAnimation(mHiddenAlpha);

        return mHiddenAction;
    }

    /**
     * 从底部移动到控件所在位置
     */
    public static AnimationSet moveBottomToViewLocation() {
        AnimationSet mHiddenAction = new AnimationSet(true);
        // Starts one full height below the view's place and ends at 0, while the alpha below rises
        // from 0 to 1.
        TranslateAnimation mHiddenAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);

        mHiddenAnimation.setDuration(500);

        AlphaAnimation mHiddenAlpha = new AlphaAnimation(0, 1);
        mHiddenAlpha.setDuration(500);
        mHiddenAction.addAnimation(mHiddenAnimation);
        mHiddenAction.addAnimation(mHiddenAlpha);

        return mHiddenAction;
    }

    /**
     * 从顶部移动到控件所在位置
     */
    public static AnimationSet moveTopToViewLocation() {
        AnimationSet mHiddenAction = new AnimationSet(true);
        // Starts one full height above the view's place and slides down to it.
        TranslateAnimation mHiddenAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);

        mHiddenAnimation.setDuration(500);

        AlphaAnimation mHiddenAlpha = new AlphaAnimation(0, 1);
        mHiddenAlpha.setDuration(500);

        mHiddenAction.addAnimation(mHiddenAnimation);
        mHiddenAction.addAnimation(mHiddenAlpha);

        return mHiddenAction;
    }

    /**
     * The alpha is forced to 0 on the first frame even if the view was already visible, and
     * visibility is not touched, so a GONE view stays invisible.
     */
    public static void fadeIn(final View view) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1.0f);
        animator.setDuration(500);
        animator.addUpdateListener(animation -> {
            // The cast holds because ofFloat produces Float values.
            view.setAlpha((float) animation.getAnimatedValue());
        });
        animator.start();
    }

    /**
     * Ends at alpha 0 but leaves the view in the layout, where it can still receive touches.
     */
    public static void fadeOut(final View view) {
        ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0f);
        animator.setDuration(500);
        animator.addUpdateListener(animation -> {
            view.setAlpha((float) animation.getAnimatedValue());
        });
        animator.start();
    }

}
