// Stand-in for com.lxj.xpopup.interfaces.XPopupCallback of XPopup 2.x (not served by any registry):
// the popup's back-key hook, the one callback the app uses.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface XPopupCallback {
    /** Return true when the back press was handled; false lets the popup dismiss itself. */
    boolean onBackPressed(BasePopupView popupView);
}
