/*
 * Binds the item_manual_checklist layout, whose root ConstraintLayout is exposed twice, as
 * rootView and as itemRoot, beside a single name label. bind needs only one child lookup, so
 * tv_name is the only view that can be reported missing.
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

public final class ItemManualChecklistBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final TextView tvName;

  public ItemManualChecklistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemRoot, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManualChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManualChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens once below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_manual_checklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManualChecklistBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported below.
    int id;
    missingId: {
      // itemRoot is the root view itself rather than a child, so it is cast instead of searched
      // for and can never trigger the missing-view path. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout itemRoot = (ConstraintLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemManualChecklistBinding((ConstraintLayout) rootView, itemRoot, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message is the fixed prefix followed by the resource name, which ends in
    // id/tv_name since no other lookup can fail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
