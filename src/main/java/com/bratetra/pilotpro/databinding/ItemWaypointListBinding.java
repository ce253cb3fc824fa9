/*
 * Holds typed references to the views of the item_waypoint_list layout, whose root must be a
 * ConstraintLayout. Both inflate overloads inflate that layout and hand its root to bind. bind
 * looks up each required child by id in a fixed order and passes them to the constructor only when
 * all are found. Every view field is final and set once, so the object never changes after
 * construction. If any lookup fails, bind stops at the first absent id and throws a
 * NullPointerException naming it, so a partly filled binding is never returned.
 */
package com.bratetra.pilotpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetra.pilotpro.R;

/**
 * getRoot returns the same ConstraintLayout held in rootView. Callers put that view on screen, not
 * the binding object itself.
 */
public final class ItemWaypointListBinding implements ViewBinding {
  /**
   * Root of the inflated item. bind casts whatever view it receives to ConstraintLayout, so a
   * layout with another root type fails there with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText edtAlt;

  @NonNull
  public final EditText edtCameraInterval;

  @NonNull
  public final EditText edtHoldTime;

  @NonNull
  public final EditText edtLat;

  @NonNull
  public final EditText edtLon;

  @NonNull
  public final EditText edtSpeed;

  @NonNull
  public final ImageView ivArrowAltType;

  @NonNull
  public final ImageView ivArrowCameraAction;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final ImageView ivJumpToArrow;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivPlus;

  /**
   * llDetail and llHead are containers found by id like the leaf views. bind does not check how
   * they are nested, only that each id resolves somewhere under the root.
   */
  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final Spinner spAltType;

  @NonNull
  public final Spinner spCameraAction;

  /**
   * A view of a class other than SwitchCompat under this id makes the typed assignment in bind
   * fail with a ClassCastException.
   */
  @NonNull
  public final SwitchCompat swAirlineLoop;

  @NonNull
  public final TextView tvAltM;

  @NonNull
  public final TextView tvApplyAll;

  @NonNull
  public final TextView tvCameraIntervalS;

  @NonNull
  public final TextView tvJumpTo;

  @NonNull
  public final TextView tvJumpWaypoint;

  @NonNull
  public final TextView tvLoopTimes;

  @NonNull
  public final TextView tvSpeedMs;

  @NonNull
  public final TextView tvWaypointName;

