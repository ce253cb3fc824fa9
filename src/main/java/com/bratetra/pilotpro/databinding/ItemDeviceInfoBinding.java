/*
 * Binds the item_device_info layout, a ConstraintLayout holding two TextViews found by id. The
 * inflate overloads inflate the layout and pass the root to bind, which returns a holder with both
 * text views or throws and names the first one that is missing.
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

public final class ItemDeviceInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvInfoKey;

  @NonNull
  public final TextView tvInfoValue;

  public ItemDeviceInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvInfoKey,
      @NonNull TextView tvInfoValue) {
    this.rootView = rootView;
    this.tvInfoKey = tvInfoKey;
    this.tvInfoValue = tvInfoValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. When attachToParent is true, the view is added to
    // parent afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_device_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceInfoBinding bind(@NonNull View rootView) {
    int id;
    // tv_info_key is checked before tv_info_value, so if both are absent, the key view's id is the
    // one reported.
    missingId: {
      TextView tvInfoKey = ViewBindings.findChildViewById(rootView, R.id.tv_info_key);
      if (tvInfoKey == null) {
        id = R.id.tv_info_key;
        break missingId;
      }

      TextView tvInfoValue = ViewBindings.findChildViewById(rootView, R.id.tv_info_value);
      if (tvInfoValue == null) {
        id = R.id.tv_info_value;
        break missingId;
      }

      // Both lookups succeeded; the cast requires the layout's root to be a ConstraintLayout.
      return new ItemDeviceInfoBinding((ConstraintLayout) rootView, tvInfoKey, tvInfoValue);
    }
    // The numeric id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
