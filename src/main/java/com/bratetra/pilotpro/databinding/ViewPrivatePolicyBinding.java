/*
 * Declares typed fields for the view_private_policy data-binding layout (an ImageView, a
 * ConstraintLayout, a TextView and a WebView) and the static ways to get a binding for it. Every
 * inflate overload ends in ViewDataBinding.inflateInternal and every bind in ViewDataBinding.bind.
 * These use the default binding component unless one is passed, and they build the concrete
 * subclass for the layout id. The constructor sets each field once.
 */
package com.bratetra.pilotpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratetra.pilotpro.R;

public abstract class ViewPrivatePolicyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imLeft;

  @NonNull
  public final ConstraintLayout llTopMenu;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView wvPolicy;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; the implementing subclass
   * passes 0.
   */
  public ViewPrivatePolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imLeft, ConstraintLayout llTopMenu, TextView tvTitle, WebView wvPolicy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imLeft = imLeft;
    this.llTopMenu = llTopMenu;
    this.tvTitle = tvTitle;
    this.wvPolicy = wvPolicy;
  }

  @NonNull
  public static ViewPrivatePolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPrivatePolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through, so when it is true the inflated tree is added to root.
    return ViewDataBinding.<ViewPrivatePolicyBinding>inflateInternal(inflater, R.layout.view_private_policy, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPrivatePolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPrivatePolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach off gives a detached tree that no parent has supplied layout
    // params for.
    return ViewDataBinding.<ViewPrivatePolicyBinding>inflateInternal(inflater, R.layout.view_private_policy, null, false, component);
  }

  public static ViewPrivatePolicyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPrivatePolicyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding class to build, so the cast holds only for a view inflated
    // from view_private_policy.
    return (ViewPrivatePolicyBinding)bind(component, view, R.layout.view_private_policy);
  }
}
