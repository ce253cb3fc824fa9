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
 * A view binding class for the View {@code view_percent_control.xml}.
 */
public final class ViewPercentControlBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final ImageView ivReduce;

  @NonNull
  public final TextView tvPercent;

  public ViewPercentControlBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPlus,
      @NonNull ImageView ivReduce, @NonNull TextView tvPercent) {
    this.rootView = rootView;
    this.ivPlus = ivPlus;
    this.ivReduce = ivReduce;
    this.tvPercent = tvPercent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a view binding class for the View
   * using an inflater.
   *
   * @param inflater used to inflate
   * {@code view_percent_control.xml}
   */
  @NonNull
  public static ViewPercentControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a view binding class for the View.
   *
   * @param inflater used to inflate
   * {@code view_percent_control.xml}
   * @param parent will be used as {@code parent} for inflation if {@code attachToParent} is true
   * @param attachToParent whether the inflated hierarchy should be attached to the
   *     {@code parent}
   * @return a new {@link ViewPercentControlBinding} representing the View
   * for the inflated layout resource.
   */
  @NonNull
  public static ViewPercentControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added once, below. A true attachToParent with a null parent
    // throws.
    View view = inflater.inflate(R.layout.view_percent_control, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Bind a view binding class for the View
   * to the given dynamic layout resource.
   *
   * @param rootView the View.
   * @return a new {@link ViewPercentControlBinding} representing the View
   * for that dynamic layout resource.
   */
  @NonNull
  public static ViewPercentControlBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break reports the exact view that is missing.
    // Views after it are not checked.
    missingId: {
      id = R.id.iv_plus;
      // The result is not checked against ImageView. A view of another type under this id throws
      // ClassCastException on assignment.
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.iv_reduce;
      ImageView ivReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivReduce == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewPercentControlBinding((ConstraintLayout) rootView, ivPlus, ivReduce,
          tvPercent);
    }
    // The resource name is in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
