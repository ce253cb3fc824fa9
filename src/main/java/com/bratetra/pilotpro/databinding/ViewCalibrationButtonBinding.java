/*
 * Binds a layout with a ConstraintLayout root and two image children, and keeps the root both as
 * rootView and as llGroup. Either inflate overload builds the tree and passes it to bind. bind
 * finds the children in a fixed order and stops at the first one that is absent, turning that
 * numeric id into a resource name for the error.
 */
package com.bratetra.pilotpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetra.pilotpro.R;

public final class ViewCalibrationButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAttitude;

  @NonNull
  public final ImageView ivBorder;

  @NonNull
  public final ConstraintLayout llGroup;

  public ViewCalibrationButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAttitude, @NonNull ImageView ivBorder,
      @NonNull ConstraintLayout llGroup) {
    this.rootView = rootView;
    this.ivAttitude = ivAttitude;
    this.ivBorder = ivBorder;
    this.llGroup = llGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCalibrationButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCalibrationButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, and attaching waits for the flag; attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_calibration_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCalibrationButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    // Each lookup sets id before it searches, so a break leaves id naming exactly the view that is
    // missing. For example, if iv_attitude exists but iv_border does not, id holds R.id.iv_border
    // when the block ends.
    missingId: {
      id = R.id.iv_attitude;
      // findChildViewById searches the children of rootView, not rootView itself. A child with
      // this id but another type fails the implicit cast with ClassCastException instead of giving
      // null.
      ImageView ivAttitude = ViewBindings.findChildViewById(rootView, id);
      if (ivAttitude == null) {
        break missingId;
      }

      id = R.id.iv_border;
      ImageView ivBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivBorder == null) {
        break missingId;
      }

      // llGroup is the root object itself, not a looked-up child, so it can never reach the
      // missing-id path.
      ConstraintLayout llGroup = (ConstraintLayout) rootView;

      return new ViewCalibrationButtonBinding((ConstraintLayout) rootView, ivAttitude, ivBorder,
          llGroup);
    }
    // Reached only through a break; getResourceName turns id into its full package:type/entry name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
