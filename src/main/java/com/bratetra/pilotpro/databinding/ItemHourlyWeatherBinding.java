/*
 * Holds typed references to the views of the item_hourly_weather layout: an image and two text
 * views under a ConstraintLayout root. Either inflate overload builds the view tree and hands it
 * to bind. bind looks up each child by ID and fails fast, naming the first view it cannot find.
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

public final class ItemHourlyWeatherBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWc;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTmp;

  public ItemHourlyWeatherBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivWc,
      @NonNull TextView tvTime, @NonNull TextView tvTmp) {
    this.rootView = rootView;
    this.ivWc = ivWc;
    this.tvTime = tvTime;
    this.tvTmp = tvTmp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHourlyWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHourlyWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflated root take layout parameters
    // from that parent, while attaching is left to the explicit addView below. Callers passing
    // true must give a non-null parent.
    View root = inflater.inflate(R.layout.item_hourly_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHourlyWeatherBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported below.
    int id;
    // IDs are checked in field order, and id keeps the last one tried, so an early exit names the
    // first missing view. For example, with iv_wc present and tv_time absent, the message names
    // tv_time and tv_tmp is never searched.
    missingId: {
      id = R.id.iv_wc;
      ImageView ivWc = ViewBindings.findChildViewById(rootView, id);
      if (ivWc == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tmp;
      TextView tvTmp = ViewBindings.findChildViewById(rootView, id);
      if (tvTmp == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout, matching the type getRoot returns.
      return new ItemHourlyWeatherBinding((ConstraintLayout) rootView, ivWc, tvTime, tvTmp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
