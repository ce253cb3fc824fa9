/*
 * Gives typed access to the views of pop_input_rtmp_address: one EditText and two TextViews, each
 * held in a final field that is set once in the constructor. Callers either inflate a fresh tree,
 * which then goes through bind, or pass an existing root straight to bind. Either way, bind checks
 * that all three children exist before any binding object is built.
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
 * View binding for pop_input_rtmp_address: the RTMP address input and the cancel and start buttons.
 */
public final class PopInputRtmpAddressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etRtmpInput;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvStart;

  public PopInputRtmpAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etRtmpInput, @NonNull TextView tvCancel, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.etRtmpInput = etRtmpInput;
    this.tvCancel = tvCancel;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopInputRtmpAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopInputRtmpAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. The view is attached afterwards by addView when
    // asked, which throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.pop_input_rtmp_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopInputRtmpAddressBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to report its resource id.
    int id;
    missingId: {
      id = R.id.et_rtmp_input;
      // findChildViewById searches among rootView's children, so a root that lacks these ids ends
      // in the missing-view exception below.
      EditText etRtmpInput = ViewBindings.findChildViewById(rootView, id);
      if (etRtmpInput == null) {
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

      // Reached only when all three lookups succeed; the cast assumes the layout's root is a
      // ConstraintLayout.
      return new PopInputRtmpAddressBinding((ConstraintLayout) rootView, etRtmpInput, tvCancel,
          tvStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
