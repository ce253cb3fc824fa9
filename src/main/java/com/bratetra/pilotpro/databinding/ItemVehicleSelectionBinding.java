/*
 * Binds the item_vehicle_selection layout: a ConstraintLayout root holding a nested cl_root
 * container, a ShadowLayout container, three images, a button area with its label, and five more
 * text views. inflate builds the tree using the parent's layout parameters, attaches it only when
 * asked, and hands it to bind. bind resolves all twelve children in declaration order and throws
 * on the first one missing, so a returned holder always has every field filled.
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

import com.lihang.ShadowLayout;
import com.bratetra.pilotpro.R;

public final class ItemVehicleSelectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Unlike rootView, clRoot is found by ID among the root's descendants, so it is a separate
   * ConstraintLayout nested inside the root.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivBackgroundCover;

  @NonNull
  public final ImageView ivButton;

  @NonNull
  public final ImageView ivUavArch;

  /**
   * Typed as ConstraintLayout. bind's generic lookup infers that type, so a view with ID ll_button
   * of another class fails with ClassCastException at assignment.
   */
  @NonNull
  public final ConstraintLayout llButton;

  /**
   * Comes from the ShadowLayout library, so that dependency must be on the classpath for this
   * holder to load.
   */
  @NonNull
  public final ShadowLayout slContainer;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvDeviceStatus;

  @NonNull
  public final TextView tvDeviceStatusTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  /**
   * Stores the thirteen references as given, with no lookup or null check, so bind is the normal
   * way to obtain a checked holder.
   */
  public ItemVehicleSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivBackgroundCover,
      @NonNull ImageView ivButton, @NonNull ImageView ivUavArch,
      @NonNull ConstraintLayout llButton, @NonNull ShadowLayout slContainer,
      @NonNull TextView tvButton, @NonNull TextView tvDeviceId, @NonNull TextView tvDeviceStatus,
      @NonNull TextView tvDeviceStatusTitle, @NonNull TextView tvName, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivBackgroundCover = ivBackgroundCover;
    this.ivButton = ivButton;
    this.ivUavArch = ivUavArch;
    this.llButton = llButton;
    this.slContainer = slContainer;
    this.tvButton = tvButton;
    this.tvDeviceId = tvDeviceId;
    this.tvDeviceStatus = tvDeviceStatus;
    this.tvDeviceStatusTitle = tvDeviceStatusTitle;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehicleSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehicleSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vehicle_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehicleSelectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported below.
    int id;
    missingId: {
      // Each lookup searches below rootView and overwrites id first, so an exit leaves id on the
      // view that failed. For example, if everything up to sl_container resolves but tv_button
      // does not, the message names tv_button and the remaining five text views are never
      // searched.
      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.iv_background_cover;
      ImageView ivBackgroundCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundCover == null) {
        break missingId;
      }

      id = R.id.iv_button;
      ImageView ivButton = ViewBindings.findChildViewById(rootView, id);
      if (ivButton == null) {
        break missingId;
      }

      id = R.id.iv_uav_arch;
      ImageView ivUavArch = ViewBindings.findChildViewById(rootView, id);
      if (ivUavArch == null) {
        break missingId;
      }

      id = R.id.ll_button;
      ConstraintLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.sl_container;
      // The generic lookup infers ShadowLayout here, so a view with this ID of another class
      // throws ClassCastException rather than taking the missing-view path.
      ShadowLayout slContainer = ViewBindings.findChildViewById(rootView, id);
      if (slContainer == null) {
        break missingId;
      }

      id = R.id.tv_button;
      TextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tv_device_id;
      TextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceId == null) {
        break missingId;
      }

      id = R.id.tv_device_status;
      TextView tvDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceStatus == null) {
        break missingId;
      }

      id = R.id.tv_device_status_title;
      TextView tvDeviceStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceStatusTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The argument order must match the constructor exactly. Neighbouring arguments share types,
      // such as the six TextViews, so a swap would still compile but bind the wrong views.
      return new ItemVehicleSelectionBinding((ConstraintLayout) rootView, clRoot,
          ivBackgroundCover, ivButton, ivUavArch, llButton, slContainer, tvButton, tvDeviceId,
          tvDeviceStatus, tvDeviceStatusTitle, tvName, tvStatus);
    }
    // getResourceName yields the full package:id/name form of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
