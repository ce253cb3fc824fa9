/*
 * Gives typed access to the views of dialog_land_type: a nested ConstraintLayout container, an
 * image, three TextViews and two plain views, all under a ConstraintLayout root. The inflate
 * overloads build the tree detached, optionally add it to a parent, and pass it to bind. bind
 * finds the seven children by id in a fixed order and returns one immutable object, or throws if
 * any child is absent. getRoot exposes the root for use as the dialog's content.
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

public final class DialogLandTypeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ivTakeOff;

  @NonNull
  public final TextView tvCancelTakeoff;

  @NonNull
  public final TextView tvTakeOff;

  @NonNull
  public final TextView tvTakeOffTips;

  @NonNull
  public final View viewArrow;

  @NonNull
  public final View viewBlueBg;

  public DialogLandTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ImageView ivTakeOff,
      @NonNull TextView tvCancelTakeoff, @NonNull TextView tvTakeOff,
      @NonNull TextView tvTakeOffTips, @NonNull View viewArrow, @NonNull View viewBlueBg) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivTakeOff = ivTakeOff;
    this.tvCancelTakeoff = tvCancelTakeoff;
    this.tvTakeOff = tvTakeOff;
    this.tvTakeOffTips = tvTakeOffTips;
    this.viewArrow = viewArrow;
    this.viewBlueBg = viewBlueBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLandTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes from XML are not applied until the root
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLandTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent; attaching is done by hand afterwards. If attachToParent is true while parent is
    // null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_land_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLandTypeBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // A break leaves id holding the lookup that failed and skips the return below. The lookups run
    // in declaration order, so if both tv_take_off and view_arrow are absent, tv_take_off is the
    // one reported.
    missingId: {
      id = R.id.cl_container;
      // The result takes the type of the variable it is assigned to, so a child with this id but a
      // different view type fails with a ClassCastException.
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.iv_take_off;
      ImageView ivTakeOff = ViewBindings.findChildViewById(rootView, id);
      if (ivTakeOff == null) {
        break missingId;
      }

      id = R.id.tv_cancel_takeoff;
      TextView tvCancelTakeoff = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelTakeoff == null) {
        break missingId;
      }

      id = R.id.tv_take_off;
      TextView tvTakeOff = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeOff == null) {
        break missingId;
      }

      id = R.id.tv_take_off_tips;
      TextView tvTakeOffTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeOffTips == null) {
        break missingId;
      }

      id = R.id.view_arrow;
      View viewArrow = ViewBindings.findChildViewById(rootView, id);
      if (viewArrow == null) {
        break missingId;
      }

      id = R.id.view_blue_bg;
      View viewBlueBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBlueBg == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other root type fails this cast.
      return new DialogLandTypeBinding((ConstraintLayout) rootView, clContainer, ivTakeOff,
          tvCancelTakeoff, tvTakeOff, tvTakeOffTips, viewArrow, viewBlueBg);
    }
    // getResourceName returns the full package:type/entry name, which goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
