/*
 * Gives typed access to the title image, title text, confirm and cancel views of the
 * pop_common_error layout. Static inflate and bind factories either create the layout or wrap an
 * existing root. Overloads without a component look up DataBindingUtil's default component, which
 * may be null, and delegate to the variant that takes one. Each path ends in inflateInternal or
 * bind with this layout id, and the resulting binding sets the four final fields once through the
 * constructor.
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

public abstract class PopCommonErrorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTitlePic;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns the four views once; because they are final, they cannot be replaced later.
   */
  public PopCommonErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTitlePic, TextView tvCancel, TextView tvConfirm, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTitlePic = ivTitlePic;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopCommonErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new views join root or only take layout params from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopCommonErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopCommonErrorBinding>inflateInternal(inflater, R.layout.pop_common_error, root, attachToRoot, component);
  }

  @NonNull
  public static PopCommonErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, leaving placement to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopCommonErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopCommonErrorBinding>inflateInternal(inflater, R.layout.pop_common_error, null, false, component);
  }

  /**
   * For a view already inflated from pop_common_error; the cast below depends on that layout id.
   */
  public static PopCommonErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopCommonErrorBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopCommonErrorBinding)bind(component, view, R.layout.pop_common_error);
  }
}
