// Stand-in for com.lxj.xpopup.interfaces.OnCancelListener of XPopup 2.x (not served by any registry).
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
