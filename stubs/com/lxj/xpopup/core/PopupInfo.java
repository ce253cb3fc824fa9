/*
 * Stand-in for XPopup (com.lxj.xpopup), which is not served by the package registries.
 * The options an XPopup.Builder collects and hands to the popup it builds.
 */
package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean isLightNavigationBar;
    public boolean isViewMode;
    public boolean hasStatusBar = true;
    public boolean hasShadowBg = true;
    public boolean hasBlurBg;
    public boolean isDestroyOnDismiss;
    /** Sizes in px; 0 means "not set" (wrap content, no limit). */
    public int maxWidth;
    public int maxHeight;
    public int popupWidth;
    public int popupHeight;
    public int offsetX;
    public int offsetY;
    public PopupAnimation popupAnimation;
    public XPopupCallback xPopupCallback;
}
