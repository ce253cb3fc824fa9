/*
 * Looks up the six views of the pop_manual layout by id and keeps them as final fields, using
 * plain view binding with no data-binding update cycle. inflate builds the tree and passes it to
 * bind. bind checks each required child in turn and either constructs the binding or throws,
 * naming the first id it could not find.
 */
package com.bratetra.pilotpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetra.pilotpro.R;

public final class PopManualBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etIpInput;

  @NonNull
  public final EditText etPortInput;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTitle;

  public PopManualBinding(@NonNull LinearLayout rootView, @NonNull EditText etIpInput,
      @NonNull EditText etPortInput, @NonNull TextView tvCancel, @NonNull TextView tvStart,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etIpInput = etIpInput;
    this.etPortInput = etPortInput;
    this.tvCancel = tvCancel;
    this.tvStart = tvStart;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows the interface's View return type to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopManualBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root gets no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding the view by hand gives root the parent's
    // LayoutParams while still returning root itself. parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.pop_manual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopManualBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so breaking out of this block leaves id at the first
    // missing view. For example, if et_port_input is absent, the message names et_port_input and
    // the last three views are never looked up.
    missingId: {
      id = R.id.et_ip_input;
      EditText etIpInput = ViewBindings.findChildViewById(rootView, id);
      if (etIpInput == null) {
        break missingId;
      }

      id = R.id.et_port_input;
      EditText etPortInput = ViewBindings.findChildViewById(rootView, id);
      if (etPortInput == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new PopManualBinding((LinearLayout) rootView, etIpInput, etPortInput, tvCancel,
          tvStart, tvTitle);
    }
    // getResourceName gives the full package:type/entry name for the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
