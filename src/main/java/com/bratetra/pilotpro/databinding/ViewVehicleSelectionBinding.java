/*
 * Binds the view_vehicle_selection layout, a LinearLayout root holding one RecyclerView, into
 * final fields. Both inflate overloads end in bind, which throws if rv_vehicle is not found under
 * the root.
 */
package com.bratetra.pilotpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetra.pilotpro.R;

public final class ViewVehicleSelectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvVehicle;

  public ViewVehicleSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvVehicle) {
    this.rootView = rootView;
    this.rvVehicle = rvVehicle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVehicleSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVehicleSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off and then calling addView keeps root as the layout's own root; a
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.view_vehicle_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVehicleSelectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out to report its resource id.
    int id;
    missingId: {
      id = R.id.rv_vehicle;
      // findChildViewById searches the views below rootView, so only a child or deeper view can be
      // rv_vehicle.
      RecyclerView rvVehicle = ViewBindings.findChildViewById(rootView, id);
      if (rvVehicle == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new ViewVehicleSelectionBinding((LinearLayout) rootView, rvVehicle);
    }
    // Converts the missing id to its package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
