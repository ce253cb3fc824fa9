/*
 * Inflates a take-off confirmation dialog layout and resolves seven required child views into
 * final fields, so callers get typed access without repeated lookups. Both inflate overloads
 * inflate without attaching, add the root to the parent themselves when asked, and then call bind,
 * so each instance goes through the same lookup. bind checks the views in a fixed order and stops
 * at the first absent one, throwing a NullPointerException that names it.
 */
package com.bratetra.pilotpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetra.pilotpro.R;

public final class DialogReadyToTakeOffBinding implements ViewBinding {
  /**
   * Set from the view given to bind, which casts it to ConstraintLayout; a different top element
   * throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by ID under the root, so it is a separate ConstraintLayout nested in the root, not the
   * root itself.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ivTakeOff;

  @NonNull
  public final TextView tvCancelTakeoff;

  @NonNull
  public final TextView tvTakeOff;

  @NonNull
  public final TextView tvTakeOffTips;

  @NonNull
  public final View viewArrow;

  @NonNull
  public final View viewBlueBg;

  public DialogReadyToTakeOffBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ImageView ivTakeOff,
      @NonNull TextView tvCancelTakeoff, @NonNull TextView tvTakeOff,
      @NonNull TextView tvTakeOffTips, @NonNull View viewArrow, @NonNull View viewBlueBg) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivTakeOff = ivTakeOff;
    this.tvCancelTakeoff = tvCancelTakeoff;
    this.tvTakeOff = tvTakeOff;
    this.tvTakeOffTips = tvTakeOffTips;
    this.viewArrow = viewArrow;
    this.viewBlueBg = viewBlueBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReadyToTakeOffBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadyToTakeOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching below keeps root as the layout's own top view, which bind
    // needs to find the children.
    View root = inflater.inflate(R.layout.dialog_ready_to_take_off, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReadyToTakeOffBinding bind(@NonNull View rootView) {
    // Holds the last ID tried, so after a break it identifies the missing view.
    int id;
    // Each failed lookup jumps out of this block to the error path; the return inside is reached
    // only when all seven views are found.
    missingId: {
      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.iv_take_off;
      ImageView ivTakeOff = ViewBindings.findChildViewById(rootView, id);
      if (ivTakeOff == null) {
        break missingId;
      }

      id = R.id.tv_cancel_takeoff;
      TextView tvCancelTakeoff = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelTakeoff == null) {
        break missingId;
      }

      id = R.id.tv_take_off;
      TextView tvTakeOff = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeOff == null) {
        break missingId;
      }

      id = R.id.tv_take_off_tips;
      TextView tvTakeOffTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeOffTips == null) {
        break missingId;
      }

      id = R.id.view_arrow;
      // Looked up as a plain View, so any view type with this ID passes.
      View viewArrow = ViewBindings.findChildViewById(rootView, id);
      if (viewArrow == null) {
        break missingId;
      }

      id = R.id.view_blue_bg;
      View viewBlueBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBlueBg == null) {
        break missingId;
      }

      return new DialogReadyToTakeOffBinding((ConstraintLayout) rootView, clContainer, ivTakeOff,
          tvCancelTakeoff, tvTakeOff, tvTakeOffTips, viewArrow, viewBlueBg);
    }
    // Example: if the first five views are found but view_arrow is not, id equals R.id.view_arrow
    // and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
