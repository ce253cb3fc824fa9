/*
 * Gives typed access to the views of the dialog_battery_setting layout and offers static factories
 * that either inflate that layout or wrap a view already inflated from it. The overloads without a
 * component argument pass DataBindingUtil's default component to their deprecated counterparts.
 * Those counterparts give the layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, which build the concrete subclass. That subclass finds the views and fills
 * every field once, through the constructor, so the fields never change after construction.
 */
package com.bratetra.pilotpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratetra.pilotpro.R;
import com.bratetra.pilotpro.ui.widget.BatteryInfoView;

/**
 * Abstract because the subclass supplies dirty tracking and rebinding; callers only read the view
 * fields declared here.
 */
public abstract class DialogBatterySettingBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final BatteryInfoView ivBattery;

    @NonNull
    public final LinearLayout llInfo;

    @NonNull
    public final SeekBar sbLowPowerLand;

    @NonNull
    public final SeekBar sbLowPowerReturn;

    @NonNull
    public final SeekBar sbLowPowerWarning;

    @NonNull
    public final TextView tvLowPowerLand;

    @NonNull
    public final TextView tvLowPowerLandDescription;

    @NonNull
    public final TextView tvLowPowerLandProgress;

    @NonNull
    public final TextView tvLowPowerReturn;

    @NonNull
    public final TextView tvLowPowerReturnDescription;

    @NonNull
    public final TextView tvLowPowerReturnProgress;

    @NonNull
    public final TextView tvLowPowerWarning;

    @NonNull
    public final TextView tvLowPowerWarningDescription;

    @NonNull
    public final TextView tvLowPowerWarningProgress;

    @NonNull
    public final TextView tvPower;

    @NonNull
    public final TextView tvTemp;

    @NonNull
    public final TextView tvVolt;

    @NonNull
    public final View viewLine;

    @NonNull
    public final View viewLine2;

    @NonNull
    public final View viewLine3;

    @NonNull
    public final View viewLine4;

    @NonNull
    public final View viewLine5;

    @NonNull
    public final View viewTopBg;

    /**
     * _localFieldCount goes to ViewDataBinding to size its table of observed fields. Many
     * parameters share a type (TextView, View, SeekBar), so swapping two of them still compiles
     * but silently binds the wrong view; callers must keep exactly this order.
     */
    public DialogBatterySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivBack, BatteryInfoView ivBattery, LinearLayout llInfo, SeekBar sbLowPowerLand,
        SeekBar sbLowPowerReturn, SeekBar sbLowPowerWarning, TextView tvLowPowerLand,
        TextView tvLowPowerLandDescription, TextView tvLowPowerLandProgress,
        TextView tvLowPowerReturn, TextView tvLowPowerReturnDescription,
        TextView tvLowPowerReturnProgress, TextView tvLowPowerWarning,
        TextView tvLowPowerWarningDescription, TextView tvLowPowerWarningProgress,
        TextView tvPower, TextView tvTemp, TextView tvVolt, View viewLine, View viewLine2,
        View viewLine3, View viewLine4, View viewLine5, View viewTopBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivBattery = ivBattery;
        this.llInfo = llInfo;
        this.sbLowPowerLand = sbLowPowerLand;
        this.sbLowPowerReturn = sbLowPowerReturn;
        this.sbLowPowerWarning = sbLowPowerWarning;
        this.tvLowPowerLand = tvLowPowerLand;
        this.tvLowPowerLandDescription = tvLowPowerLandDescription;
        this.tvLowPowerLandProgress = tvLowPowerLandProgress;
        this.tvLowPowerReturn = tvLowPowerReturn;
        this.tvLowPowerReturnDescription = tvLowPowerReturnDescription;
        this.tvLowPowerReturnProgress = tvLowPowerReturnProgress;
        this.tvLowPowerWarning = tvLowPowerWarning;
        this.tvLowPowerWarningDescription = tvLowPowerWarningDescription;
        this.tvLowPowerWarningProgress = tvLowPowerWarningProgress;
        this.tvPower = tvPower;
        this.tvTemp = tvTemp;
        this.tvVolt = tvVolt;
        this.viewLine = viewLine;
        this.viewLine2 = viewLine2;
        this.viewLine3 = viewLine3;
        this.viewLine4 = viewLine4;
        this.viewLine5 = viewLine5;
        this.viewTopBg = viewTopBg;
    }

    @NonNull
    public static DialogBatterySettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters, and the returned
        // binding's root view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogBatterySettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast to this class holds only because R.layout.dialog_battery_setting is the layout
        // that inflateInternal maps to this binding.
        return ViewDataBinding.<DialogBatterySettingBinding>inflateInternal(inflater, R.layout.dialog_battery_setting, root, attachToRoot, component);
    }

    @NonNull
    public static DialogBatterySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater cannot resolve the root element's layout_ attributes
        // against a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogBatterySettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The null parent and the false attach flag mean the caller must add getRoot() to a window
        // or view itself.
        return ViewDataBinding.<DialogBatterySettingBinding>inflateInternal(inflater, R.layout.dialog_battery_setting, null, false, component);
    }

    public static DialogBatterySettingBinding bind(@NonNull View view) {
        // Use this for a view already inflated from dialog_battery_setting; it creates no new
        // views.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogBatterySettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding class to build for the view; the cast
        // depends on that mapping.
        return (DialogBatterySettingBinding)bind(component, view, R.layout.dialog_battery_setting);
    }
}
