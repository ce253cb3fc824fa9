/*
 * Exposes the RecyclerView and title TextView of the pop_list_select layout as final fields, with
 * static factories that inflate or attach it. The convenience overloads pass DataBindingUtil's
 * default component into the deprecated ones. Those call ViewDataBinding with the layout id, and
 * the library uses that id to choose the subclass that supplies the two views.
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
import androidx.recyclerview.widget.RecyclerView;

import com.bratetra.pilotpro.R;

public abstract class PopListSelectBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass passes in the RecyclerView and title view it found. The fields are final, so they
   * are fixed for the life of the binding.
   */
  public PopListSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopListSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component, then inflates and optionally attaches under root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static PopListSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.pop_list_select. When attachToRoot is true the inflated tree is added to
    // root.
    return ViewDataBinding.<PopListSelectBinding>inflateInternal(inflater, R.layout.pop_list_select, root, attachToRoot, component);
  }

  @NonNull
  public static PopListSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static PopListSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the inflated root receives no parent LayoutParams. The caller must add it to
    // a container before it is laid out.
    return ViewDataBinding.<PopListSelectBinding>inflateInternal(inflater, R.layout.pop_list_select, null, false, component);
  }

  public static PopListSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static PopListSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding associated with a view inflated from pop_list_select. The cast assumes
    // the layout id matches.
    return (PopListSelectBinding)bind(component, view, R.layout.pop_list_select);
  }
}
