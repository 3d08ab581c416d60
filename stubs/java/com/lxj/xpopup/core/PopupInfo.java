// Stand-in for com.lxj.xpopup.core.PopupInfo of XPopup 2.x (not served by any registry): the options
// XPopup.Builder hands to the popup it shows.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public View atView;
    public int shadowBgColor = 0x7F000000;
    public XPopupCallback xPopupCallback;
}
