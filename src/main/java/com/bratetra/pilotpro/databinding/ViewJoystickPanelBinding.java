/*
 * Holds typed references to the seven views of the joystick panel layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * overload without a component argument passes DataBindingUtil's default component to its
 * Object-taking twin. That twin calls ViewDataBinding.inflateInternal, or ViewDataBinding.bind,
 * with R.layout.view_joystick_panel. ViewJoystickPanelBindingImpl supplies the actual views to the
 * constructor.
 */
package com.bratetra.pilotpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratetra.pilotpro.R;

public abstract class ViewJoystickPanelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivJoystickBg;

  @NonNull
  public final ImageView ivJoystickPos;

  @NonNull
  public final TextView tvDown;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUp;

  /**
   * Stores the views in the order given and hands the component, root and local field count to
   * ViewDataBinding. The count is the number of observable fields the subclass tracks, and
   * ViewJoystickPanelBindingImpl passes 0.
   */
  public ViewJoystickPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivJoystickBg, ImageView ivJoystickPos, TextView tvDown, TextView tvLeft,
      TextView tvRight, TextView tvType, TextView tvUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivJoystickBg = ivJoystickBg;
    this.ivJoystickPos = ivJoystickPos;
    this.tvDown = tvDown;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvType = tvType;
    this.tvUp = tvUp;
  }

  @NonNull
  public static ViewJoystickPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the panel is added to root; with false, root only supplies layout
    // parameters. Either way, the binding returned is for the panel itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Normal apps should not use this method.
   */
  @Deprecated
  @NonNull
  public static ViewJoystickPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewJoystickPanelBinding>inflateInternal(inflater, R.layout.view_joystick_panel, root, attachToRoot, component);
  }

  @NonNull
  public static ViewJoystickPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the panel has no layout parameters until the caller adds it to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Normal apps should not use this method.
   */
  @Deprecated
  @NonNull
  public static ViewJoystickPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewJoystickPanelBinding>inflateInternal(inflater, R.layout.view_joystick_panel, null, false, component);
  }

  public static ViewJoystickPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Normal apps should not use this method.
   */
  @Deprecated
  public static ViewJoystickPanelBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to build; the cast assumes view is
    // the root of view_joystick_panel.
    return (ViewJoystickPanelBinding)bind(component, view, R.layout.view_joystick_panel);
  }
}
