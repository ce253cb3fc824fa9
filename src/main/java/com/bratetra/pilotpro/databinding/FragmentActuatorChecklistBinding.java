/*
 * Abstract data-binding base for an actuator checklist screen, holding final references to its
 * views, including a custom scroll view and a custom actuator view. The static factories do no
 * lookup themselves: inflate calls ViewDataBinding.inflateInternal with the
 * fragment_actuator_checklist layout and bind calls ViewDataBinding.bind, and the data-binding
 * library supplies a concrete subclass that fills the fields. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to the deprecated Object-typed overloads, so every
 * factory ends in one of those.
 */
package com.bratetra.pilotpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bratetra.pilotpro.R;
import com.bratetra.pilotpro.ui.widget.CustomScrollView;
import com.bratetra.pilotpro.ui.widget.actoator.UX8ActuatorView;

public abstract class FragmentActuatorChecklistBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clLeft;

  @NonNull
  public final ImageView ivMotorAll;

  @NonNull
  public final LinearLayout llTest;

  @NonNull
  public final RecyclerView rvFanControl;

  @NonNull
  public final SeekBar sbRotateSpeed;

  @NonNull
  public final CustomScrollView svRoot;

  @NonNull
  public final SwitchCompat swCheck;

  @NonNull
  public final TextView tvCheckFeedback;

  @NonNull
  public final TextView tvDeviceType;

  @NonNull
  public final TextView tvRotateSpeed;

  @NonNull
  public final UX8ActuatorView vUx8;

  /**
   * Parameter order is the contract with the concrete subclass's super call; clLeft and llTest are
   * both LinearLayouts, so swapping them would compile and bind the wrong views.
   */
  public FragmentActuatorChecklistBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout clLeft, ImageView ivMotorAll, LinearLayout llTest,
      RecyclerView rvFanControl, SeekBar sbRotateSpeed, CustomScrollView svRoot,
      SwitchCompat swCheck, TextView tvCheckFeedback, TextView tvDeviceType,
      TextView tvRotateSpeed, UX8ActuatorView vUx8) {
    // _localFieldCount sets how many observable fields the base class watches for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.clLeft = clLeft;
    this.ivMotorAll = ivMotorAll;
    this.llTest = llTest;
    this.rvFanControl = rvFanControl;
    this.sbRotateSpeed = sbRotateSpeed;
    this.svRoot = svRoot;
    this.swCheck = swCheck;
    this.tvCheckFeedback = tvCheckFeedback;
    this.tvDeviceType = tvDeviceType;
    this.tvRotateSpeed = tvRotateSpeed;
    this.vUx8 = vUx8;
  }

  @NonNull
  public static FragmentActuatorChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so one set globally through DataBindingUtil also applies
    // here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentActuatorChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot reach inflateInternal unchanged; the type argument fixes the result
    // type.
    return ViewDataBinding.<FragmentActuatorChecklistBinding>inflateInternal(inflater, R.layout.fragment_actuator_checklist, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentActuatorChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, through the component-taking overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentActuatorChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the views detached, so the caller adds the root to a
    // hierarchy.
    return ViewDataBinding.<FragmentActuatorChecklistBinding>inflateInternal(inflater, R.layout.fragment_actuator_checklist, null, false, component);
  }

  public static FragmentActuatorChecklistBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentActuatorChecklistBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passing the layout ID lets the base bind resolve the binding for
    // fragment_actuator_checklist; the cast assumes the view came from that layout.
    return (FragmentActuatorChecklistBinding)bind(component, view, R.layout.fragment_actuator_checklist);
  }
}
