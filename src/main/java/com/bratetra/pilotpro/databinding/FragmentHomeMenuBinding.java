/*
 * Wraps the fragment_home_menu layout in a typed holder that exposes its one ImageView,
 * ivAirlineData. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout
 * id. Every bind overload looks up a binding for a view tree that is already inflated. Either way,
 * the object returned is the concrete subclass that found the views. The overloads without a
 * component argument supply DataBindingUtil's default component, and callers normally use those.
 */
package com.bratetra.pilotpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratetra.pilotpro.R;

/**
 * Data binding class for R.layout.fragment_home_menu, the side menu of the home screen.
 */
public abstract class FragmentHomeMenuBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAirlineData;

  /**
   * Only subclasses call this, passing views they have already located; _localFieldCount is handed
   * to ViewDataBinding unchanged.
   */
  public FragmentHomeMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAirlineData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAirlineData = ivAirlineData;
  }

  @NonNull
  public static FragmentHomeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and the new view is added to it only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal goes through the mapper, so the layout root must carry the tag
    // "layout/fragment_home_menu_0".
    return ViewDataBinding.<FragmentHomeMenuBinding>inflateInternal(inflater, R.layout.fragment_home_menu, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no container layout parameters and is returned detached.
    return ViewDataBinding.<FragmentHomeMenuBinding>inflateInternal(inflater, R.layout.fragment_home_menu, null, false, component);
  }

  public static FragmentHomeMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeMenuBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeMenuBinding)bind(component, view, R.layout.fragment_home_menu);
  }
}
