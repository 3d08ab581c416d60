// Stand-in for com.lxj.xpopup.core.FullScreenDialog of XPopup 2.x (not served by any registry): the
// window a popup is hosted in, reachable through BasePopupView.dialog. Here the popup sits directly
// in the activity's content, so dismissing its "dialog" removes the popup.
package com.lxj.xpopup.core;

public class FullScreenDialog {
    private final BasePopupView popupView;

    FullScreenDialog(BasePopupView popupView) {
        this.popupView = popupView;
    }

    public void dismiss() {
        popupView.dismiss();
    }
}
