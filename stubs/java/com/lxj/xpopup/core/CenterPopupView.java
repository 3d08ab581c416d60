// Stand-in for com.lxj.xpopup.core.CenterPopupView of XPopup 2.x (not served by any registry): a
// popup centred on the screen, at most 80% of its width.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    void place(FrameLayout.LayoutParams lp, ViewGroup host) {
        // centred is the default
    }

    @Override
    int maxWidth(int hostWidth) {
        return (int) (hostWidth * 0.8f);
    }
}
