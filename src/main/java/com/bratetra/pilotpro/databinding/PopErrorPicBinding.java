/*
 * Holds the title image, title text, confirm and cancel views of the pop_error_pic layout. It also
 * supplies static factories to inflate that layout or bind to an existing root. Overloads without
 * a component fetch DataBindingUtil's default component, which may be null, and pass it to the
 * overloads that take one. Every path ends in inflateInternal or bind with this one layout id.
 */
package com.bratetra.pilotpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratetra.pilotpro.R;

public abstract class PopErrorPicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns each view once to a final field; _localFieldCount goes straight to the superclass.
   */
  public PopErrorPicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTitle, TextView tvCancel, TextView tvConfirm, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTitle = ivTitle;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopErrorPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params and the new views stay
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopErrorPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopErrorPicBinding>inflateInternal(inflater, R.layout.pop_error_pic, root, attachToRoot, component);
  }

  @NonNull
  public static PopErrorPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the new root has no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopErrorPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopErrorPicBinding>inflateInternal(inflater, R.layout.pop_error_pic, null, false, component);
  }

  /**
   * The view must be the root of a pop_error_pic layout, since the overload below casts on that
   * layout id.
   */
  public static PopErrorPicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopErrorPicBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopErrorPicBinding)bind(component, view, R.layout.pop_error_pic);
  }
}
