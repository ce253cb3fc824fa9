/*
 * Wraps the pop_waypoint_wrap layout, exposing its single RecyclerView as a final field. The
 * static inflate and bind methods without a component add DataBindingUtil's default and call the
 * deprecated overloads. Those call ViewDataBinding with the layout id so that the library can
 * build the subclass that finds the RecyclerView.
 */
package com.bratetra.pilotpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bratetra.pilotpro.R;

public abstract class PopWaypointWrapBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The subclass passes the RecyclerView it located along with the root and its observable-field
   * count.
   */
  public PopWaypointWrapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static PopWaypointWrapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, then inflates under root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static PopWaypointWrapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root.
    return ViewDataBinding.<PopWaypointWrapBinding>inflateInternal(inflater, R.layout.pop_waypoint_wrap, root, attachToRoot, component);
  }

  @NonNull
  public static PopWaypointWrapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static PopWaypointWrapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root gets no parent LayoutParams until the caller adds it
    // somewhere.
    return ViewDataBinding.<PopWaypointWrapBinding>inflateInternal(inflater, R.layout.pop_waypoint_wrap, null, false, component);
  }

  public static PopWaypointWrapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static PopWaypointWrapBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for a view already inflated from pop_waypoint_wrap. The cast assumes that
    // layout.
    return (PopWaypointWrapBinding)bind(component, view, R.layout.pop_waypoint_wrap);
  }
}
