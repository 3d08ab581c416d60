// Stand-in for com.lxj.xpopup.interfaces.OnConfirmListener of XPopup 2.x (not served by any registry).
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
