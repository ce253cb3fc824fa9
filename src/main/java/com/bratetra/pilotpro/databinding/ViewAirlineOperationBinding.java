/*
 * Binds the view_airline_operation layout, a LinearLayout holding three ImageViews, to final
 * fields. It follows the same steps as ViewAirlineOperation2Binding but uses different layout and
 * id resources. bind finds each image by id and throws at the first one missing. The root is
 * stored twice, as rootView and as llAirlineOperation.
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

public final class ViewAirlineOperationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivRedo;

  @NonNull
  public final ImageView ivUndo;

  /**
   * Refers to the same view as rootView, because bind assigns it from the root itself.
   */
  @NonNull
  public final LinearLayout llAirlineOperation;

  public ViewAirlineOperationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClear,
      @NonNull ImageView ivRedo, @NonNull ImageView ivUndo,
      @NonNull LinearLayout llAirlineOperation) {
    this.rootView = rootView;
    this.ivClear = ivClear;
    this.ivRedo = ivRedo;
    this.ivUndo = ivUndo;
    this.llAirlineOperation = llAirlineOperation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAirlineOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is neither attached nor given parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAirlineOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root comes back; a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_airline_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAirlineOperationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its resource id left in id.
    int id;
    missingId: {
      // Lookup order is clear, redo, undo; the first view in that order that is not found is the
      // one named in the exception.
      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_redo;
      ImageView ivRedo = ViewBindings.findChildViewById(rootView, id);
      if (ivRedo == null) {
        break missingId;
      }

      id = R.id.iv_undo;
      ImageView ivUndo = ViewBindings.findChildViewById(rootView, id);
      if (ivUndo == null) {
        break missingId;
      }

      // The root is cast only after all three images were found, so a missing image is reported
      // before any ClassCastException from a non-LinearLayout root.
      LinearLayout llAirlineOperation = (LinearLayout) rootView;

      return new ViewAirlineOperationBinding((LinearLayout) rootView, ivClear, ivRedo, ivUndo,
          llAirlineOperation);
    }
    // Reached only through a break, with id still holding the image that failed; its full resource
    // name is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
