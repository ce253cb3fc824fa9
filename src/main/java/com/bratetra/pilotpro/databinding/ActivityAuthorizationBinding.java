/*
 * Typed view holder for the activity_authorization layout, keeping a RecyclerView, a button and
 * two text views as final fields. It is built either by inflating that layout or by attaching to a
 * view already inflated from it. Every factory funnels into ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the layout id. The overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.bratetra.pilotpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bratetra.pilotpro.R;

public abstract class ActivityAuthorizationBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView authorizationRecyclerView;

  @NonNull
  public final Button btnAuthSet;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called by a concrete subclass once the four views are resolved; ViewDataBinding records the
   * root and field count before the fields are assigned.
   */
  public ActivityAuthorizationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView authorizationRecyclerView, Button btnAuthSet, TextView tvInfo, TextView tvTitle)
   {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorizationRecyclerView = authorizationRecyclerView;
    this.btnAuthSet = btnAuthSet;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<ActivityAuthorizationBinding>inflateInternal(inflater, R.layout.activity_authorization, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAuthorizationBinding>inflateInternal(inflater, R.layout.activity_authorization, null, false, component);
  }

  public static ActivityAuthorizationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAuthorizationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_authorization layout.
    return (ActivityAuthorizationBinding)bind(component, view, R.layout.activity_authorization);
  }
}
