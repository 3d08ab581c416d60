// Stand-in for com.lxj.xpopup.core.PositionPopupView of XPopup 2.x (not served by any registry): a
// popup at a fixed place, the top centre of the screen (or below atView when one is given).
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class PositionPopupView extends BasePopupView {

    public PositionPopupView(Context context) {
        super(context);
    }

    @Override
    void place(FrameLayout.LayoutParams lp, ViewGroup host) {
        placeBelowAtView(lp, host);
    }
}
