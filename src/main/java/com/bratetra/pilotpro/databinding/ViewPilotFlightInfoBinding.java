/*
 * Gives typed access to the fifteen views of the pilot flight-info layout: progress views, upload
 * indicators and several readout labels. The inflate overloads end in bind. bind looks up each
 * required child by id in a fixed order and builds the binding only if every lookup succeeds;
 * otherwise it throws NullPointerException naming the first absent id. The root view does double
 * duty as the bottom-menu container.
 */
package com.bratetra.pilotpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetra.pilotpro.R;
import com.bratetra.pilotpro.ui.widget.FoldLineProgressView;

/**
 * A view binding class for the View {@code view_pilot_flight_info.xml}.
 */
public final class ViewPilotFlightInfoBinding implements ViewBinding {
  /**
   * The same object as clBottomMenu, because bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomMenu;

  @NonNull
  public final ConstraintLayout clCancel;

  @NonNull
  public final ConstraintLayout clFlightInfo;

  @NonNull
  public final ConstraintLayout clUploading;

  @NonNull
  public final ProgressBar pbUploading;

  @NonNull
  public final FoldLineProgressView pvLeft;

  @NonNull
  public final FoldLineProgressView pvRight;

  @NonNull
  public final TextView tvFlyDistance;

  @NonNull
  public final TextView tvFlyHeight;

  @NonNull
  public final TextView tvFlySpeed;

  @NonNull
  public final TextView tvMenuButton;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvRiseSpeed;

  @NonNull
  public final TextView tvUploading;

  /**
   * Only stores references. Every argument must already be a found view, which bind guarantees
   * before calling this.
   */
  public ViewPilotFlightInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomMenu, @NonNull ConstraintLayout clCancel,
      @NonNull ConstraintLayout clFlightInfo, @NonNull ConstraintLayout clUploading,
      @NonNull ProgressBar pbUploading, @NonNull FoldLineProgressView pvLeft,
      @NonNull FoldLineProgressView pvRight, @NonNull TextView tvFlyDistance,
      @NonNull TextView tvFlyHeight, @NonNull TextView tvFlySpeed, @NonNull TextView tvMenuButton,
      @NonNull TextView tvPercent, @NonNull TextView tvRiseSpeed, @NonNull TextView tvUploading) {
    this.rootView = rootView;
    this.clBottomMenu = clBottomMenu;
    this.clCancel = clCancel;
    this.clFlightInfo = clFlightInfo;
    this.clUploading = clUploading;
    this.pbUploading = pbUploading;
    this.pvLeft = pvLeft;
    this.pvRight = pvRight;
    this.tvFlyDistance = tvFlyDistance;
    this.tvFlyHeight = tvFlyHeight;
    this.tvFlySpeed = tvFlySpeed;
    this.tvMenuButton = tvMenuButton;
    this.tvPercent = tvPercent;
    this.tvRiseSpeed = tvRiseSpeed;
    this.tvUploading = tvUploading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a view binding class for the View
   * using an inflater.
   *
   * @param inflater used to inflate
   * {@code view_pilot_flight_info.xml}
   */
  @NonNull
  public static ViewPilotFlightInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a view binding class for the View.
   *
   * @param inflater used to inflate
   * {@code view_pilot_flight_info.xml}
   * @param parent will be used as {@code parent} for inflation if {@code attachToParent} is true
   * @param attachToParent whether the inflated hierarchy should be attached to the
   *     {@code parent}
   * @return a new {@link ViewPilotFlightInfoBinding} representing the View
   * for the inflated layout resource.
   */
  @NonNull
  public static ViewPilotFlightInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater.inflate would otherwise return
    // parent instead of the inflated root, and bind needs that root. parent still supplies layout
    // parameters, and attaching happens separately below.
    View view = inflater.inflate(R.layout.view_pilot_flight_info, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Bind a view binding class for the View
   * to the given dynamic layout resource.
   *
   * @param rootView the View.
   * @return a new {@link ViewPilotFlightInfoBinding} representing the View
   * for that dynamic layout resource.
   */
  @NonNull
  public static ViewPilotFlightInfoBinding bind(@NonNull View rootView) {
    // id always holds the resource id of the view currently being looked up. When a lookup breaks
    // out of the labeled block, id therefore names the view that was missing.
    int id;
    missingId: {
      // The root itself serves as the bottom-menu container. A root that is not a ConstraintLayout
      // throws ClassCastException before any lookup runs.
      ConstraintLayout clBottomMenu = (ConstraintLayout) rootView;

      id = R.id.cl_cancel;
      // findChildViewById searches below the root. The first id not found ends the search, so only
      // one missing view is reported even when several are absent. A found view of the wrong type
      // fails the assignment with ClassCastException instead.
      ConstraintLayout clCancel = ViewBindings.findChildViewById(rootView, id);
      if (clCancel == null) {
        break missingId;
      }

      id = R.id.cl_flight_info;
      ConstraintLayout clFlightInfo = ViewBindings.findChildViewById(rootView, id);
      if (clFlightInfo == null) {
        break missingId;
      }

      id = R.id.cl_uploading;
      ConstraintLayout clUploading = ViewBindings.findChildViewById(rootView, id);
      if (clUploading == null) {
        break missingId;
      }

      id = R.id.pb_uploading;
      ProgressBar pbUploading = ViewBindings.findChildViewById(rootView, id);
      if (pbUploading == null) {
        break missingId;
      }

      id = R.id.pv_left;
      FoldLineProgressView pvLeft = ViewBindings.findChildViewById(rootView, id);
      if (pvLeft == null) {
        break missingId;
      }

      id = R.id.pv_right;
      FoldLineProgressView pvRight = ViewBindings.findChildViewById(rootView, id);
      if (pvRight == null) {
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

      id = R.id.tv_menu_button;
      TextView tvMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuButton == null) {
        break missingId;
      }

      // Example: if tv_percent is absent, id still equals R.id.tv_percent when the block is left.
      // The exception then reads "Missing required view with ID: " followed by that id's full
      // resource name.
      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_rise_speed;
      TextView tvRiseSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvRiseSpeed == null) {
        break missingId;
      }

      id = R.id.tv_uploading;
      TextView tvUploading = ViewBindings.findChildViewById(rootView, id);
      if (tvUploading == null) {
        break missingId;
      }

      return new ViewPilotFlightInfoBinding((ConstraintLayout) rootView, clBottomMenu, clCancel,
          clFlightInfo, clUploading, pbUploading, pvLeft, pvRight, tvFlyDistance, tvFlyHeight,
          tvFlySpeed, tvMenuButton, tvPercent, tvRiseSpeed, tvUploading);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
