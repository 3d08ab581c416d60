// Stand-in for com.hjq.bar.OnTitleBarListener of TitleBar 9+/10 (not served by any registry): click
// callbacks of the bar's three parts, each optional.
package com.hjq.bar;

public interface OnTitleBarListener {
    default void onLeftClick(TitleBar titleBar) {
    }

    default void onTitleClick(TitleBar titleBar) {
    }

    default void onRightClick(TitleBar titleBar) {
    }
}
