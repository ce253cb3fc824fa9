/*
 * Binds the view_airline_operation_2 layout, a LinearLayout holding three ImageViews, to final
 * fields. inflate builds the tree and passes it to bind. bind finds the three images by id and
 * throws, naming the first one that is absent. The layout root is exposed both as rootView and as
 * llAirlineOperationWaypoint.
 */
package com.bratetra.pilotpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetra.pilotpro.R;

public final class ViewAirlineOperation2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivClear2;

  @NonNull
  public final ImageView ivRedo2;

  @NonNull
  public final ImageView ivUndo2;

  /**
   * The same object as rootView; bind takes it from the root rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout llAirlineOperationWaypoint;

  public ViewAirlineOperation2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivClear2,
      @NonNull ImageView ivRedo2, @NonNull ImageView ivUndo2,
      @NonNull LinearLayout llAirlineOperationWaypoint) {
    this.rootView = rootView;
    this.ivClear2 = ivClear2;
    this.ivRedo2 = ivRedo2;
    this.ivUndo2 = ivUndo2;
    this.llAirlineOperationWaypoint = llAirlineOperationWaypoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAirlineOperation2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAirlineOperation2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root is returned; parent must be non-null when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.view_airline_operation_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAirlineOperation2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its resource id left in id.
    int id;
    missingId: {
      // The images are looked up in clear, redo, undo order, which fixes the id reported when more
      // than one is missing.
      id = R.id.iv_clear2;
      ImageView ivClear2 = ViewBindings.findChildViewById(rootView, id);
      if (ivClear2 == null) {
        break missingId;
      }

      id = R.id.iv_redo2;
      ImageView ivRedo2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRedo2 == null) {
        break missingId;
      }

      id = R.id.iv_undo2;
      ImageView ivUndo2 = ViewBindings.findChildViewById(rootView, id);
      if (ivUndo2 == null) {
        break missingId;
      }

      // The cast comes after the lookups, so a missing image is reported before a wrong root type
      // would raise ClassCastException.
      LinearLayout llAirlineOperationWaypoint = (LinearLayout) rootView;

      return new ViewAirlineOperation2Binding((LinearLayout) rootView, ivClear2, ivRedo2, ivUndo2,
          llAirlineOperationWaypoint);
    }
    // Only a break reaches this line; the message gives the full resource name of the image that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
