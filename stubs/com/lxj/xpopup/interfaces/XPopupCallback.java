/*
 * Stand-in for XPopup (com.lxj.xpopup), which is not served by the package registries.
 * The hooks the app implements (MainActivity); BasePopupView calls them as its state changes.
 * No keyboard or drag handling exists in this stand-in, so onKeyBoardStateChanged and onDrag are
 * declared for implementers but never called.
 */
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface XPopupCallback {
    void onCreated(BasePopupView popupView);

    void beforeShow(BasePopupView popupView);

    void onShow(BasePopupView popupView);

    void onDismiss(BasePopupView popupView);

    void beforeDismiss(BasePopupView popupView);

    /** Returns true when the callback handled the back press itself. */
    boolean onBackPressed(BasePopupView popupView);

    void onKeyBoardStateChanged(BasePopupView popupView, int height);

    void onDrag(BasePopupView popupView, int value, float percent, boolean upOrLeft);

    void onClickOutside(BasePopupView popupView);
}
