/*
 * Binds the views of the view_airline_data_rv_header layout, whose root is a ShadowLayout, to
 * typed final fields. The inflate overloads build the tree and hand it to bind.
 * ViewActivityAirlineDataBinding also calls bind directly on its included header view. bind finds
 * seven RelativeLayouts and seven TextViews in a fixed order and throws at the first one that is
 * absent, so an instance exists only when the whole header was found.
 */
package com.bratetra.pilotpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.bratetra.pilotpro.R;

public final class ViewAirlineDataRvHeaderBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ShadowLayout; getRoot returns this same object.
   */
  @NonNull
  public final ShadowLayout rootView;

  @NonNull
  public final RelativeLayout rlAllTypeVehicles;

  @NonNull
  public final RelativeLayout rlDeviceId;

  @NonNull
  public final RelativeLayout rlHeight;

  @NonNull
  public final RelativeLayout rlMileage;

  @NonNull
  public final RelativeLayout rlMissionType;

  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final RelativeLayout rlTimeLength;

  @NonNull
  public final TextView tvAllTypeVehicles;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvMileage;

  @NonNull
  public final TextView tvMissionType;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeLength;

  /**
   * Assigns the views as given with no checks; bind is the path that proves each one exists.
   */
  public ViewAirlineDataRvHeaderBinding(@NonNull ShadowLayout rootView,
      @NonNull RelativeLayout rlAllTypeVehicles, @NonNull RelativeLayout rlDeviceId,
      @NonNull RelativeLayout rlHeight, @NonNull RelativeLayout rlMileage,
      @NonNull RelativeLayout rlMissionType, @NonNull RelativeLayout rlTime,
      @NonNull RelativeLayout rlTimeLength, @NonNull TextView tvAllTypeVehicles,
      @NonNull TextView tvDeviceId, @NonNull TextView tvHeight, @NonNull TextView tvMileage,
      @NonNull TextView tvMissionType, @NonNull TextView tvTime, @NonNull TextView tvTimeLength) {
    this.rootView = rootView;
    this.rlAllTypeVehicles = rlAllTypeVehicles;
    this.rlDeviceId = rlDeviceId;
    this.rlHeight = rlHeight;
    this.rlMileage = rlMileage;
    this.rlMissionType = rlMissionType;
    this.rlTime = rlTime;
    this.rlTimeLength = rlTimeLength;
    this.tvAllTypeVehicles = tvAllTypeVehicles;
    this.tvDeviceId = tvDeviceId;
    this.tvHeight = tvHeight;
    this.tvMileage = tvMileage;
    this.tvMissionType = tvMissionType;
    this.tvTime = tvTime;
    this.tvTimeLength = tvTimeLength;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAirlineDataRvHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving the caller to add the root to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAirlineDataRvHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the header's own root comes back rather than parent,
    // while a non-null parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.view_airline_data_rv_header, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAirlineDataRvHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its resource id left in id.
    int id;
    // id always holds the resource being searched for, so a break leaves it naming the view that
    // failed.
    missingId: {
      // The seven row containers are looked up first, then the seven text views; this order
      // decides which id is reported when more than one is absent.
      id = R.id.rl_all_type_vehicles;
      RelativeLayout rlAllTypeVehicles = ViewBindings.findChildViewById(rootView, id);
      if (rlAllTypeVehicles == null) {
        break missingId;
      }

      id = R.id.rl_device_id;
      RelativeLayout rlDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (rlDeviceId == null) {
        break missingId;
      }

      id = R.id.rl_height;
      RelativeLayout rlHeight = ViewBindings.findChildViewById(rootView, id);
      if (rlHeight == null) {
        break missingId;
      }

      id = R.id.rl_mileage;
      RelativeLayout rlMileage = ViewBindings.findChildViewById(rootView, id);
      if (rlMileage == null) {
        break missingId;
      }

      id = R.id.rl_mission_type;
      RelativeLayout rlMissionType = ViewBindings.findChildViewById(rootView, id);
      if (rlMissionType == null) {
        break missingId;
      }

      id = R.id.rl_time;
      RelativeLayout rlTime = ViewBindings.findChildViewById(rootView, id);
      if (rlTime == null) {
        break missingId;
      }

      id = R.id.rl_time_length;
      RelativeLayout rlTimeLength = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeLength == null) {
        break missingId;
      }

      id = R.id.tv_all_type_vehicles;
      TextView tvAllTypeVehicles = ViewBindings.findChildViewById(rootView, id);
      if (tvAllTypeVehicles == null) {
        break missingId;
      }

      id = R.id.tv_device_id;
      TextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceId == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_mileage;
      TextView tvMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvMileage == null) {
        break missingId;
      }

      id = R.id.tv_mission_type;
      TextView tvMissionType = ViewBindings.findChildViewById(rootView, id);
      if (tvMissionType == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_length;
      TextView tvTimeLength = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLength == null) {
        break missingId;
      }

      // The root must be a ShadowLayout; another root type throws ClassCastException here after
      // all fourteen lookups have succeeded.
      return new ViewAirlineDataRvHeaderBinding((ShadowLayout) rootView, rlAllTypeVehicles,
          rlDeviceId, rlHeight, rlMileage, rlMissionType, rlTime, rlTimeLength, tvAllTypeVehicles,
          tvDeviceId, tvHeight, tvMileage, tvMissionType, tvTime, tvTimeLength);
    }
    // Reached only through a break; the exception message carries the full resource name of the
    // first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
