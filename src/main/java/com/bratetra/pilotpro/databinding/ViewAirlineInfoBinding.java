/*
 * Binds the view_airline_info layout, a LinearLayout holding three TextViews, to final fields.
 * inflate creates the tree and passes it to bind. bind casts the root, then finds each text view,
 * and throws with the resource name of the first one that is absent.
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

public final class ViewAirlineInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The same object as rootView, because bind assigns both from the root view.
   */
  @NonNull
  public final LinearLayout llAirlineInfo;

  @NonNull
  public final TextView tvAirlineLength;

  @NonNull
  public final TextView tvCalcTimes;

  @NonNull
  public final TextView tvPhotos;

  public ViewAirlineInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAirlineInfo, @NonNull TextView tvAirlineLength,
      @NonNull TextView tvCalcTimes, @NonNull TextView tvPhotos) {
    this.rootView = rootView;
    this.llAirlineInfo = llAirlineInfo;
    this.tvAirlineLength = tvAirlineLength;
    this.tvCalcTimes = tvCalcTimes;
    this.tvPhotos = tvPhotos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAirlineInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAirlineInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned; a non-null parent is needed
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_airline_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAirlineInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its resource id left in id.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any id is checked; this field is the root itself, not a child
      // found by id.
      LinearLayout llAirlineInfo = (LinearLayout) rootView;

      id = R.id.tv_airline_length;
      TextView tvAirlineLength = ViewBindings.findChildViewById(rootView, id);
      if (tvAirlineLength == null) {
        break missingId;
      }

      id = R.id.tv_calc_times;
      TextView tvCalcTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvCalcTimes == null) {
        break missingId;
      }

      id = R.id.tv_photos;
      TextView tvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotos == null) {
        break missingId;
      }

      return new ViewAirlineInfoBinding((LinearLayout) rootView, llAirlineInfo, tvAirlineLength,
          tvCalcTimes, tvPhotos);
    }
    // Only a break reaches this line; id then holds the text view that was not found, and its full
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
