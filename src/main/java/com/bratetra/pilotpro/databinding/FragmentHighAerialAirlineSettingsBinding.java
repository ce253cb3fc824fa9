/*
 * Declares the typed handle for the high aerial route settings layout: one ImageView, one SeekBar,
 * five TextViews, and three ViewPercentControlBinding handles for included percent controls. The
 * constructor stores each reference once. Static inflate and bind methods create an instance for
 * R.layout.fragment_high_aerial_airline_settings. The non-deprecated overloads supply
 * DataBindingUtil's default component and delegate to the deprecated ones.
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

public abstract class FragmentHighAerialAirlineSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SeekBar seekBarSideMargin;

  @NonNull
  public final TextView tvForwardOverlap;

  @NonNull
  public final TextView tvMainRouteAngle;

  @NonNull
  public final TextView tvSideMargin;

  /**
   * Text for the side margin value, which sits beside seekBarSideMargin in the layout.
   */
  @NonNull
  public final TextView tvSideMarginValue;

  @NonNull
  public final TextView tvSideOverlap;

  /**
   * Holds the binding of an included layout rather than a plain view, so that layout's own views
   * are reached through this object.
   */
  @NonNull
  public final ViewPercentControlBinding viewForwardOverlap;

  @NonNull
  public final ViewPercentControlBinding viewMainRouteAngle;

  @NonNull
  public final ViewPercentControlBinding viewSideOverlap;

  /**
   * The arguments are sorted by field name. As a result, the three percent-control bindings come
   * last, even though they occupy the lowest slots in the implementing class.
   */
  public FragmentHighAerialAirlineSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, SeekBar seekBarSideMargin, TextView tvForwardOverlap,
      TextView tvMainRouteAngle, TextView tvSideMargin, TextView tvSideMarginValue,
      TextView tvSideOverlap, ViewPercentControlBinding viewForwardOverlap,
      ViewPercentControlBinding viewMainRouteAngle, ViewPercentControlBinding viewSideOverlap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.seekBarSideMargin = seekBarSideMargin;
    this.tvForwardOverlap = tvForwardOverlap;
    this.tvMainRouteAngle = tvMainRouteAngle;
    this.tvSideMargin = tvSideMargin;
    this.tvSideMarginValue = tvSideMarginValue;
    this.tvSideOverlap = tvSideOverlap;
    this.viewForwardOverlap = viewForwardOverlap;
    this.viewMainRouteAngle = viewMainRouteAngle;
    this.viewSideOverlap = viewSideOverlap;
  }

  @NonNull
  public static FragmentHighAerialAirlineSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component. The new root is added to root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHighAerialAirlineSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding registered for it, typed by the
    // explicit type argument.
    return ViewDataBinding.<FragmentHighAerialAirlineSettingsBinding>inflateInternal(inflater, R.layout.fragment_high_aerial_airline_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHighAerialAirlineSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHighAerialAirlineSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false gives a detached view, and the layout_ attributes on its XML root
    // are not resolved against any parent.
    return ViewDataBinding.<FragmentHighAerialAirlineSettingsBinding>inflateInternal(inflater, R.layout.fragment_high_aerial_airline_settings, null, false, component);
  }

  public static FragmentHighAerialAirlineSettingsBinding bind(@NonNull View view) {
    // Wraps an existing view hierarchy with the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHighAerialAirlineSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class for this view. The cast narrows the general binding
    // type that the shared bind returns.
    return (FragmentHighAerialAirlineSettingsBinding)bind(component, view, R.layout.fragment_high_aerial_airline_settings);
  }
}
