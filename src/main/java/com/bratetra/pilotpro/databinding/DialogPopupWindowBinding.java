/*
 * Inflates a dialog layout and resolves its four required child views into final fields, giving
 * callers typed access without repeated lookups. Both inflate overloads inflate without attaching,
 * add the root to the parent themselves when asked, and then call bind, so every instance passes
 * through the same lookup. bind checks the views in a fixed order and stops at the first absent
 * one, naming it in a NullPointerException.
 */
package com.bratetra.pilotpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetra.pilotpro.R;

public final class DialogPopupWindowBinding implements ViewBinding {
  /**
   * Set from the view given to bind, which casts it to ConstraintLayout; a layout with a different
   * top element throws ClassCastException there.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnBottom;

  @NonNull
  public final Button btnTop;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TextView tvTipContent;

  public DialogPopupWindowBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBottom,
      @NonNull Button btnTop, @NonNull ImageView ivTitle, @NonNull TextView tvTipContent) {
    this.rootView = rootView;
    this.btnBottom = btnBottom;
    this.btnTop = btnTop;
    this.ivTitle = ivTitle;
    this.tvTipContent = tvTipContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached and the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching separately keeps root pointing at the layout's own top
    // view, which is what bind needs.
    View root = inflater.inflate(R.layout.dialog_popup_window, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPopupWindowBinding bind(@NonNull View rootView) {
    // Holds the last ID tried, so after a break it names the view that was not found.
    int id;
    // The labeled block lets each failed lookup jump to the error path; the return inside is
    // reached only when all four views exist.
    missingId: {
      id = R.id.btn_bottom;
      Button btnBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.btn_top;
      Button btnTop = ViewBindings.findChildViewById(rootView, id);
      if (btnTop == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tv_tip_content;
      TextView tvTipContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTipContent == null) {
        break missingId;
      }

      return new DialogPopupWindowBinding((ConstraintLayout) rootView, btnBottom, btnTop, ivTitle,
          tvTipContent);
    }
    // Example: if btn_bottom is found but btn_top is not, id still equals R.id.btn_top and the
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
