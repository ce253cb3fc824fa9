/*
 * Binds the item_pilot_info layout: a device-info image, a plain View with ID point_pilot_status,
 * a RadioButton and a pilot-name label, all under a ConstraintLayout root. inflate builds the tree
 * with the parent's layout parameters, attaches it only when asked, and passes it to bind. bind
 * resolves the four children in a fixed order and throws on the first one missing, so a holder is
 * built only when every field can be filled.
 */
package com.bratetra.pilotpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetra.pilotpro.R;

public final class ItemPilotInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDeviceInfo;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View pointPilotStatus;

  @NonNull
  public final RadioButton rbSelect;

  @NonNull
  public final TextView tvPilotName;

  public ItemPilotInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDeviceInfo, @NonNull View pointPilotStatus,
      @NonNull RadioButton rbSelect, @NonNull TextView tvPilotName) {
    this.rootView = rootView;
    this.ivDeviceInfo = ivDeviceInfo;
    this.pointPilotStatus = pointPilotStatus;
    this.rbSelect = rbSelect;
    this.tvPilotName = tvPilotName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPilotInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPilotInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters without attaching; the addView below attaches once when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pilot_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPilotInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported below.
    int id;
    // The lookups run in field order. If iv_device_info and point_pilot_status resolve but
    // rb_select does not, id holds R.id.rb_select, the message names it, and tv_pilot_name is
    // never searched.
    missingId: {
      id = R.id.iv_device_info;
      ImageView ivDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceInfo == null) {
        break missingId;
      }

      // Any View subclass with this ID is accepted, since the lookup's target type is View.
      id = R.id.point_pilot_status;
      View pointPilotStatus = ViewBindings.findChildViewById(rootView, id);
      if (pointPilotStatus == null) {
        break missingId;
      }

      id = R.id.rb_select;
      // The lookup's result is typed by the variable, so a view with this ID that is not a
      // RadioButton fails with ClassCastException rather than with the missing-view message.
      RadioButton rbSelect = ViewBindings.findChildViewById(rootView, id);
      if (rbSelect == null) {
        break missingId;
      }

      id = R.id.tv_pilot_name;
      TextView tvPilotName = ViewBindings.findChildViewById(rootView, id);
      if (tvPilotName == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, the type getRoot returns.
      return new ItemPilotInfoBinding((ConstraintLayout) rootView, ivDeviceInfo, pointPilotStatus,
          rbSelect, tvPilotName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
