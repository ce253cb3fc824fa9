/*
 * Binds the item_airline_data layout: a LinearLayout root holding one ImageView, seven
 * RelativeLayout rows and six TextViews. The inflate overloads build the tree and pass it to bind.
 * bind looks up all fourteen children by id in a fixed order and stops at the first one that is
 * absent. The fields are final and set once in the constructor, so a holder's views never change
 * after bind returns.
 */
package com.bratetra.pilotpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetra.pilotpro.R;

public final class ItemAirlineDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAllTypeVehicles;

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
   * The constructor only stores its arguments and checks none of them, so holders built directly
   * rather than through bind can hold nulls despite the annotations.
   */
  public ItemAirlineDataBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAllTypeVehicles, @NonNull RelativeLayout rlAllTypeVehicles,
      @NonNull RelativeLayout rlDeviceId, @NonNull RelativeLayout rlHeight,
      @NonNull RelativeLayout rlMileage, @NonNull RelativeLayout rlMissionType,
      @NonNull RelativeLayout rlTime, @NonNull RelativeLayout rlTimeLength,
      @NonNull TextView tvDeviceId, @NonNull TextView tvHeight, @NonNull TextView tvMileage,
      @NonNull TextView tvMissionType, @NonNull TextView tvTime, @NonNull TextView tvTimeLength) {
    this.rootView = rootView;
    this.ivAllTypeVehicles = ivAllTypeVehicles;
    this.rlAllTypeVehicles = rlAllTypeVehicles;
    this.rlDeviceId = rlDeviceId;
    this.rlHeight = rlHeight;
    this.rlMileage = rlMileage;
    this.rlMissionType = rlMissionType;
    this.rlTime = rlTime;
    this.rlTimeLength = rlTimeLength;
    this.tvDeviceId = tvDeviceId;
    this.tvHeight = tvHeight;
    this.tvMileage = tvMileage;
    this.tvMissionType = tvMissionType;
    this.tvTime = tvTime;
    this.tvTimeLength = tvTimeLength;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAirlineDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAirlineDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout params from it;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.item_airline_data, parent, false);
    // With attachToParent true and parent null, addView throws a NullPointerException before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAirlineDataBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup records its id and breaks out of this block, so only the first missing
    // view is reported. For example, if rl_height is absent, the ImageView and the first two
    // RelativeLayouts are found, id becomes R.id.rl_height, and the views after it are never
    // looked up.
    missingId: {
      // The ImageView is checked first, then the RelativeLayout rows, then the TextViews; this
      // order decides which id is reported when more than one is missing.
      ImageView ivAllTypeVehicles = ViewBindings.findChildViewById(rootView, R.id.iv_all_type_vehicles);
      if (ivAllTypeVehicles == null) {
        id = R.id.iv_all_type_vehicles;
        break missingId;
      }

      RelativeLayout rlAllTypeVehicles = ViewBindings.findChildViewById(rootView, R.id.rl_all_type_vehicles);
      if (rlAllTypeVehicles == null) {
        id = R.id.rl_all_type_vehicles;
        break missingId;
      }

      RelativeLayout rlDeviceId = ViewBindings.findChildViewById(rootView, R.id.rl_device_id);
      if (rlDeviceId == null) {
        id = R.id.rl_device_id;
        break missingId;
      }

      RelativeLayout rlHeight = ViewBindings.findChildViewById(rootView, R.id.rl_height);
      if (rlHeight == null) {
        id = R.id.rl_height;
        break missingId;
      }

      RelativeLayout rlMileage = ViewBindings.findChildViewById(rootView, R.id.rl_mileage);
      if (rlMileage == null) {
        id = R.id.rl_mileage;
        break missingId;
      }

      RelativeLayout rlMissionType = ViewBindings.findChildViewById(rootView, R.id.rl_mission_type);
      if (rlMissionType == null) {
        id = R.id.rl_mission_type;
        break missingId;
      }

      RelativeLayout rlTime = ViewBindings.findChildViewById(rootView, R.id.rl_time);
      if (rlTime == null) {
        id = R.id.rl_time;
        break missingId;
      }

      RelativeLayout rlTimeLength = ViewBindings.findChildViewById(rootView, R.id.rl_time_length);
      if (rlTimeLength == null) {
        id = R.id.rl_time_length;
        break missingId;
      }

      TextView tvDeviceId = ViewBindings.findChildViewById(rootView, R.id.tv_device_id);
      if (tvDeviceId == null) {
        id = R.id.tv_device_id;
        break missingId;
      }

      TextView tvHeight = ViewBindings.findChildViewById(rootView, R.id.tv_height);
      if (tvHeight == null) {
        id = R.id.tv_height;
        break missingId;
      }

      TextView tvMileage = ViewBindings.findChildViewById(rootView, R.id.tv_mileage);
      if (tvMileage == null) {
        id = R.id.tv_mileage;
        break missingId;
      }

      TextView tvMissionType = ViewBindings.findChildViewById(rootView, R.id.tv_mission_type);
      if (tvMissionType == null) {
        id = R.id.tv_mission_type;
        break missingId;
      }

      TextView tvTime = ViewBindings.findChildViewById(rootView, R.id.tv_time);
      if (tvTime == null) {
        id = R.id.tv_time;
        break missingId;
      }

      TextView tvTimeLength = ViewBindings.findChildViewById(rootView, R.id.tv_time_length);
      if (tvTimeLength == null) {
        id = R.id.tv_time_length;
        break missingId;
      }

      // Reached only after all fourteen lookups return non-null. The cast requires the layout root
      // to be a LinearLayout; any other root type throws ClassCastException here.
      return new ItemAirlineDataBinding((LinearLayout) rootView, ivAllTypeVehicles,
          rlAllTypeVehicles, rlDeviceId, rlHeight, rlMileage, rlMissionType, rlTime, rlTimeLength,
          tvDeviceId, tvHeight, tvMileage, tvMissionType, tvTime, tvTimeLength);
    }
    // The numeric id is turned into its resource name so that the message names the view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
