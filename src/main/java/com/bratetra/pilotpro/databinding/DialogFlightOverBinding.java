/*
 * Gives typed access to the button, icon, tips container and text view of the dialog_flight_over
 * layout, whose root is a ConstraintLayout. Both inflate overloads build the view tree and pass it
 * to bind. bind finds the four children by id and stores them, with the root, in one immutable
 * object. getRoot returns that root so it can be used as the dialog's content.
 */
package com.bratetra.pilotpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetra.pilotpro.R;

public final class DialogFlightOverBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnMiddle;

  @NonNull
  public final ImageView ivTipIcon;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final TextView tvTipContent;

  public DialogFlightOverBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnMiddle,
      @NonNull ImageView ivTipIcon, @NonNull LinearLayout llTips, @NonNull TextView tvTipContent) {
    this.rootView = rootView;
    this.btnMiddle = btnMiddle;
    this.ivTipIcon = ivTipIcon;
    this.llTips = llTips;
    this.tvTipContent = tvTipContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFlightOverBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes from XML are not applied until the root
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFlightOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout's own root rather than the
    // parent. Attaching is done by hand below. If attachToParent is true while parent is null,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_flight_over, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFlightOverBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Each break leaves this block with id still set to the lookup that failed and skips the
    // return, so the code after the block knows which id to report.
    missingId: {
      id = R.id.btn_middle;
      Button btnMiddle = ViewBindings.findChildViewById(rootView, id);
      if (btnMiddle == null) {
        break missingId;
      }

      id = R.id.iv_tip_icon;
      ImageView ivTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTipIcon == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      LinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.tv_tip_content;
      TextView tvTipContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTipContent == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root type fails this cast with a
      // ClassCastException.
      return new DialogFlightOverBinding((ConstraintLayout) rootView, btnMiddle, ivTipIcon, llTips,
          tvTipContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
