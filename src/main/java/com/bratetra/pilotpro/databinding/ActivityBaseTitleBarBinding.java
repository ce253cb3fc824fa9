/*
 * Typed holder for the activity_base_title_bar layout, keeping a FrameLayout container and the
 * binding of an included title bar. The static inflate and bind overloads pass the layout id to
 * ViewDataBinding. When no component is given, they use DataBindingUtil.getDefaultComponent().
 * Each result is cast to this abstract type.
 */
package com.bratetra.pilotpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratetra.pilotpro.R;

public abstract class ActivityBaseTitleBarBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  /**
   * A nested binding rather than a View, so the title bar's own views are reached through
   * titleBar's fields.
   */
  @NonNull
  public final BaseTitleBarBinding titleBar;

  /**
   * Called by the concrete subclass, which resolves both views before calling it.
   */
  public ActivityBaseTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, BaseTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityBaseTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBaseTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityBaseTitleBarBinding>inflateInternal(inflater, R.layout.activity_base_title_bar, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBaseTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBaseTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBaseTitleBarBinding>inflateInternal(inflater, R.layout.activity_base_title_bar, null, false, component);
  }

  public static ActivityBaseTitleBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBaseTitleBarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBaseTitleBarBinding)bind(component, view, R.layout.activity_base_title_bar);
  }
}
