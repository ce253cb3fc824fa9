/*
 * Binding base for the pop_permission_description layout. It exposes no child views, only the root
 * that ViewDataBinding keeps. Its static methods inflate or attach that layout and return
 * whichever subclass the library registers for it. The overloads without a component fill in
 * DataBindingUtil's default before calling the deprecated forms.
 */
package com.bratetra.pilotpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratetra.pilotpro.R;

public abstract class PopPermissionDescriptionBinding extends ViewDataBinding {
  /**
   * There are no view arguments, so the subclass passes only its root and its observable-field
   * count.
   */
  public PopPermissionDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PopPermissionDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so that inflateInternal receives one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static PopPermissionDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root.
    return ViewDataBinding.<PopPermissionDescriptionBinding>inflateInternal(inflater, R.layout.pop_permission_description, root, attachToRoot, component);
  }

  @NonNull
  public static PopPermissionDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static PopPermissionDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the root view gets no parent LayoutParams and must be added by
    // the caller.
    return ViewDataBinding.<PopPermissionDescriptionBinding>inflateInternal(inflater, R.layout.pop_permission_description, null, false, component);
  }

  public static PopPermissionDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static PopPermissionDescriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds or creates the binding for a view inflated from this layout id. The cast assumes that
    // layout.
    return (PopPermissionDescriptionBinding)bind(component, view, R.layout.pop_permission_description);
  }
}
