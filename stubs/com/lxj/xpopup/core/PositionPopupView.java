/*
 * Stand-in for XPopup (com.lxj.xpopup), which is not served by the package registries.
 * A popup whose content sits at the builder's offsetX/offsetY from the top-left corner of the
 * screen (see BasePopupView).
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class PositionPopupView extends BasePopupView {
    public PositionPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeImplView(LayoutParams params) {
        params.gravity = Gravity.TOP | Gravity.START;
        params.leftMargin = popupInfo.offsetX;
        params.topMargin = popupInfo.offsetY;
    }
}
