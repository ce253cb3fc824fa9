/*
 * Binds the view_ux8_actuator layout, a ConstraintLayout root holding eight ImageViews: six with
 * ids iv_fan_1 to iv_fan_6, plus iv_ux8_lock and iv_ux8_main. bind casts the root, then looks up
 * the eight ids in a fixed order and stops at the first one absent. In that case it throws with
 * that id's resource name; otherwise it builds the binding. The clRoot and rootView fields hold
 * the same object.
 */
package com.bratetra.pilotpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetra.pilotpro.R;

public final class ViewUx8ActuatorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Assigned from the cast root in bind, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivFan1;

  @NonNull
  public final ImageView ivFan2;

  @NonNull
  public final ImageView ivFan3;

  @NonNull
  public final ImageView ivFan4;

  @NonNull
  public final ImageView ivFan5;

  @NonNull
  public final ImageView ivFan6;

  @NonNull
  public final ImageView ivUx8Lock;

  @NonNull
  public final ImageView ivUx8Main;

  public ViewUx8ActuatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivFan1, @NonNull ImageView ivFan2,
      @NonNull ImageView ivFan3, @NonNull ImageView ivFan4, @NonNull ImageView ivFan5,
      @NonNull ImageView ivFan6, @NonNull ImageView ivUx8Lock, @NonNull ImageView ivUx8Main) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivFan1 = ivFan1;
    this.ivFan2 = ivFan2;
    this.ivFan3 = ivFan3;
    this.ivFan4 = ivFan4;
    this.ivFan5 = ivFan5;
    this.ivFan6 = ivFan6;
    this.ivUx8Lock = ivUx8Lock;
    this.ivUx8Main = ivUx8Main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUx8ActuatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUx8ActuatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the inflated layout root rather than the parent,
    // then adds it by hand; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_ux8_actuator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUx8ActuatorBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to report its resource id.
    int id;
    missingId: {
      // Casting the root first means a layout whose root is not a ConstraintLayout throws
      // ClassCastException before any child lookup.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // Each step stores its id before the lookup, so a break leaves id naming the missing view;
      // for example, if iv_fan_4 is absent, fans 5 and 6 and both iv_ux8 views are never searched.
      id = R.id.iv_fan_1;
      // findChildViewById looks only below rootView, so the root cannot satisfy any of these ids.
      ImageView ivFan1 = ViewBindings.findChildViewById(rootView, id);
      if (ivFan1 == null) {
        break missingId;
      }

      id = R.id.iv_fan_2;
      ImageView ivFan2 = ViewBindings.findChildViewById(rootView, id);
      if (ivFan2 == null) {
        break missingId;
      }

      id = R.id.iv_fan_3;
      ImageView ivFan3 = ViewBindings.findChildViewById(rootView, id);
      if (ivFan3 == null) {
        break missingId;
      }

      id = R.id.iv_fan_4;
      ImageView ivFan4 = ViewBindings.findChildViewById(rootView, id);
      if (ivFan4 == null) {
        break missingId;
      }

      id = R.id.iv_fan_5;
      ImageView ivFan5 = ViewBindings.findChildViewById(rootView, id);
      if (ivFan5 == null) {
        break missingId;
      }

      id = R.id.iv_fan_6;
      ImageView ivFan6 = ViewBindings.findChildViewById(rootView, id);
      if (ivFan6 == null) {
        break missingId;
      }

      // The lock and main images are checked after all six fans, so a layout missing both a fan
      // and iv_ux8_lock reports the fan.
      id = R.id.iv_ux8_lock;
      ImageView ivUx8Lock = ViewBindings.findChildViewById(rootView, id);
      if (ivUx8Lock == null) {
        break missingId;
      }

      id = R.id.iv_ux8_main;
      ImageView ivUx8Main = ViewBindings.findChildViewById(rootView, id);
      if (ivUx8Main == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root fills both the rootView and clRoot
      // parameters.
      return new ViewUx8ActuatorBinding((ConstraintLayout) rootView, clRoot, ivFan1, ivFan2, ivFan3,
          ivFan4, ivFan5, ivFan6, ivUx8Lock, ivUx8Main);
    }
    // Turns the failing numeric id into its package:type/name string so the exception names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
