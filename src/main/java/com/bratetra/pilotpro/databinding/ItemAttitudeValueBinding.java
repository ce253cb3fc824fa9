/*
 * Binds the item_attitude_value layout, a ConstraintLayout holding one TextView and three plain
 * Views. The inflate overloads build the tree and pass it to bind, which looks up the four
 * children by id and returns a holder with them. If any child is absent, bind throws and names the
 * first one that is missing.
 */
package com.bratetra.pilotpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetra.pilotpro.R;

public final class ItemAttitudeValueBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvScale;

  /**
   * The three line fields are typed as plain View, so the binding gives no widget-specific methods
   * for them, only general View ones such as visibility and layout.
   */
  @NonNull
  public final View viewBottomLine;

  @NonNull
  public final View viewMiddleLine;

  @NonNull
  public final View viewTopLine;

  public ItemAttitudeValueBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvScale,
      @NonNull View viewBottomLine, @NonNull View viewMiddleLine, @NonNull View viewTopLine) {
    this.rootView = rootView;
    this.tvScale = tvScale;
    this.viewBottomLine = viewBottomLine;
    this.viewMiddleLine = viewMiddleLine;
    this.viewTopLine = viewTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttitudeValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttitudeValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; it is attached below when asked for, and in that
    // case it must be non-null.
    View root = inflater.inflate(R.layout.item_attitude_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttitudeValueBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order tv_scale, bottom, middle, top. The first one that returns null
    // sets id and leaves the block, so the later ones are skipped.
    missingId: {
      TextView tvScale = ViewBindings.findChildViewById(rootView, R.id.tv_scale);
      if (tvScale == null) {
        id = R.id.tv_scale;
        break missingId;
      }

      View viewBottomLine = ViewBindings.findChildViewById(rootView, R.id.view_bottom_line);
      if (viewBottomLine == null) {
        id = R.id.view_bottom_line;
        break missingId;
      }

      View viewMiddleLine = ViewBindings.findChildViewById(rootView, R.id.view_middle_line);
      if (viewMiddleLine == null) {
        id = R.id.view_middle_line;
        break missingId;
      }

      View viewTopLine = ViewBindings.findChildViewById(rootView, R.id.view_top_line);
      if (viewTopLine == null) {
        id = R.id.view_top_line;
        break missingId;
      }

      // The cast requires the root of the layout to be a ConstraintLayout.
      return new ItemAttitudeValueBinding((ConstraintLayout) rootView, tvScale, viewBottomLine,
          viewMiddleLine, viewTopLine);
    }
    // This is reached only through a break, so id has always been set; its resource name goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
