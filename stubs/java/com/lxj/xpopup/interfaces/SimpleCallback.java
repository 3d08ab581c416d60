// Stand-in for com.lxj.xpopup.interfaces.SimpleCallback of XPopup 2.x (not served by any registry):
// an XPopupCallback with the default answers, to override selectively.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public class SimpleCallback implements XPopupCallback {
    @Override
    public boolean onBackPressed(BasePopupView popupView) {
        return false;
    }
}
