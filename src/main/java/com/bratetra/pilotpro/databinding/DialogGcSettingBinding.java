/*
 * Declares view references for the dialog_gc_setting layout: a back ImageView, a SeekBar with its
 * label TextViews, a set of option TextViews, divider views and a top background view, sixteen
 * fields in all. The class is abstract, and DialogGcSettingBindingImpl fills every field through
 * the constructor. Every inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout's id, and every bind overload ends in ViewDataBinding.bind with it. The overloads that
 * take no component use DataBindingUtil.getDefaultComponent().
 */
package com.bratetra.pilotpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratetra.pilotpro.R;

public abstract class DialogGcSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SeekBar sbGcLossTimeout;

  @NonNull
  public final TextView tvDisable;

  @NonNull
  public final TextView tvFailsafeAction;

  @NonNull
  public final TextView tvGcLossTimeout;

  @NonNull
  public final TextView tvGcLossTimeoutDescription;

  @NonNull
  public final TextView tvGcLossTimeoutProgress;

  @NonNull
  public final TextView tvHover;

  @NonNull
  public final TextView tvLand;

  @NonNull
  public final TextView tvLockdown;

  @NonNull
  public final TextView tvRtl;

  @NonNull
  public final TextView tvTerminate;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine5;

  @NonNull
  public final View viewTopBg;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the Impl passes 0.
   * The view arguments come in alphabetical order of field name, not in layout order.
   */
  public DialogGcSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, SeekBar sbGcLossTimeout, TextView tvDisable, TextView tvFailsafeAction,
      TextView tvGcLossTimeout, TextView tvGcLossTimeoutDescription, TextView tvGcLossTimeoutProgress,
      TextView tvHover, TextView tvLand, TextView tvLockdown, TextView tvRtl, TextView tvTerminate,
      View viewLine, View viewLine2, View viewLine5, View viewTopBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.sbGcLossTimeout = sbGcLossTimeout;
    this.tvDisable = tvDisable;
    this.tvFailsafeAction = tvFailsafeAction;
    this.tvGcLossTimeout = tvGcLossTimeout;
    this.tvGcLossTimeoutDescription = tvGcLossTimeoutDescription;
    this.tvGcLossTimeoutProgress = tvGcLossTimeoutProgress;
    this.tvHover = tvHover;
    this.tvLand = tvLand;
    this.tvLockdown = tvLockdown;
    this.tvRtl = tvRtl;
    this.tvTerminate = tvTerminate;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
    this.viewLine5 = viewLine5;
    this.viewTopBg = viewTopBg;
  }

  @NonNull
  public static DialogGcSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default component, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGcSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded, so with a non-null root and true the new tree is attached during
    // inflation.
    return ViewDataBinding.<DialogGcSettingBinding>inflateInternal(inflater, R.layout.dialog_gc_setting, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGcSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, inflation is detached, matching the explicit null and false in the overload
    // below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGcSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogGcSettingBinding>inflateInternal(inflater, R.layout.dialog_gc_setting, null, false, component);
  }

  public static DialogGcSettingBinding bind(@NonNull View view) {
    // The view must already be inflated from dialog_gc_setting; the layout id lets the library
    // choose the binding class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGcSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a general ViewDataBinding, so the cast narrows it to this type.
    return (DialogGcSettingBinding)bind(component, view, R.layout.dialog_gc_setting);
  }
}
