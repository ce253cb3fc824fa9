/*
 * Binds the item_checklist layout: a ConstraintLayout root with an ImageView and a TextView found
 * by id. The inflate overloads build the tree and hand it to bind. bind uses the root view itself
 * for the itemRoot field and only looks up the two children.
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

public final class ItemChecklistBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * When the holder is built by bind, this is the same object as rootView, because bind casts the
   * root instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvName;

  public ItemChecklistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemRoot, @NonNull ImageView ivStatus, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
    this.ivStatus = ivStatus;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching with a null parent throws a
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.item_checklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChecklistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast is not a lookup and cannot fail as a missing id; a root that is not a
      // ConstraintLayout throws ClassCastException instead.
      ConstraintLayout itemRoot = (ConstraintLayout) rootView;

      ImageView ivStatus = ViewBindings.findChildViewById(rootView, R.id.iv_status);
      if (ivStatus == null) {
        id = R.id.iv_status;
        break missingId;
      }

      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }

      // rootView is passed twice, once as the root and once as itemRoot, so both fields refer to
      // one view.
      return new ItemChecklistBinding((ConstraintLayout) rootView, itemRoot, ivStatus, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