  /**
   * Takes the root first, then the 26 children in alphabetical field order. Many arguments share a
   * type, so bind must keep exactly this order; a swap would still compile but store the wrong
   * views.
   */
  public ItemWaypointListBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edtAlt,
      @NonNull EditText edtCameraInterval, @NonNull EditText edtHoldTime, @NonNull EditText edtLat,
      @NonNull EditText edtLon, @NonNull EditText edtSpeed, @NonNull ImageView ivArrowAltType,
      @NonNull ImageView ivArrowCameraAction, @NonNull ImageView ivDel, @NonNull ImageView ivExpand,
      @NonNull ImageView ivJumpToArrow, @NonNull ImageView ivMinus, @NonNull ImageView ivPlus,
      @NonNull LinearLayout llDetail, @NonNull LinearLayout llHead, @NonNull Spinner spAltType,
      @NonNull Spinner spCameraAction, @NonNull SwitchCompat swAirlineLoop,
      @NonNull TextView tvAltM, @NonNull TextView tvApplyAll, @NonNull TextView tvCameraIntervalS,
      @NonNull TextView tvJumpTo, @NonNull TextView tvJumpWaypoint, @NonNull TextView tvLoopTimes,
      @NonNull TextView tvSpeedMs, @NonNull TextView tvWaypointName) {
    this.rootView = rootView;
    this.edtAlt = edtAlt;
    this.edtCameraInterval = edtCameraInterval;
    this.edtHoldTime = edtHoldTime;
    this.edtLat = edtLat;
    this.edtLon = edtLon;
    this.edtSpeed = edtSpeed;
    this.ivArrowAltType = ivArrowAltType;
    this.ivArrowCameraAction = ivArrowCameraAction;
    this.ivDel = ivDel;
    this.ivExpand = ivExpand;
    this.ivJumpToArrow = ivJumpToArrow;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.llDetail = llDetail;
    this.llHead = llHead;
    this.spAltType = spAltType;
    this.spCameraAction = spCameraAction;
    this.swAirlineLoop = swAirlineLoop;
    this.tvAltM = tvAltM;
    this.tvApplyAll = tvApplyAll;
    this.tvCameraIntervalS = tvCameraIntervalS;
    this.tvJumpTo = tvJumpTo;
    this.tvJumpWaypoint = tvJumpWaypoint;
    this.tvLoopTimes = tvLoopTimes;
    this.tvSpeedMs = tvSpeedMs;
    this.tvWaypointName = tvWaypointName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root without inflating again, so every call yields the same instance.
    return rootView;
  }

  @NonNull
  public static ItemWaypointListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes that need parent LayoutParams are
    // not applied. The three-argument form avoids this when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaypointListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater build LayoutParams from the
    // parent without adding the view. Attaching is done separately below, so bind always receives
    // the item root rather than the parent, which inflate would return if it attached.
    View root = inflater.inflate(R.layout.item_waypoint_list, parent, false);
    // attachToParent true requires a non-null parent; with a null parent, addView is called on a
    // null reference and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaypointListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the failure path can report the missing view.
    int id;
    // Any failed lookup jumps to the code after this labeled block. Reaching the return inside
    // means all 26 children were found.
    missingId: {
      id = R.id.edt_alt;
      // ViewBindings.findChildViewById searches beneath rootView, so the root's own id is not
      // matched. A null here means no descendant carries this id.
      EditText edtAlt = ViewBindings.findChildViewById(rootView, id);
      if (edtAlt == null) {
        break missingId;
      }

      id = R.id.edt_camera_interval;
      EditText edtCameraInterval = ViewBindings.findChildViewById(rootView, id);
      if (edtCameraInterval == null) {
        break missingId;
      }

      id = R.id.edt_hold_time;
      EditText edtHoldTime = ViewBindings.findChildViewById(rootView, id);
      if (edtHoldTime == null) {
        break missingId;
      }

      id = R.id.edt_lat;
      EditText edtLat = ViewBindings.findChildViewById(rootView, id);
      if (edtLat == null) {
        break missingId;
      }

      id = R.id.edt_lon;
      EditText edtLon = ViewBindings.findChildViewById(rootView, id);
      if (edtLon == null) {
        break missingId;
      }

      id = R.id.edt_speed;
      EditText edtSpeed = ViewBindings.findChildViewById(rootView, id);
      if (edtSpeed == null) {
        break missingId;
      }

      id = R.id.iv_arrow_alt_type;
      ImageView ivArrowAltType = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowAltType == null) {
        break missingId;
      }

      id = R.id.iv_arrow_camera_action;
      ImageView ivArrowCameraAction = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowCameraAction == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.iv_jump_to_arrow;
      ImageView ivJumpToArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivJumpToArrow == null) {
        break missingId;
      }

      id = R.id.iv_minus;
      ImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.iv_plus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.ll_head;
      LinearLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.sp_alt_type;
      Spinner spAltType = ViewBindings.findChildViewById(rootView, id);
      if (spAltType == null) {
        break missingId;
      }

      id = R.id.sp_camera_action;
      Spinner spCameraAction = ViewBindings.findChildViewById(rootView, id);
      if (spCameraAction == null) {
        break missingId;
      }

      id = R.id.sw_airline_loop;
      SwitchCompat swAirlineLoop = ViewBindings.findChildViewById(rootView, id);
      if (swAirlineLoop == null) {
        break missingId;
      }

      id = R.id.tv_alt_m;
      TextView tvAltM = ViewBindings.findChildViewById(rootView, id);
      if (tvAltM == null) {
        break missingId;
      }

      id = R.id.tv_apply_all;
      TextView tvApplyAll = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyAll == null) {
        break missingId;
      }

      id = R.id.tv_camera_interval_s;
      TextView tvCameraIntervalS = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraIntervalS == null) {
        break missingId;
      }

      id = R.id.tv_jump_to;
      TextView tvJumpTo = ViewBindings.findChildViewById(rootView, id);
      if (tvJumpTo == null) {
        break missingId;
      }

      id = R.id.tv_jump_waypoint;
      TextView tvJumpWaypoint = ViewBindings.findChildViewById(rootView, id);
      if (tvJumpWaypoint == null) {
        break missingId;
      }

      id = R.id.tv_loop_times;
      TextView tvLoopTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvLoopTimes == null) {
        break missingId;
      }

      id = R.id.tv_speed_ms;
      TextView tvSpeedMs = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedMs == null) {
        break missingId;
      }

      id = R.id.tv_waypoint_name;
      TextView tvWaypointName = ViewBindings.findChildViewById(rootView, id);
      if (tvWaypointName == null) {
        break missingId;
      }

      // Every local is non-null at this point. The cast requires the bound view to be the layout's
      // ConstraintLayout root.
      return new ItemWaypointListBinding((ConstraintLayout) rootView, edtAlt, edtCameraInterval,
          edtHoldTime, edtLat, edtLon, edtSpeed, ivArrowAltType, ivArrowCameraAction, ivDel,
          ivExpand, ivJumpToArrow, ivMinus, ivPlus, llDetail, llHead, spAltType, spCameraAction,
          swAirlineLoop, tvAltM, tvApplyAll, tvCameraIntervalS, tvJumpTo, tvJumpWaypoint,
          tvLoopTimes, tvSpeedMs, tvWaypointName);
    }
    // id still holds the value assigned just before the failed lookup, so the message names only
    // the first missing view in lookup order. For example, if edt_alt and tv_item_name were both
    // absent, only edt_alt's full resource name appears.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
