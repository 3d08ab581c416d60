// Stand-in for com.lxj.xpopup.core.BottomPopupView of XPopup 2.x (not served by any registry): a
// sheet along the bottom of the screen, full width unless getPopupWidth() says otherwise.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    void place(FrameLayout.LayoutParams lp, ViewGroup host) {
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        if (getPopupWidth() <= 0) {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }
}
