/*
 * Binds the item_foot_waypoint_list layout. A LinearLayout root holds an ImageView, a
 * ConstraintLayout child, a Spinner and a TextView. The inflate overloads build the tree and pass
 * it to bind, which looks up the four children in order. It returns a holder only when all four
 * are found and otherwise throws, naming the first one that is missing.
 */
package com.bratetra.pilotpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetra.pilotpro.R;

public final class ItemFootWaypointListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrowCameraAction;

  /**
   * Unlike the root, this is a ConstraintLayout child that is found by id, so it is a separate
   * view from rootView.
   */
  @NonNull
  public final ConstraintLayout llRoot;

  @NonNull
  public final Spinner spReturn;

  @NonNull
  public final TextView tvReturn;

  public ItemFootWaypointListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrowCameraAction, @NonNull ConstraintLayout llRoot,
      @NonNull Spinner spReturn, @NonNull TextView tvReturn) {
    this.rootView = rootView;
    this.ivArrowCameraAction = ivArrowCameraAction;
    this.llRoot = llRoot;
    this.spReturn = spReturn;
    this.tvReturn = tvReturn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFootWaypointListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFootWaypointListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView below attaches the root and throws a
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_foot_waypoint_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFootWaypointListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the fields; the first null result records its id and breaks out.
    // For example, if sp_return is missing, the ImageView and ll_root are found and tv_return is
    // never looked up.
    missingId: {
      ImageView ivArrowCameraAction = ViewBindings.findChildViewById(rootView, R.id.iv_arrow_camera_action);
      if (ivArrowCameraAction == null) {
        id = R.id.iv_arrow_camera_action;
        break missingId;
      }

      ConstraintLayout llRoot = ViewBindings.findChildViewById(rootView, R.id.ll_root);
      if (llRoot == null) {
        id = R.id.ll_root;
        break missingId;
      }

      // If no view with this id exists, id is set to R.id.sp_return and the later lookup is
      // skipped.
      Spinner spReturn = ViewBindings.findChildViewById(rootView, R.id.sp_return);
      if (spReturn == null) {
        id = R.id.sp_return;
        break missingId;
      }

      TextView tvReturn = ViewBindings.findChildViewById(rootView, R.id.tv_return);
      if (tvReturn == null) {
        id = R.id.tv_return;
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; the ConstraintLayout found as ll_root is
      // a different view.
      return new ItemFootWaypointListBinding((LinearLayout) rootView, ivArrowCameraAction, llRoot,
          spReturn, tvReturn);
    }
    // The numeric id is turned into its resource name, so the exception message names the view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
