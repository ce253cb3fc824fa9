/*
 * Wraps pop_import_airline_select in a typed holder for its ConstraintLayout root, the title
 * TextView and the rv_airlines RecyclerView. Both inflate overloads inflate the layout and hand
 * the root to bind. bind looks up each child by id and throws, naming the first one that is
 * missing.
 */
package com.bratetra.pilotpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetra.pilotpro.R;

/**
 * View binding for pop_import_airline_select: the title and the list of saved airlines.
 */
public final class PopImportAirlineSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvAirlines;

  @NonNull
  public final TextView tvTitle;

  public PopImportAirlineSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvAirlines, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvAirlines = rvAirlines;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopImportAirlineSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopImportAirlineSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only supplies layout parameters;
    // the root is added below when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_import_airline_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopImportAirlineSelectBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to report its resource id.
    int id;
    // The labeled block lets either lookup jump straight to the error path with id still holding
    // the id that failed; for example, a layout lacking rv_airlines reaches the throw with id set
    // to R.id.rv_airlines.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.rv_airlines;
      RecyclerView rvAirlines = ViewBindings.findChildViewById(rootView, id);
      if (rvAirlines == null) {
        break missingId;
      }

      // The cast assumes the given view is the layout's ConstraintLayout root; any other type
      // throws ClassCastException.
      return new PopImportAirlineSelectBinding((ConstraintLayout) rootView, rvAirlines, tvTitle);
    }
    // getResourceName turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
