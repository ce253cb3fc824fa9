/*
 * Stand-in for XPopup (com.lxj.xpopup), which is not served by the package registries.
 * The builder with every option the app sets; asCustom/asLoading hand the options to the popup,
 * which then shows itself over its activity (see core.BasePopupView).
 */
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class XPopup {
    private XPopup() {
    }

    public static class Builder {
        private final PopupInfo info = new PopupInfo();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnBackPressed(boolean value) {
            info.dismissOnBackPressed = value;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean value) {
            info.dismissOnTouchOutside = value;
            return this;
        }

        public Builder isLightNavigationBar(boolean value) {
            info.isLightNavigationBar = value;
            return this;
        }

        public Builder isViewMode(boolean value) {
            info.isViewMode = value;
            return this;
        }

        public Builder hasStatusBar(boolean value) {
            info.hasStatusBar = value;
            return this;
        }

        public Builder hasShadowBg(boolean value) {
            info.hasShadowBg = value;
            return this;
        }

        public Builder hasBlurBg(boolean value) {
            info.hasBlurBg = value;
            return this;
        }

        public Builder isDestroyOnDismiss(boolean value) {
            info.isDestroyOnDismiss = value;
            return this;
        }

        public Builder maxWidth(int px) {
            info.maxWidth = px;
            return this;
        }

        public Builder maxHeight(int px) {
            info.maxHeight = px;
            return this;
        }

        public Builder popupWidth(int px) {
            info.popupWidth = px;
            return this;
        }

        public Builder popupHeight(int px) {
            info.popupHeight = px;
            return this;
        }

        public Builder offsetX(int px) {
            info.offsetX = px;
            return this;
        }

        public Builder offsetY(int px) {
            info.offsetY = px;
            return this;
        }

        public Builder popupAnimation(PopupAnimation animation) {
            info.popupAnimation = animation;
            return this;
        }

        public Builder setPopupCallback(XPopupCallback callback) {
            info.xPopupCallback = callback;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = info;
            return popupView;
        }

        public LoadingPopupView asLoading() {
            LoadingPopupView popupView = new LoadingPopupView(context);
            popupView.popupInfo = info;
            return popupView;
        }
    }
}
