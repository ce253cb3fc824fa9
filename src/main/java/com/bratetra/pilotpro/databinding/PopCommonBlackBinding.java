/*
 * Holds the confirm and title text views of the pop_common_black layout. It also supplies static
 * factories that inflate that layout or attach to an already inflated root. The overloads without
 * a component fetch DataBindingUtil's default component and then defer to the overloads that take
 * one, so every path reaches inflateInternal or bind with this layout id.
 */
package com.bratetra.pilotpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratetra.pilotpro.R;

public abstract class PopCommonBlackBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores both views once, as final fields; _localFieldCount is passed through unchanged.
   */
  public PopCommonBlackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvConfirm, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopCommonBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated views are added to root; otherwise root only lends
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopCommonBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopCommonBlackBinding>inflateInternal(inflater, R.layout.pop_common_black, root, attachToRoot, component);
  }

  @NonNull
  public static PopCommonBlackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller decides where the root goes.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopCommonBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopCommonBlackBinding>inflateInternal(inflater, R.layout.pop_common_black, null, false, component);
  }

  /**
   * The view must be the root of a pop_common_black layout for the cast in the next overload to
   * hold.
   */
  public static PopCommonBlackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopCommonBlackBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopCommonBlackBinding)bind(component, view, R.layout.pop_common_black);
  }
}
