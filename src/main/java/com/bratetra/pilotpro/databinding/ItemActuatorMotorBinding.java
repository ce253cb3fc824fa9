/*
 * Wraps the item_actuator_motor layout so callers get its LinearLayout root and its one ImageView
 * as typed fields. Either inflate overload builds the view tree and hands it to bind, which looks
 * up the child by id and builds the holder. bind can also be called on a view tree that was
 * inflated elsewhere.
 */
package com.bratetra.pilotpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetra.pilotpro.R;

public final class ItemActuatorMotorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivMotor;

  public ItemActuatorMotorBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMotor) {
    this.rootView = rootView;
    this.ivMotor = ivMotor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActuatorMotorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActuatorMotorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to it, but the add is left to the
    // next step. When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_actuator_motor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActuatorMotorBinding bind(@NonNull View rootView) {
    int id;
    // A missing child sets id and breaks out of the block, so the code after it reports that view;
    // the return inside the block runs only when the lookup succeeds.
    missingId: {
      ImageView ivMotor = ViewBindings.findChildViewById(rootView, R.id.iv_motor);
      if (ivMotor == null) {
        id = R.id.iv_motor;
        break missingId;
      }

      return new ItemActuatorMotorBinding((LinearLayout) rootView, ivMotor);
    }
    // getResourceName turns the numeric id into its resource name, so the exception message names
    // the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
