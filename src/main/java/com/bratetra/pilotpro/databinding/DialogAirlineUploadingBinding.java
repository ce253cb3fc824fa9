/*
 * Gives typed access to the views of R.layout.dialog_airline_uploading: an inner ConstraintLayout,
 * a ProgressBar, two TextViews and an ImageView. The inflate overloads inflate that layout and
 * pass its root to bind. bind returns an instance only when all five child views are found by id;
 * otherwise it throws, naming the missing id. The root and clWindow are separate
 * ConstraintLayouts, so getRoot returns the outer one while clWindow sits inside it.
 */
package com.bratetra.pilotpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetra.pilotpro.R;

public final class DialogAirlineUploadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clWindow;

  @NonNull
  public final ImageView ivUploadingClose;

  @NonNull
  public final ProgressBar pbUploading;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvUploading;

  /**
   * Fields are assigned without checks; only bind guarantees that none is null.
   */
  public DialogAirlineUploadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clWindow, @NonNull ImageView ivUploadingClose,
      @NonNull ProgressBar pbUploading, @NonNull TextView tvPercent,
      @NonNull TextView tvUploading) {
    this.rootView = rootView;
    this.clWindow = clWindow;
    this.ivUploadingClose = ivUploadingClose;
    this.pbUploading = pbUploading;
    this.tvPercent = tvPercent;
    this.tvUploading = tvUploading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAirlineUploadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller must add getRoot() to a parent or window for it to
    // appear.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAirlineUploadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root; attachToParent true
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_airline_uploading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAirlineUploadingBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.cl_window;
      // Unlike the outer root, clWindow is searched among the root's children, so the layout must
      // nest a second ConstraintLayout with this id.
      ConstraintLayout clWindow = ViewBindings.findChildViewById(rootView, id);
      if (clWindow == null) {
        break missingId;
      }

      id = R.id.iv_uploading_close;
      ImageView ivUploadingClose = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadingClose == null) {
        break missingId;
      }

      id = R.id.pb_uploading;
      // The declared type must match the view in the layout; the generic result is cast on
      // assignment, so a mismatched type fails here with ClassCastException.
      ProgressBar pbUploading = ViewBindings.findChildViewById(rootView, id);
      if (pbUploading == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_uploading;
      TextView tvUploading = ViewBindings.findChildViewById(rootView, id);
      if (tvUploading == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new DialogAirlineUploadingBinding((ConstraintLayout) rootView, clWindow,
          ivUploadingClose, pbUploading, tvPercent, tvUploading);
    }
    // Lookup order decides which id is named when several views are missing, and cl_window is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
