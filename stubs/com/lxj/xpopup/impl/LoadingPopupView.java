/*
 * Stand-in for XPopup (com.lxj.xpopup), which is not served by the package registries.
 * The loading popup of XPopup.Builder.asLoading() (used by every common base Activity/Fragment):
 * a spinner on a dark rounded card in the middle of the screen. The view is built in code, so the
 * stand-in needs no resources of its own.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.lxj.xpopup.core.CenterPopupView;

public class LoadingPopupView extends CenterPopupView {
    public LoadingPopupView(Context context) {
        super(context);
    }

    @Override
    protected View createPopupImplView() {
        float density = getResources().getDisplayMetrics().density;
        FrameLayout card = new FrameLayout(getContext());
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.argb(0xcc, 0x20, 0x20, 0x20));
        background.setCornerRadius(8 * density);
        card.setBackground(background);
        int padding = (int) (20 * density);
        card.setPadding(padding, padding, padding, padding);
        card.addView(new ProgressBar(getContext()));
        return card;
    }
}
