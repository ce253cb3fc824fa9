/*
 * Wraps fragment_manual_checklist in a typed holder for its RecyclerView rvCheck and SwitchCompat
 * swCheck. Inflation runs through ViewDataBinding.inflateInternal with this layout id, and bind
 * looks up the binding for a tree that is already inflated. Either path returns the subclass that
 * located both views. The component-free overloads supply DataBindingUtil's default component and
 * delegate to the deprecated forms.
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
import androidx.recyclerview.widget.RecyclerView;

import com.bratetra.pilotpro.R;

/**
 * Data binding class for R.layout.fragment_manual_checklist: the list of manual check items and the
 * sw_check switch.
 */
public abstract class FragmentManualChecklistBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvCheck;

  @NonNull
  public final SwitchCompat swCheck;

  /**
   * Subclasses pass the list first and the switch second, regardless of where each sits in the
   * layout; both fields are final and set only here.
   */
  public FragmentManualChecklistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvCheck, SwitchCompat swCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCheck = rvCheck;
    this.swCheck = swCheck;
  }

  @NonNull
  public static FragmentManualChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equivalent to the four-argument call with the default component; root lends layout
    // parameters and receives the view only if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentManualChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal goes through the mapper, so the layout root must carry the tag
    // "layout/fragment_manual_checklist_0".
    return ViewDataBinding.<FragmentManualChecklistBinding>inflateInternal(inflater, R.layout.fragment_manual_checklist, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentManualChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentManualChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Nothing attaches the view, so the caller must add the binding's root to a container itself.
    return ViewDataBinding.<FragmentManualChecklistBinding>inflateInternal(inflater, R.layout.fragment_manual_checklist, null, false, component);
  }

  public static FragmentManualChecklistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentManualChecklistBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentManualChecklistBinding)bind(component, view, R.layout.fragment_manual_checklist);
  }
}
