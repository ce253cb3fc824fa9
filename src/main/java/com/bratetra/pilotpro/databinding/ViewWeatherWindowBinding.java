/*
 * Binds the views of the view_weather_window layout into typed fields. Both inflate overloads
 * inflate the layout and hand its root to bind. bind checks the required children in order and
 * either builds the binding or throws naming the first missing id. The root doubles as rootView
 * and llRoot and must be a ConstraintLayout.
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

public final class ViewWeatherWindowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTmp;

  /**
   * The same object as rootView; bind casts the root into it instead of searching for an id.
   */
  @NonNull
  public final ConstraintLayout llRoot;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvRange;

  @NonNull
  public final TextView tvTmp;

  @NonNull
  public final View viewBg;

  public ViewWeatherWindowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTmp,
      @NonNull ConstraintLayout llRoot, @NonNull TextView tvArea, @NonNull TextView tvDesc,
      @NonNull TextView tvRange, @NonNull TextView tvTmp, @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivTmp = ivTmp;
    this.llRoot = llRoot;
    this.tvArea = tvArea;
    this.tvDesc = tvDesc;
    this.tvRange = tvRange;
    this.tvTmp = tvTmp;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWeatherWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWeatherWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; when attachToParent is true
    // the root is added explicitly, which needs the parent to be non-null.
    View root = inflater.inflate(R.layout.view_weather_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWeatherWindowBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order iv_tmp, tv_area, tv_desc, tv_range, tv_tmp, view_bg; the first one
    // returning null breaks out of this block with its id kept, so that id is the one the
    // exception reports.
    missingId: {
      id = R.id.iv_tmp;
      ImageView ivTmp = ViewBindings.findChildViewById(rootView, id);
      if (ivTmp == null) {
        break missingId;
      }

      // This cast sits between the lookups and needs no null check, but it throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout llRoot = (ConstraintLayout) rootView;

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_range;
      TextView tvRange = ViewBindings.findChildViewById(rootView, id);
      if (tvRange == null) {
        break missingId;
      }

      id = R.id.tv_tmp;
      TextView tvTmp = ViewBindings.findChildViewById(rootView, id);
      if (tvTmp == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      return new ViewWeatherWindowBinding((ConstraintLayout) rootView, ivTmp, llRoot, tvArea,
          tvDesc, tvRange, tvTmp, viewBg);
    }
    // Reached only through a break; the id is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
