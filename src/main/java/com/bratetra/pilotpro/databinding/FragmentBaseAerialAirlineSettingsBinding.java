/*
 * Declares typed, non-null references to the views of the aerial airline settings layout, plus the
 * static factories that produce a binding for it. A concrete subclass resolves the views and
 * passes them to the constructor, which stores each one in a final field. The inflate overloads
 * build a new view tree from R.layout.fragment_base_aerial_airline_settings. The bind overloads
 * wrap an existing view that was inflated from that layout. Overloads without a component argument
 * use DataBindingUtil's default component, and the overloads that take one are deprecated.
 */
package com.bratetra.pilotpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
 * Abstract, so only a subclass that maps view ids to array slots can create an instance; every
 * view field is public, final and set once by the constructor.
 */
public abstract class FragmentBaseAerialAirlineSettingsBinding extends ViewDataBinding {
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

  @NonNull
  public final View viewLineAirlineName;

  /**
   * Each argument is assigned by position. The parameters after _localFieldCount are in
   * alphabetical order of field name, so a subclass must pass its views in exactly this order.
   * _localFieldCount is the number of observable fields the superclass tracks.
   */
  public FragmentBaseAerialAirlineSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clHighSetting, DLRoundMenuView dlRmv,
      FixedEditText etAirlineName, FrameLayout flHighSettingsContainer, ImageView ivClose,
      ImageView ivHighSetting, SeekBar seekBarFlyHeight, SeekBar seekBarFlySpeed,
      SeekBar seekBarLandHeight, SeekBar seekBarLandSpeed, TextView tvAirlineName,
      TextView tvAirlineSettings, TextView tvFlyHeight, TextView tvFlyHeightValue,
      TextView tvFlySpeed, TextView tvFlySpeedValue, TextView tvLandHeight,
      TextView tvLandHeightValue, TextView tvLandInPlace, TextView tvLandSpeed,
      TextView tvLandSpeedValue, TextView tvLatitude, TextView tvLatitudeNum, TextView tvLongitude,
      TextView tvLongitudeNum, TextView tvNormal, TextView tvPhotoEveryDistance,
      TextView tvPhotoEveryIntervals, TextView tvPhotoMode, TextView tvReturnMode,
      TextView tvReturnToLaunch, View viewLineAirlineName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHighSetting = clHighSetting;
    this.dlRmv = dlRmv;
    this.etAirlineName = etAirlineName;
    this.flHighSettingsContainer = flHighSettingsContainer;
    this.ivClose = ivClose;
    this.ivHighSetting = ivHighSetting;
    this.seekBarFlyHeight = seekBarFlyHeight;
    this.seekBarFlySpeed = seekBarFlySpeed;
    this.seekBarLandHeight = seekBarLandHeight;
    this.seekBarLandSpeed = seekBarLandSpeed;
    this.tvAirlineName = tvAirlineName;
    this.tvAirlineSettings = tvAirlineSettings;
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
    this.viewLineAirlineName = viewLineAirlineName;
  }

  @NonNull
  public static FragmentBaseAerialAirlineSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBaseAerialAirlineSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and builds the binding for it, passing component through unchanged.
    return ViewDataBinding.<FragmentBaseAerialAirlineSettingsBinding>inflateInternal(inflater, R.layout.fragment_base_aerial_airline_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBaseAerialAirlineSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the parentless overload, so the inflated tree is detached and gets no parent
    // layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBaseAerialAirlineSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false means the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<FragmentBaseAerialAirlineSettingsBinding>inflateInternal(inflater, R.layout.fragment_base_aerial_airline_settings, null, false, component);
  }

  public static FragmentBaseAerialAirlineSettingsBinding bind(@NonNull View view) {
    // Use this when the view already exists, for instance one inflated elsewhere from the same
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBaseAerialAirlineSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from fragment_base_aerial_airline_settings; the layout id is
    // passed so the binding for that layout is chosen.
    return (FragmentBaseAerialAirlineSettingsBinding)bind(component, view, R.layout.fragment_base_aerial_airline_settings);
  }
}
