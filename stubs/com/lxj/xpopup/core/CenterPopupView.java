/*
 * Stand-in for XPopup (com.lxj.xpopup), which is not served by the package registries.
 * A popup whose content sits in the middle of the screen (see BasePopupView).
 */
package com.lxj.xpopup.core;

import android.content.Context;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }
}
