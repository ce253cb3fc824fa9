/*
 * Binds the flight menu layout, a ConstraintLayout root with twenty-one named children:
 * containers, image buttons, status rows, text labels and one plain background view. Either
 * inflate overload builds the tree and passes it to bind. bind looks up every child by id, in the
 * same order the constructor takes them, and either returns a fully filled binding or throws
 * naming the first absent view. Callers then read the public final fields directly. The binding
 * has no other state and cannot be rebound, so its fields stay tied to the one tree it was built
 * from.
 */
package com.bratetra.pilotpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetra.pilotpro.R;

public final class ViewFlightMenuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAirlineEdit;

  @NonNull
  public final ConstraintLayout clNormal;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final ImageView ivImport;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivMoreSetting;

  @NonNull
  public final ImageView ivPattern;

  @NonNull
  public final ImageView ivSatelliteLevel;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout llFlyTime;

  @NonNull
  public final LinearLayout llPower;

  @NonNull
  public final LinearLayout llSatellite;

  @NonNull
  public final TextView tvMode;

  /**
   * Typed as an ImageView, so callers set an image on it, not text; the lookup at
   * R.id.tv_mode_logo casts to ImageView accordingly.
   */
  @NonNull
  public final ImageView tvModeLogo;

  @NonNull
  public final TextView tvPilotStatus;

  @NonNull
  public final TextView tvPower;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsedTime;

  /**
   * Held as a plain View, so any view class under view_status_bg passes the lookup; callers only
   * get View methods unless they cast.
   */
  @NonNull
  public final View viewStatusBg;

  /**
   * Stores each reference as given, without checks; bind is the path that guarantees none is null,
   * so code calling this directly must supply all twenty-two views itself.
   */
  public ViewFlightMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAirlineEdit, @NonNull ConstraintLayout clNormal,
      @NonNull ImageView ivBack, @NonNull ImageView ivBattery, @NonNull ImageView ivImport,
      @NonNull ImageView ivLogo, @NonNull ImageView ivMoreSetting, @NonNull ImageView ivPattern,
      @NonNull ImageView ivSatelliteLevel, @NonNull ImageView ivSave, @NonNull ImageView ivSetting,
      @NonNull LinearLayout llFlyTime, @NonNull LinearLayout llPower,
      @NonNull LinearLayout llSatellite, @NonNull TextView tvMode, @NonNull ImageView tvModeLogo,
      @NonNull TextView tvPilotStatus, @NonNull TextView tvPower, @NonNull TextView tvTitle,
      @NonNull TextView tvUsedTime, @NonNull View viewStatusBg) {
    this.rootView = rootView;
    this.clAirlineEdit = clAirlineEdit;
    this.clNormal = clNormal;
    this.ivBack = ivBack;
    this.ivBattery = ivBattery;
    this.ivImport = ivImport;
    this.ivLogo = ivLogo;
    this.ivMoreSetting = ivMoreSetting;
    this.ivPattern = ivPattern;
    this.ivSatelliteLevel = ivSatelliteLevel;
    this.ivSave = ivSave;
    this.ivSetting = ivSetting;
    this.llFlyTime = llFlyTime;
    this.llPower = llPower;
    this.llSatellite = llSatellite;
    this.tvMode = tvMode;
    this.tvModeLogo = tvModeLogo;
    this.tvPilotStatus = tvPilotStatus;
    this.tvPower = tvPower;
    this.tvTitle = tvTitle;
    this.tvUsedTime = tvUsedTime;
    this.viewStatusBg = viewStatusBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that inflate produced; this is the view callers add to a
    // parent or window.
    return rootView;
  }

  @NonNull
  public static ViewFlightMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to create layout params from, so the root's layout
    // attributes from XML are not applied and the result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFlightMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, and attaching waits for the flag; attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_flight_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFlightMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    // Each step sets id first and then searches; a null result breaks out with id still holding
    // that value, so the message names only the first missing view. Example: if iv_logo and
    // tv_title are both absent, the search stops at iv_logo, the sixth lookup, and tv_title is
    // never checked.
    missingId: {
      id = R.id.cl_airline_edit;
      // findChildViewById searches the children of rootView; a view with a matching id but an
      // incompatible class throws ClassCastException here instead of taking the missing-id path.
      ConstraintLayout clAirlineEdit = ViewBindings.findChildViewById(rootView, id);
      if (clAirlineEdit == null) {
        break missingId;
      }

      id = R.id.cl_normal;
      ConstraintLayout clNormal = ViewBindings.findChildViewById(rootView, id);
      if (clNormal == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_battery;
      ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.iv_import;
      ImageView ivImport = ViewBindings.findChildViewById(rootView, id);
      if (ivImport == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_more_setting;
      ImageView ivMoreSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreSetting == null) {
        break missingId;
      }

      id = R.id.iv_pattern;
      ImageView ivPattern = ViewBindings.findChildViewById(rootView, id);
      if (ivPattern == null) {
        break missingId;
      }

      id = R.id.iv_satellite_level;
      ImageView ivSatelliteLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivSatelliteLevel == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ll_fly_time;
      LinearLayout llFlyTime = ViewBindings.findChildViewById(rootView, id);
      if (llFlyTime == null) {
        break missingId;
      }

      id = R.id.ll_power;
      LinearLayout llPower = ViewBindings.findChildViewById(rootView, id);
      if (llPower == null) {
        break missingId;
      }

      id = R.id.ll_satellite;
      LinearLayout llSatellite = ViewBindings.findChildViewById(rootView, id);
      if (llSatellite == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tv_mode_logo;
      ImageView tvModeLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvModeLogo == null) {
        break missingId;
      }

      id = R.id.tv_pilot_status;
      TextView tvPilotStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPilotStatus == null) {
        break missingId;
      }

      id = R.id.tv_power;
      TextView tvPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPower == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_used_time;
      TextView tvUsedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedTime == null) {
        break missingId;
      }

      // Last lookup; getting past it means all twenty-one children were found.
      id = R.id.view_status_bg;
      View viewStatusBg = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBg == null) {
        break missingId;
      }

      // The root cast happens only here, so a root that is not a ConstraintLayout throws
      // ClassCastException, but only after every child lookup has succeeded.
      return new ViewFlightMenuBinding((ConstraintLayout) rootView, clAirlineEdit, clNormal, ivBack,
          ivBattery, ivImport, ivLogo, ivMoreSetting, ivPattern, ivSatelliteLevel, ivSave,
          ivSetting, llFlyTime, llPower, llSatellite, tvMode, tvModeLogo, tvPilotStatus, tvPower,
          tvTitle, tvUsedTime, viewStatusBg);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name. An id with no matching resource would make this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
