/*
 * Stand-in for XPopup (com.lxj.xpopup), which is not served by the package registries.
 * Written from the app's calls only: the one animation the app asks for.
 */
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    /** The popup slides in from the right edge of the screen. */
    TranslateFromRight
}
