/*
 * Wraps fragment_joystick_checklist in a typed holder whose only view is the SwitchCompat swCheck.
 * The inflate overloads pass this layout id to ViewDataBinding.inflateInternal. The bind overloads
 * look up a binding for a view tree that already exists. Both return the concrete subclass that
 * located the switch. Overloads without a component fill in DataBindingUtil's default component
 * before delegating, so only the deprecated forms let a caller choose one.
 */
package com.bratetra.pilotpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratetra.pilotpro.R;

/**
 * Data binding class for R.layout.fragment_joystick_checklist; like the other checklist pages it
 * carries the sw_check switch that marks the page as checked.
 */
public abstract class FragmentJoystickChecklistBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat swCheck;

  /**
   * Subclasses call this with the switch already found; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  public FragmentJoystickChecklistBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwitchCompat swCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swCheck = swCheck;
  }

  @NonNull
  public static FragmentJoystickChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentJoystickChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal goes through the mapper, so the layout root must carry the tag
    // "layout/fragment_joystick_checklist_0".
    return ViewDataBinding.<FragmentJoystickChecklistBinding>inflateInternal(inflater, R.layout.fragment_joystick_checklist, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentJoystickChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: there is no parent view, so the returned root carries no container
    // layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentJoystickChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentJoystickChecklistBinding>inflateInternal(inflater, R.layout.fragment_joystick_checklist, null, false, component);
  }

  public static FragmentJoystickChecklistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentJoystickChecklistBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the lookup which binding class to build for view, which is why the cast
    // to this type holds for a tree inflated from fragment_joystick_checklist.
    return (FragmentJoystickChecklistBinding)bind(component, view, R.layout.fragment_joystick_checklist);
  }
}
