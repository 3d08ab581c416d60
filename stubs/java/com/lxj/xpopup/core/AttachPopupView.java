// Stand-in for com.lxj.xpopup.core.AttachPopupView of XPopup 2.x (not served by any registry): a
// popup that opens just below the view given to XPopup.Builder.atView.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AttachPopupView extends BasePopupView {

    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    void place(FrameLayout.LayoutParams lp, ViewGroup host) {
        placeBelowAtView(lp, host);
    }
}
