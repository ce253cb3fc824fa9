/*
 * Holds the confirm, policy and refuse TextViews of the pop_private_policy layout as final fields
 * and provides static factories to inflate or attach it. The overloads without a component supply
 * DataBindingUtil's default and defer to the deprecated forms. Those pass
 * R.layout.pop_private_policy to ViewDataBinding, which builds the registered subclass that
 * locates the three views.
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

public abstract class PopPrivatePolicyBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvRefuse;

  /**
   * The subclass supplies the three text views already found in the tree, in the order confirm,
   * policy, refuse.
   */
  public PopPrivatePolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvConfirm, TextView tvPolicy, TextView tvRefuse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvConfirm = tvConfirm;
    this.tvPolicy = tvPolicy;
    this.tvRefuse = tvRefuse;
  }

  @NonNull
  public static PopPrivatePolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component before inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static PopPrivatePolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout becomes a child of root.
    return ViewDataBinding.<PopPrivatePolicyBinding>inflateInternal(inflater, R.layout.pop_private_policy, root, attachToRoot, component);
  }

  @NonNull
  public static PopPrivatePolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static PopPrivatePolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root gets no LayoutParams from a parent, and nothing is attached.
    return ViewDataBinding.<PopPrivatePolicyBinding>inflateInternal(inflater, R.layout.pop_private_policy, null, false, component);
  }

  public static PopPrivatePolicyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static PopPrivatePolicyBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from pop_private_policy. The cast relies on that
    // layout id.
    return (PopPrivatePolicyBinding)bind(component, view, R.layout.pop_private_policy);
  }
}
