/*
 * Binds the view_point_middle_length layout, a LinearLayout root holding one TextView, into final
 * fields. Both inflate overloads end in bind, which looks up tv_value and throws if it is absent.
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

public final class ViewPointMiddleLengthBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvValue;

  public ViewPointMiddleLengthBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPointMiddleLengthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPointMiddleLengthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off and adds the view afterwards, so root is the layout's own root and
    // not the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_point_middle_length, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPointMiddleLengthBinding bind(@NonNull View rootView) {
    // A missing view breaks out to report its resource id.
    int id;
    missingId: {
      id = R.id.tv_value;
      // findChildViewById searches the views below rootView, so the root itself can never match
      // tv_value.
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ViewPointMiddleLengthBinding((LinearLayout) rootView, tvValue);
    }
    // Turns the numeric id into its full package:type/name string for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
