package com.bratetra.pilotpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetra.pilotpro.R;

/**
 * A view binding class for the View {@code view_number_display_panel.xml}.
 */
public final class ViewNumberDisplayPanelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivDegree;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView recyclerView;

  public ViewNumberDisplayPanelBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDegree,
      @NonNull LinearLayout llRoot, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.ivDegree = ivDegree;
    this.llRoot = llRoot;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a view binding class for the View
   * using an inflater.
   *
   * @param inflater used to inflate
   * {@code view_number_display_panel.xml}
   */
  @NonNull
  public static ViewNumberDisplayPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a view binding class for the View.
   *
   * @param inflater used to inflate
   * {@code view_number_display_panel.xml}
   * @param parent will be used as {@code parent} for inflation if {@code attachToParent} is true
   * @param attachToParent whether the inflated hierarchy should be attached to the
   *     {@code parent}
   * @return a new {@link ViewNumberDisplayPanelBinding} representing the View
   * for the inflated layout resource.
   */
  @NonNull
  public static ViewNumberDisplayPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so it is added to the parent exactly once, below. A true
    // attachToParent with a null parent throws.
    View view = inflater.inflate(R.layout.view_number_display_panel, parent, false);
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
   * @return a new {@link ViewNumberDisplayPanelBinding} representing the View
   * for that dynamic layout resource.
   */
  @NonNull
  public static ViewNumberDisplayPanelBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first missing view ends the block. id then names that
    // view, and later views are not checked.
    missingId: {
      id = R.id.iv_degree;
      ImageView ivDegree = ViewBindings.findChildViewById(rootView, id);
      if (ivDegree == null) {
        break missingId;
      }

      // llRoot is the root itself, not a child. It cannot be missing, and it is the same object as
      // rootView.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, the cast throws ClassCastException rather than the
      // missing-view exception.
      return new ViewNumberDisplayPanelBinding((LinearLayout) rootView, ivDegree, llRoot,
          recyclerView);
    }
    // Only the first missing id is reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
