/*
 * Declares the two TextViews of the pop_authorization_warning layout for the data binding library,
 * tvConfirm and tvContent; the class holds no root field of its own. Every static inflate and bind
 * overload forwards to ViewDataBinding with that layout id. When no component is passed,
 * DataBindingUtil.getDefaultComponent() is filled in. The class is abstract, so the library
 * supplies the instance that sets the fields.
 */
package com.bratetra.pilotpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratetra.pilotpro.R;

public abstract class PopAuthorizationWarningBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  /**
   * Both TextViews are stored as given. The root view and local field count are handed to the
   * superclass.
   */
  public PopAuthorizationWarningBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvConfirm, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
  }

  @NonNull
  public static PopAuthorizationWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopAuthorizationWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopAuthorizationWarningBinding>inflateInternal(inflater, R.layout.pop_authorization_warning, root, attachToRoot, component);
  }

  @NonNull
  public static PopAuthorizationWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopAuthorizationWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the inflated root belongs to no view tree, and the caller
    // must add it somewhere.
    return ViewDataBinding.<PopAuthorizationWarningBinding>inflateInternal(inflater, R.layout.pop_authorization_warning, null, false, component);
  }

  public static PopAuthorizationWarningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopAuthorizationWarningBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning this type for the pop_authorization_warning id, so
    // the view must come from that layout.
    return (PopAuthorizationWarningBinding)bind(component, view, R.layout.pop_authorization_warning);
  }
}
