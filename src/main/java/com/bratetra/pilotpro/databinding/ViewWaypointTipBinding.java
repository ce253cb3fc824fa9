/*
 * Typed holder for the title text and close icon of view_waypoint_tip. inflate creates a new tree
 * and passes it to bind. bind can also take an existing view, which must contain both children and
 * be a ConstraintLayout. Lookups run title first, so when both views are missing the title's id is
 * the one reported.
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

/**
 * View binding for view_waypoint_tip. WaypointTipView inflates the layout into itself and binds
 * itself, so rootView is the WaypointTipView (a ConstraintLayout) and the views are found inside it.
 */
public final class ViewWaypointTipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter order, close icon before title, differs from the lookup order in bind.
   */
  public ViewWaypointTipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWaypointTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWaypointTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_waypoint_tip, parent, false);
    // With attachToParent true the view is added only after inflation, so parent must then be
    // non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWaypointTipBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to report its resource id.
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Arguments go in constructor order, close icon first, although the lookups ran title first.
      return new ViewWaypointTipBinding((ConstraintLayout) rootView, ivClose, tvTitle);
    }
    // getResourceName gives the readable package:type/name of whichever lookup failed last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
