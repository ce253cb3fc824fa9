/*
 * Holds typed, non-null references to the views of the protection checklist layout, plus static
 * factories that build them. Each inflate overload without a component passes DataBindingUtil's
 * default component to a deprecated overload, which hands the layout id to
 * ViewDataBinding.inflateInternal. bind does the same for a view tree that is already inflated. In
 * both paths the concrete subclass chosen for the layout calls the constructor, so each field is
 * set once and never reassigned.
 */
package com.bratetra.pilotpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.bratetra.pilotpro.R;
import com.bratetra.pilotpro.ui.widget.FixedEditText;

/**
 * Abstract so that callers depend only on the view fields; instances come from the static
 * factories, not from direct construction.
 */
public abstract class FragmentProtectionChecklistBinding extends ViewDataBinding {
  @NonNull
  public final ShadowLayout batteryBg;

  @NonNull
  public final FixedEditText etReturnHeight;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final SwitchCompat swCheck;

  @NonNull
  public final SwitchCompat swDataLinkInterrupt;

  @NonNull
  public final TextView tvBatteryProtection;

  @NonNull
  public final TextView tvDataLinkInterrupt;

  @NonNull
  public final TextView tvDataLinkInterruptSetting;

  @NonNull
  public final TextView tvRemain;

  @NonNull
  public final TextView tvRemainValue;

  @NonNull
  public final TextView tvReturnHeight;

  @NonNull
  public final TextView tvVoltage;

  @NonNull
  public final TextView tvVoltageValue;

  /**
   * Arguments are matched by position, not by name, so the subclass must pass the views in exactly
   * this order.
   */
  public FragmentProtectionChecklistBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShadowLayout batteryBg, FixedEditText etReturnHeight,
      ImageView ivBattery, View line, View line2, SwitchCompat swCheck,
      SwitchCompat swDataLinkInterrupt, TextView tvBatteryProtection, TextView tvDataLinkInterrupt,
      TextView tvDataLinkInterruptSetting, TextView tvRemain, TextView tvRemainValue,
      TextView tvReturnHeight, TextView tvVoltage, TextView tvVoltageValue) {
    // ViewDataBinding sizes its table of observed fields from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryBg = batteryBg;
    this.etReturnHeight = etReturnHeight;
    this.ivBattery = ivBattery;
    this.line = line;
    this.line2 = line2;
    this.swCheck = swCheck;
    this.swDataLinkInterrupt = swDataLinkInterrupt;
    this.tvBatteryProtection = tvBatteryProtection;
    this.tvDataLinkInterrupt = tvDataLinkInterrupt;
    this.tvDataLinkInterruptSetting = tvDataLinkInterruptSetting;
    this.tvRemain = tvRemain;
    this.tvRemainValue = tvRemainValue;
    this.tvReturnHeight = tvReturnHeight;
    this.tvVoltage = tvVoltage;
    this.tvVoltageValue = tvVoltageValue;
  }

  @NonNull
  public static FragmentProtectionChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated view is added to root; with false,
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProtectionChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource id ties this factory to fragment_protection_checklist; inflateInternal
    // inflates it and returns the binding made for that layout.
    return ViewDataBinding.<FragmentProtectionChecklistBinding>inflateInternal(inflater, R.layout.fragment_protection_checklist, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProtectionChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProtectionChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout parameters from a container until it is
    // added to one.
    return ViewDataBinding.<FragmentProtectionChecklistBinding>inflateInternal(inflater, R.layout.fragment_protection_checklist, null, false, component);
  }

  public static FragmentProtectionChecklistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProtectionChecklistBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a tree inflated from fragment_protection_checklist, and the
    // generic result is cast to this type.
    return (FragmentProtectionChecklistBinding)bind(component, view, R.layout.fragment_protection_checklist);
  }
}
