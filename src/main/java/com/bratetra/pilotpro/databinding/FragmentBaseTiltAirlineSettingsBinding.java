/*
 * Holds typed references to the identified views of the tilt airline settings layout and provides
 * the static entry points that create them. A caller gets an instance either by inflating
 * R.layout.fragment_base_tilt_airline_settings or by binding a view tree already inflated from it.
 * In both cases ViewDataBinding does the work: it builds the concrete subclass, which pulls each
 * view out of its mapped bindings array and passes it to this constructor. Every field is final
 * and assigned exactly once there, so the references stay fixed for the life of the binding. The
 * overloads without a component argument forward to the deprecated ones, passing DataBindingUtil's
 * default component.
 */
package com.bratetra.pilotpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnorel.rep.dlroundmenuview.DLRoundMenuView;
import com.bratetra.pilotpro.R;
import com.bratetra.pilotpro.ui.widget.FixedEditText;

/**
 * Abstract because FragmentBaseTiltAirlineSettingsBindingImpl supplies the concrete instance,
 * casting slots of its bindings array into the arguments of the constructor below.
 */
public abstract class FragmentBaseTiltAirlineSettingsBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clHighSetting;

  @NonNull
  public final DLRoundMenuView dlRmv;

  @NonNull
  public final FixedEditText etAirlineName;

  @NonNull
  public final FrameLayout flHighSettingsContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHighSetting;

  @NonNull
  public final LinearLayout llCameraAngle;

  @NonNull
  public final SeekBar seekBarFlyHeight;

  @NonNull
  public final SeekBar seekBarFlySpeed;

  @NonNull
  public final SeekBar seekBarLandHeight;

  @NonNull
  public final SeekBar seekBarLandSpeed;

  @NonNull
  public final TextView tvAirlineName;

  @NonNull
  public final TextView tvAirlineSettings;

  @NonNull
  public final TextView tvCameraAngle;

  @NonNull
  public final TextView tvFlyHeight;

  @NonNull
  public final TextView tvFlyHeightValue;

  @NonNull
  public final TextView tvFlySpeed;

  @NonNull
  public final TextView tvFlySpeedValue;

  @NonNull
  public final TextView tvLandHeight;

  @NonNull
  public final TextView tvLandHeightValue;

  @NonNull
  public final TextView tvLandInPlace;

  @NonNull
  public final TextView tvLandSpeed;

  @NonNull
  public final TextView tvLandSpeedValue;

  @NonNull
  public final TextView tvLatitude;

  @NonNull
  public final TextView tvLatitudeNum;

  @NonNull
  public final TextView tvLongitude;

  @NonNull
  public final TextView tvLongitudeNum;

  @NonNull
  public final TextView tvNormal;

  @NonNull
  public final TextView tvPhotoEveryDistance;

  @NonNull
  public final TextView tvPhotoEveryIntervals;

  @NonNull
  public final TextView tvPhotoMode;

  @NonNull
  public final TextView tvReturnMode;

  @NonNull
  public final TextView tvReturnToLaunch;

  /**
   * Holds the nested binding for the percent control rather than a plain View, so that control's
   * own child views are reached through this object.
   */
  @NonNull
  public final ViewPercentControlBinding viewCameraAngle;

  @NonNull
  public final View viewLineAirlineName;

  @NonNull
  public final View viewLineCameraAngle;

  /**
   * The subclass passes its arguments by position, not by name, so the parameter order here must
   * match the order of its casts. If parameters are reordered without changing the subclass, views
   * land in the wrong fields or a cast fails. _localFieldCount tells the superclass how many
   * observable fields to track; the subclass passes 0.
   */
  public FragmentBaseTiltAirlineSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clHighSetting, DLRoundMenuView dlRmv,
      FixedEditText etAirlineName, FrameLayout flHighSettingsContainer, ImageView ivClose,
      ImageView ivHighSetting, LinearLayout llCameraAngle, SeekBar seekBarFlyHeight,
      SeekBar seekBarFlySpeed, SeekBar seekBarLandHeight, SeekBar seekBarLandSpeed,
      TextView tvAirlineName, TextView tvAirlineSettings, TextView tvCameraAngle,
      TextView tvFlyHeight, TextView tvFlyHeightValue, TextView tvFlySpeed,
      TextView tvFlySpeedValue, TextView tvLandHeight, TextView tvLandHeightValue,
      TextView tvLandInPlace, TextView tvLandSpeed, TextView tvLandSpeedValue, TextView tvLatitude,
      TextView tvLatitudeNum, TextView tvLongitude, TextView tvLongitudeNum, TextView tvNormal,
      TextView tvPhotoEveryDistance, TextView tvPhotoEveryIntervals, TextView tvPhotoMode,
      TextView tvReturnMode, TextView tvReturnToLaunch, ViewPercentControlBinding viewCameraAngle,
      View viewLineAirlineName, View viewLineCameraAngle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHighSetting = clHighSetting;
    this.dlRmv = dlRmv;
    this.etAirlineName = etAirlineName;
    this.flHighSettingsContainer = flHighSettingsContainer;
    this.ivClose = ivClose;
    this.ivHighSetting = ivHighSetting;
    this.llCameraAngle = llCameraAngle;
    this.seekBarFlyHeight = seekBarFlyHeight;
    this.seekBarFlySpeed = seekBarFlySpeed;
    this.seekBarLandHeight = seekBarLandHeight;
    this.seekBarLandSpeed = seekBarLandSpeed;
    this.tvAirlineName = tvAirlineName;
    this.tvAirlineSettings = tvAirlineSettings;
    this.tvCameraAngle = tvCameraAngle;
    this.tvFlyHeight = tvFlyHeight;
    this.tvFlyHeightValue = tvFlyHeightValue;
    this.tvFlySpeed = tvFlySpeed;
    this.tvFlySpeedValue = tvFlySpeedValue;
    this.tvLandHeight = tvLandHeight;
    this.tvLandHeightValue = tvLandHeightValue;
    this.tvLandInPlace = tvLandInPlace;
    this.tvLandSpeed = tvLandSpeed;
    this.tvLandSpeedValue = tvLandSpeedValue;
    this.tvLatitude = tvLatitude;
    this.tvLatitudeNum = tvLatitudeNum;
    this.tvLongitude = tvLongitude;
    this.tvLongitudeNum = tvLongitudeNum;
    this.tvNormal = tvNormal;
    this.tvPhotoEveryDistance = tvPhotoEveryDistance;
    this.tvPhotoEveryIntervals = tvPhotoEveryIntervals;
    this.tvPhotoMode = tvPhotoMode;
    this.tvReturnMode = tvReturnMode;
    this.tvReturnToLaunch = tvReturnToLaunch;
    this.viewCameraAngle = viewCameraAngle;
    this.viewLineAirlineName = viewLineAirlineName;
    this.viewLineCameraAngle = viewLineCameraAngle;
  }

  @NonNull
  public static FragmentBaseTiltAirlineSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component. attachToRoot behaves as
    // in LayoutInflater: when it is true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBaseTiltAirlineSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id and returns the binding created for it; the
    // explicit type argument only types the result.
    return ViewDataBinding.<FragmentBaseTiltAirlineSettingsBinding>inflateInternal(inflater, R.layout.fragment_base_tilt_airline_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBaseTiltAirlineSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the overload that inflates with no parent, so the returned view is detached and
    // the caller must add it to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBaseTiltAirlineSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false matches LayoutInflater.inflate with no parent view.
    return ViewDataBinding.<FragmentBaseTiltAirlineSettingsBinding>inflateInternal(inflater, R.layout.fragment_base_tilt_airline_settings, null, false, component);
  }

  public static FragmentBaseTiltAirlineSettingsBinding bind(@NonNull View view) {
    // Use this overload when the view tree already exists; it wraps that tree and creates no new
    // views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBaseTiltAirlineSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The superclass bind returns the base ViewDataBinding type, so the cast narrows it. The view
    // passed in is expected to be the root of this layout.
    return (FragmentBaseTiltAirlineSettingsBinding)bind(component, view, R.layout.fragment_base_tilt_airline_settings);
  }
}
