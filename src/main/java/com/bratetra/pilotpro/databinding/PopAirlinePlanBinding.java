/*
 * Declares the views of the pop_airline_plan layout for the data binding library: a
 * ConstraintLayout root, five LinearLayout rows and a title TextView. The class is abstract, and
 * the library supplies the concrete instance whose constructor fills these fields. Every static
 * inflate and bind overload forwards to ViewDataBinding with the pop_airline_plan layout id.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent(), while the
 * ones taking an explicit component are deprecated.
 */
package com.bratetra.pilotpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratetra.pilotpro.R;

public abstract class PopAirlinePlanBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final LinearLayout llAerialPhoto;

  @NonNull
  public final LinearLayout llBeltFlight;

  @NonNull
  public final LinearLayout llGroundFlight;

  @NonNull
  public final LinearLayout llTiltPhoto;

  @NonNull
  public final LinearLayout llWaypointFlight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Fields are assigned once here from views the subclass has already located. _localFieldCount
   * goes to the superclass, which sizes its tracking of observed fields from it.
   */
  public PopAirlinePlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, LinearLayout llAerialPhoto, LinearLayout llBeltFlight,
      LinearLayout llGroundFlight, LinearLayout llTiltPhoto, LinearLayout llWaypointFlight,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.llAerialPhoto = llAerialPhoto;
    this.llBeltFlight = llBeltFlight;
    this.llGroundFlight = llGroundFlight;
    this.llTiltPhoto = llTiltPhoto;
    this.llWaypointFlight = llWaypointFlight;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopAirlinePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopAirlinePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the ViewBinding classes in this package, attaching to root is left to the library
    // call. The generic argument types the returned binding.
    return ViewDataBinding.<PopAirlinePlanBinding>inflateInternal(inflater, R.layout.pop_airline_plan, root, attachToRoot, component);
  }

  @NonNull
  public static PopAirlinePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopAirlinePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopAirlinePlanBinding>inflateInternal(inflater, R.layout.pop_airline_plan, null, false, component);
  }

  public static PopAirlinePlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopAirlinePlanBinding bind(@NonNull View view, @Nullable Object component) {
    // bind ties the view to the pop_airline_plan layout id. The cast assumes the library returns a
    // binding of this type for that id, so the view must come from that layout.
    return (PopAirlinePlanBinding)bind(component, view, R.layout.pop_airline_plan);
  }
}
