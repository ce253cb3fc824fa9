/*
 * Holds typed references to the views of the view_activity_airline_data layout, so callers need no
 * repeated findViewById calls. Both inflate overloads build the view tree and pass it to bind.
 * bind can also wrap a tree that was inflated elsewhere. bind finds every required child in a
 * fixed order and packs them into one instance whose fields never change. The head field is a
 * nested ViewAirlineDataRvHeaderBinding, so binding this layout also binds and checks the header's
 * own views. The first missing view stops binding with an exception that names its resource.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetra.pilotpro.R;

/**
 * Every field is final and set once by the constructor; an instance built by bind has every field
 * non-null.
 */
public final class ViewActivityAirlineDataBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding for the included header, which bind builds from the view with id head rather
   * than storing the raw view.
   */
  @NonNull
  public final ViewAirlineDataRvHeaderBinding head;

  @NonNull
  public final ImageView ivFlightTotalTime;

  @NonNull
  public final ImageView ivFlightTotalTimes;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvFlightTotalTimeTitle;

  @NonNull
  public final TextView tvH;

  @NonNull
  public final TextView tvKm;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvTimes;

  @NonNull
  public final TextView tvTitleTotalMileage;

  @NonNull
  public final TextView tvTotalMileage;

  @NonNull
  public final TextView tvTotalTimeHour;

  @NonNull
  public final TextView tvTotalTimeMin;

  @NonNull
  public final TextView tvTotalTimesTitle;

  /**
   * Stores the views as given and checks none of them; only bind guarantees that they are present
   * and of the declared types.
   */
  public ViewActivityAirlineDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewAirlineDataRvHeaderBinding head, @NonNull ImageView ivFlightTotalTime,
      @NonNull ImageView ivFlightTotalTimes, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvFlightTotalTimeTitle, @NonNull TextView tvH, @NonNull TextView tvKm,
      @NonNull TextView tvMin, @NonNull TextView tvTimes, @NonNull TextView tvTitleTotalMileage,
      @NonNull TextView tvTotalMileage, @NonNull TextView tvTotalTimeHour,
      @NonNull TextView tvTotalTimeMin, @NonNull TextView tvTotalTimesTitle) {
    this.rootView = rootView;
    this.head = head;
    this.ivFlightTotalTime = ivFlightTotalTime;
    this.ivFlightTotalTimes = ivFlightTotalTimes;
    this.recyclerView = recyclerView;
    this.tvFlightTotalTimeTitle = tvFlightTotalTimeTitle;
    this.tvH = tvH;
    this.tvKm = tvKm;
    this.tvMin = tvMin;
    this.tvTimes = tvTimes;
    this.tvTitleTotalMileage = tvTitleTotalMileage;
    this.tvTotalMileage = tvTotalMileage;
    this.tvTotalTimeHour = tvTotalTimeHour;
    this.tvTotalTimeMin = tvTotalTimeMin;
    this.tvTotalTimesTitle = tvTotalTimesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActivityAirlineDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActivityAirlineDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent; a given parent still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.view_activity_airline_data, parent, false);
    // The root is attached by hand after inflation; parent must be non-null whenever
    // attachToParent is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActivityAirlineDataBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its resource id left in id.
    int id;
    // Each lookup stores its id before searching, so after a break id names exactly the view that
    // was not found; when several are absent, the first one in this order is reported.
    missingId: {
      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // Binding the header here checks the header's own children too; if one of them is missing,
      // the header's bind throws and names that child rather than a view of this layout.
      ViewAirlineDataRvHeaderBinding binding_head = ViewAirlineDataRvHeaderBinding.bind(head);

      id = R.id.iv_flight_total_time;
      ImageView ivFlightTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (ivFlightTotalTime == null) {
        break missingId;
      }

      id = R.id.iv_flight_total_times;
      ImageView ivFlightTotalTimes = ViewBindings.findChildViewById(rootView, id);
      if (ivFlightTotalTimes == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_flight_total_time_title;
      TextView tvFlightTotalTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightTotalTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_h;
      TextView tvH = ViewBindings.findChildViewById(rootView, id);
      if (tvH == null) {
        break missingId;
      }

      id = R.id.tv_km;
      TextView tvKm = ViewBindings.findChildViewById(rootView, id);
      if (tvKm == null) {
        break missingId;
      }

      id = R.id.tv_min;
      TextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tv_times;
      TextView tvTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTimes == null) {
        break missingId;
      }

      id = R.id.tv_title_total_mileage;
      TextView tvTitleTotalMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTotalMileage == null) {
        break missingId;
      }

      id = R.id.tv_total_mileage;
      TextView tvTotalMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMileage == null) {
        break missingId;
      }

      id = R.id.tv_total_time_hour;
      TextView tvTotalTimeHour = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTimeHour == null) {
        break missingId;
      }

      id = R.id.tv_total_time_min;
      TextView tvTotalTimeMin = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTimeMin == null) {
        break missingId;
      }

      id = R.id.tv_total_times_title;
      TextView tvTotalTimesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTimesTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails with
      // ClassCastException even when every child was found.
      return new ViewActivityAirlineDataBinding((ConstraintLayout) rootView, binding_head,
          ivFlightTotalTime, ivFlightTotalTimes, recyclerView, tvFlightTotalTimeTitle, tvH, tvKm,
          tvMin, tvTimes, tvTitleTotalMileage, tvTotalMileage, tvTotalTimeHour, tvTotalTimeMin,
          tvTotalTimesTitle);
    }
    // This line is reached only through a break. getResourceName turns the id into its full
    // package:type/entry name for the message, so an absent tv_km gives a name ending in id/tv_km.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
