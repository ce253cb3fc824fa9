/*
 * Abstract data-binding base for a settings dialog layout, holding final references to its views,
 * set once by the constructor. The static factories do no view lookup themselves: inflate goes
 * through ViewDataBinding.inflateInternal with the dialog_rc_setting layout and bind through
 * ViewDataBinding.bind, and a concrete subclass such as DialogRcSettingBindingImpl supplies the
 * views. The overloads without a component argument pass DataBindingUtil.getDefaultComponent() to
 * the deprecated Object-typed overloads, so every factory path ends in one of those.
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

public abstract class DialogRcSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SeekBar sbRcLossTimeout;

  @NonNull
  public final TextView tvDisable;

  @NonNull
  public final TextView tvFailsafeAction;

  @NonNull
  public final TextView tvHover;

  @NonNull
  public final TextView tvLand;

  @NonNull
  public final TextView tvLockdown;

  @NonNull
  public final TextView tvRcLossTimeout;

  @NonNull
  public final TextView tvRcLossTimeoutDescription;

  @NonNull
  public final TextView tvRcLossTimeoutProgress;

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
   * Parameter order must match the super call in the subclass, which passes views by array slot;
   * because many neighbours share the TextView type, swapping two would still compile and bind the
   * wrong views.
   */
  public DialogRcSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, SeekBar sbRcLossTimeout, TextView tvDisable, TextView tvFailsafeAction,
      TextView tvHover, TextView tvLand, TextView tvLockdown, TextView tvRcLossTimeout,
      TextView tvRcLossTimeoutDescription, TextView tvRcLossTimeoutProgress, TextView tvRtl,
      TextView tvTerminate, View viewLine, View viewLine2, View viewLine5, View viewTopBg) {
    // _localFieldCount tells the base class how many observable fields to watch;
    // DialogRcSettingBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.sbRcLossTimeout = sbRcLossTimeout;
    this.tvDisable = tvDisable;
    this.tvFailsafeAction = tvFailsafeAction;
    this.tvHover = tvHover;
    this.tvLand = tvLand;
    this.tvLockdown = tvLockdown;
    this.tvRcLossTimeout = tvRcLossTimeout;
    this.tvRcLossTimeoutDescription = tvRcLossTimeoutDescription;
    this.tvRcLossTimeoutProgress = tvRcLossTimeoutProgress;
    this.tvRtl = tvRtl;
    this.tvTerminate = tvTerminate;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
    this.viewLine5 = viewLine5;
    this.viewTopBg = viewTopBg;
  }

  @NonNull
  public static DialogRcSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so one set globally through DataBindingUtil also applies to
    // bindings made here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogRcSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to inflateInternal unchanged; the generic type argument fixes the
    // result type.
    return ViewDataBinding.<DialogRcSettingBinding>inflateInternal(inflater, R.layout.dialog_rc_setting, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRcSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, through the component-taking overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogRcSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the inflated views detached, so the caller adds the root to
    // a hierarchy.
    return ViewDataBinding.<DialogRcSettingBinding>inflateInternal(inflater, R.layout.dialog_rc_setting, null, false, component);
  }

  public static DialogRcSettingBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogRcSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID is passed so the base bind resolves the binding for dialog_rc_setting; the
    // cast assumes the view was inflated from that layout.
    return (DialogRcSettingBinding)bind(component, view, R.layout.dialog_rc_setting);
  }
}
