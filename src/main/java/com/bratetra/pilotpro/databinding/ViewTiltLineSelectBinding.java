/*
 * Binds the view_tilt_line_select layout, a LinearLayout root holding five TextViews with ids
 * tv_num_1 to tv_num_5. bind looks the five up in order and returns a binding only when all are
 * found. Otherwise it throws, naming the first id that is missing. The llGroup and rootView fields
 * hold the same root object.
 */
package com.bratetra.pilotpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetra.pilotpro.R;

public final class ViewTiltLineSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Set from the cast root in bind, so it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final TextView tvNum1;

  @NonNull
  public final TextView tvNum2;

  @NonNull
  public final TextView tvNum3;

  @NonNull
  public final TextView tvNum4;

  @NonNull
  public final TextView tvNum5;

  public ViewTiltLineSelectBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llGroup,
      @NonNull TextView tvNum1, @NonNull TextView tvNum2, @NonNull TextView tvNum3,
      @NonNull TextView tvNum4, @NonNull TextView tvNum5) {
    this.rootView = rootView;
    this.llGroup = llGroup;
    this.tvNum1 = tvNum1;
    this.tvNum2 = tvNum2;
    this.tvNum3 = tvNum3;
    this.tvNum4 = tvNum4;
    this.tvNum5 = tvNum5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTiltLineSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTiltLineSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds to the parent afterwards, so bind gets the layout's own root;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_tilt_line_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTiltLineSelectBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to report its resource id.
    int id;
    missingId: {
      // The root is cast first, so a root that is not a LinearLayout fails with ClassCastException
      // before any id is checked.
      LinearLayout llGroup = (LinearLayout) rootView;

      // id is updated before each lookup, so after a break it holds the id that was not found; for
      // example, if only tv_num_3 is absent, the error names tv_num_3.
      id = R.id.tv_num_1;
      // findChildViewById searches below rootView, not rootView itself.
      TextView tvNum1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum1 == null) {
        break missingId;
      }

      id = R.id.tv_num_2;
      TextView tvNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum2 == null) {
        break missingId;
      }

      id = R.id.tv_num_3;
      TextView tvNum3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum3 == null) {
        break missingId;
      }

      id = R.id.tv_num_4;
      TextView tvNum4 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum4 == null) {
        break missingId;
      }

      id = R.id.tv_num_5;
      TextView tvNum5 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum5 == null) {
        break missingId;
      }

      // Reached only when all five views are non-null; the same root object fills both rootView
      // and llGroup.
      return new ViewTiltLineSelectBinding((LinearLayout) rootView, llGroup, tvNum1, tvNum2,
          tvNum3, tvNum4, tvNum5);
    }
    // Converts the failing id to its package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
