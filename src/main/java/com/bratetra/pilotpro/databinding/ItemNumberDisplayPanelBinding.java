/*
 * Binds the item_number_display_panel layout, a LinearLayout root holding two image views, iv_char
 * and iv_dot. inflate creates the tree, attaches it to the parent only on request, and passes it
 * to bind. bind resolves both images by ID before building the holder, whose fields are final.
 */
package com.bratetra.pilotpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetra.pilotpro.R;

public final class ItemNumberDisplayPanelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivChar;

  @NonNull
  public final ImageView ivDot;

  /**
   * No lookup or check runs here; bind is the path that verifies both images exist under the root.
   */
  public ItemNumberDisplayPanelBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChar,
      @NonNull ImageView ivDot) {
    this.rootView = rootView;
    this.ivChar = ivChar;
    this.ivDot = ivDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNumberDisplayPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNumberDisplayPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_number_display_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNumberDisplayPanelBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported below.
    int id;
    // Both IDs must resolve. iv_char is searched before iv_dot, so if both are absent the
    // exception names iv_char.
    missingId: {
      id = R.id.iv_char;
      ImageView ivChar = ViewBindings.findChildViewById(rootView, id);
      if (ivChar == null) {
        break missingId;
      }

      id = R.id.iv_dot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      // The root must be a LinearLayout, matching the type getRoot returns; any other root fails
      // with ClassCastException.
      return new ItemNumberDisplayPanelBinding((LinearLayout) rootView, ivChar, ivDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
