/*
 * Binds the item_error_list_adapter layout: a LinearLayout root and one TextView found by id.
 * inflate builds the tree and calls bind, which returns the holder or throws and names the missing
 * view.
 */
package com.bratetra.pilotpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetra.pilotpro.R;

public final class ItemErrorListAdapterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvError;

  public ItemErrorListAdapterBinding(@NonNull LinearLayout rootView, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemErrorListAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemErrorListAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without attaching, so it gets fitting layout params. It
    // is added below only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_error_list_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemErrorListAdapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A null result means the layout has no view with this id, and the holder is not built.
      TextView tvError = ViewBindings.findChildViewById(rootView, R.id.tv_error);
      if (tvError == null) {
        id = R.id.tv_error;
        break missingId;
      }

      return new ItemErrorListAdapterBinding((LinearLayout) rootView, tvError);
    }
    // Reached only after the break, so id holds R.id.tv_error; its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
