/*
 * Holds typed references to the two text views of the pop_import_airline layout and offers static
 * ways to inflate or attach a binding for it. The three-argument inflate and the one-argument bind
 * fill in the library's default component and call their deprecated overloads. Those overloads
 * hand the layout id to ViewDataBinding, which picks the concrete subclass that locates and fills
 * these fields.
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

public abstract class PopImportAirlineBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvImportFromDevice;

  @NonNull
  public final TextView tvImportFromLocal;

  /**
   * Both views arrive already located by the subclass. _localFieldCount is the number of
   * observable fields that subclass tracks.
   */
  public PopImportAirlineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvImportFromDevice, TextView tvImportFromLocal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvImportFromDevice = tvImportFromDevice;
    this.tvImportFromLocal = tvImportFromLocal;
  }

  @NonNull
  public static PopImportAirlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers that never set one still get the
    // app-wide component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static PopImportAirlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopImportAirlineBinding>inflateInternal(inflater, R.layout.pop_import_airline, root, attachToRoot, component);
  }

  @NonNull
  public static PopImportAirlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static PopImportAirlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false means the root view gets no LayoutParams from a parent.
    return ViewDataBinding.<PopImportAirlineBinding>inflateInternal(inflater, R.layout.pop_import_airline, null, false, component);
  }

  public static PopImportAirlineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static PopImportAirlineBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout. The cast assumes the view
    // came from pop_import_airline.
    return (PopImportAirlineBinding)bind(component, view, R.layout.pop_import_airline);
  }
}
