/*
 * Wraps an inflated pop_input_pull_url tree so callers reach its input field and two buttons
 * through typed final fields instead of repeated lookups. Both inflate overloads go through bind,
 * and only bind calls the constructor. getRoot returns the same root that bind was given, and the
 * one-argument inflate gives a root with no parent.
 */
package com.bratetra.pilotpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetra.pilotpro.R;

/**
 * View binding for pop_input_pull_url: the stream address input and the cancel and start buttons.
 */
public final class PopInputPullUrlBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etPullInput;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvStart;

  public PopInputPullUrlBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etPullInput,
      @NonNull TextView tvCancel, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.etPullInput = etPullInput;
    this.tvCancel = tvCancel;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopInputPullUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopInputPullUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params without adding the
    // view. The view is added by hand below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_input_pull_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopInputPullUrlBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to report its resource id.
    int id;
    missingId: {
      id = R.id.et_pull_input;
      EditText etPullInput = ViewBindings.findChildViewById(rootView, id);
      if (etPullInput == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type makes this cast throw
      // ClassCastException instead of the missing-view error.
      return new PopInputPullUrlBinding((ConstraintLayout) rootView, etPullInput, tvCancel,
          tvStart);
    }
    // getResourceName turns the failing id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
