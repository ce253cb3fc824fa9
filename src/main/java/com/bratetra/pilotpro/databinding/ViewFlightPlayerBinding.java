/*
 * Binds the flight playback layout, a ConstraintLayout root holding a seek bar, image buttons for
 * playback control and text fields for times, device and flight values. Either inflate overload
 * builds the tree and passes it to bind. bind finds the children by id in constructor order and
 * either returns a complete binding or throws naming the first absent view. The root is stored
 * twice, as rootView and as clRoot, so both fields point at the same object.
 */
package com.bratetra.pilotpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetra.pilotpro.R;

public final class ViewFlightPlayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivLast;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlaySpeed;

  @NonNull
  public final ImageView ivStop;

  @NonNull
  public final ImageView ivVehicleInfoLeft;

  @NonNull
  public final ImageView ivVehicleInfoRight;

  @NonNull
  public final LinearLayout llPlayerControl;

  @NonNull
  public final LinearLayout llSeekBar;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvFlyDistance;

  @NonNull
  public final TextView tvFlyHeight;

  @NonNull
  public final TextView tvFlySpeed;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvRiseSpeed;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Stores each reference as given, without checks; only bind guarantees none is null, so direct
   * callers must pass twenty non-null views, with the root counted twice.
   */
  public ViewFlightPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInfo, @NonNull ConstraintLayout clRoot,
      @NonNull ImageView ivLast, @NonNull ImageView ivNext, @NonNull ImageView ivPlaySpeed,
      @NonNull ImageView ivStop, @NonNull ImageView ivVehicleInfoLeft,
      @NonNull ImageView ivVehicleInfoRight, @NonNull LinearLayout llPlayerControl,
      @NonNull LinearLayout llSeekBar, @NonNull SeekBar seekBar, @NonNull TextView tvCurrentTime,
      @NonNull TextView tvDeviceId, @NonNull TextView tvFlyDistance, @NonNull TextView tvFlyHeight,
      @NonNull TextView tvFlySpeed, @NonNull TextView tvLocation, @NonNull TextView tvRiseSpeed,
      @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.clInfo = clInfo;
    this.clRoot = clRoot;
    this.ivLast = ivLast;
    this.ivNext = ivNext;
    this.ivPlaySpeed = ivPlaySpeed;
    this.ivStop = ivStop;
    this.ivVehicleInfoLeft = ivVehicleInfoLeft;
    this.ivVehicleInfoRight = ivVehicleInfoRight;
    this.llPlayerControl = llPlayerControl;
    this.llSeekBar = llSeekBar;
    this.seekBar = seekBar;
    this.tvCurrentTime = tvCurrentTime;
    this.tvDeviceId = tvDeviceId;
    this.tvFlyDistance = tvFlyDistance;
    this.tvFlyHeight = tvFlyHeight;
    this.tvFlySpeed = tvFlySpeed;
    this.tvLocation = tvLocation;
    this.tvRiseSpeed = tvRiseSpeed;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the inflated root ConstraintLayout, the same object held in clRoot.
    return rootView;
  }

  @NonNull
  public static ViewFlightPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFlightPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, and attaching waits for the flag; attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_flight_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFlightPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    // Each lookup sets id before it searches, so on a break id names the first absent view. For
    // example, if iv_stop and tv_location are both missing, id ends as R.id.iv_stop and later
    // views are not checked.
    missingId: {
      id = R.id.cl_info;
      // findChildViewById searches the children of rootView, not the root itself; a matching id on
      // a view of the wrong class throws ClassCastException instead of breaking out.
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      // clRoot comes from the root with no lookup, so it leaves id alone; if cl_info is missing,
      // the break comes before this cast runs.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_last;
      ImageView ivLast = ViewBindings.findChildViewById(rootView, id);
      if (ivLast == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_play_speed;
      ImageView ivPlaySpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaySpeed == null) {
        break missingId;
      }

      id = R.id.iv_stop;
      ImageView ivStop = ViewBindings.findChildViewById(rootView, id);
      if (ivStop == null) {
        break missingId;
      }

      id = R.id.iv_vehicle_info_left;
      ImageView ivVehicleInfoLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivVehicleInfoLeft == null) {
        break missingId;
      }

      id = R.id.iv_vehicle_info_right;
      ImageView ivVehicleInfoRight = ViewBindings.findChildViewById(rootView, id);
      if (ivVehicleInfoRight == null) {
        break missingId;
      }

      id = R.id.ll_player_control;
      LinearLayout llPlayerControl = ViewBindings.findChildViewById(rootView, id);
      if (llPlayerControl == null) {
        break missingId;
      }

      id = R.id.ll_seek_bar;
      LinearLayout llSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (llSeekBar == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      // Must be a SeekBar or a subclass of it; any other widget with this id fails the cast rather
      // than being reported as missing.
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_device_id;
      TextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceId == null) {
        break missingId;
      }

      id = R.id.tv_fly_distance;
      TextView tvFlyDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvFlyDistance == null) {
        break missingId;
      }

      id = R.id.tv_fly_height;
      TextView tvFlyHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvFlyHeight == null) {
        break missingId;
      }

      id = R.id.tv_fly_speed;
      TextView tvFlySpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvFlySpeed == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_rise_speed;
      TextView tvRiseSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvRiseSpeed == null) {
        break missingId;
      }

      // Last lookup; getting past it means all eighteen looked-up children exist.
      id = R.id.tv_total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // The cast of rootView here and in the clRoot step throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ViewFlightPlayerBinding((ConstraintLayout) rootView, clInfo, clRoot, ivLast,
          ivNext, ivPlaySpeed, ivStop, ivVehicleInfoLeft, ivVehicleInfoRight, llPlayerControl,
          llSeekBar, seekBar, tvCurrentTime, tvDeviceId, tvFlyDistance, tvFlyHeight, tvFlySpeed,
          tvLocation, tvRiseSpeed, tvTotalTime);
    }
    // Reached only through a break; the numeric id becomes its package:type/entry resource name in
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
