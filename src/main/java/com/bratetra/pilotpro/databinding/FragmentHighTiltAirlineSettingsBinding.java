/*
 * Declares the typed handle for the high tilt route settings layout. It has the same fields as the
 * high aerial settings handle, plus tilt counterparts for the side and forward overlap labels and
 * percent controls. In total that is one ImageView, one SeekBar, seven TextViews and five
 * ViewPercentControlBinding handles. The constructor stores each reference once. Static inflate
 * and bind methods create an instance for R.layout.fragment_high_tilt_airline_settings, and the
 * non-deprecated overloads supply DataBindingUtil's default component before delegating to the
 * deprecated ones.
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

public abstract class FragmentHighTiltAirlineSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SeekBar seekBarSideMargin;

  @NonNull
  public final TextView tvForwardOverlap;

  /**
   * Label for the tilt variant of forward overlap, paired with viewForwardOverlapTilt.
   */
  @NonNull
  public final TextView tvForwardOverlapTilt;

  @NonNull
  public final TextView tvMainRouteAngle;

  @NonNull
  public final TextView tvSideMargin;

  @NonNull
  public final TextView tvSideMarginValue;

  @NonNull
  public final TextView tvSideOverlap;

  /**
   * Label for the tilt variant of side overlap, paired with viewSideOverlapTilt.
   */
  @NonNull
  public final TextView tvSideOverlapTilt;

  @NonNull
  public final ViewPercentControlBinding viewForwardOverlap;

  /**
   * Binding of an included percent control, whose views are reached through this object rather
   * than directly.
   */
  @NonNull
  public final ViewPercentControlBinding viewForwardOverlapTilt;

  @NonNull
  public final ViewPercentControlBinding viewMainRouteAngle;

  @NonNull
  public final ViewPercentControlBinding viewSideOverlap;

  @NonNull
  public final ViewPercentControlBinding viewSideOverlapTilt;

  /**
   * The arguments are in alphabetical field order, so each tilt item comes right after its
   * non-tilt counterpart. For example, tvForwardOverlapTilt follows tvForwardOverlap. Callers must
   * keep this order, because every parameter of the same type is accepted in any position.
   */
  public FragmentHighTiltAirlineSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, SeekBar seekBarSideMargin, TextView tvForwardOverlap,
      TextView tvForwardOverlapTilt, TextView tvMainRouteAngle, TextView tvSideMargin,
      TextView tvSideMarginValue, TextView tvSideOverlap, TextView tvSideOverlapTilt,
      ViewPercentControlBinding viewForwardOverlap,
      ViewPercentControlBinding viewForwardOverlapTilt,
      ViewPercentControlBinding viewMainRouteAngle, ViewPercentControlBinding viewSideOverlap,
      ViewPercentControlBinding viewSideOverlapTilt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.seekBarSideMargin = seekBarSideMargin;
    this.tvForwardOverlap = tvForwardOverlap;
    this.tvForwardOverlapTilt = tvForwardOverlapTilt;
    this.tvMainRouteAngle = tvMainRouteAngle;
    this.tvSideMargin = tvSideMargin;
    this.tvSideMarginValue = tvSideMarginValue;
    this.tvSideOverlap = tvSideOverlap;
    this.tvSideOverlapTilt = tvSideOverlapTilt;
    this.viewForwardOverlap = viewForwardOverlap;
    this.viewForwardOverlapTilt = viewForwardOverlapTilt;
    this.viewMainRouteAngle = viewMainRouteAngle;
    this.viewSideOverlap = viewSideOverlap;
    this.viewSideOverlapTilt = viewSideOverlapTilt;
  }

  @NonNull
  public static FragmentHighTiltAirlineSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component. The new root is added to root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHighTiltAirlineSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding registered for it, typed by the
    // explicit type argument.
    return ViewDataBinding.<FragmentHighTiltAirlineSettingsBinding>inflateInternal(inflater, R.layout.fragment_high_tilt_airline_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHighTiltAirlineSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHighTiltAirlineSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false gives a detached view, and the layout_ attributes on its XML root
    // are not resolved against any parent.
    return ViewDataBinding.<FragmentHighTiltAirlineSettingsBinding>inflateInternal(inflater, R.layout.fragment_high_tilt_airline_settings, null, false, component);
  }

  public static FragmentHighTiltAirlineSettingsBinding bind(@NonNull View view) {
    // Wraps an existing view hierarchy with the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHighTiltAirlineSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class for this view. The cast narrows the general binding
    // type that the shared bind returns.
    return (FragmentHighTiltAirlineSettingsBinding)bind(component, view, R.layout.fragment_high_tilt_airline_settings);
  }
}
