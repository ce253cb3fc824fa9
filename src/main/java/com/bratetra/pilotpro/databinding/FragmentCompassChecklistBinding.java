/*
 * Exposes the six identified views of the compass checklist layout as final fields and provides
 * static factories that either inflate R.layout.fragment_compass_checklist or bind an existing
 * view tree of it. Every factory funnels into ViewDataBinding, which builds the concrete subclass.
 * That subclass passes the views into the constructor in parameter order. Overloads without a
 * component argument use DataBindingUtil's default component.
 */
package com.bratetra.pilotpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratetra.pilotpro.R;
import com.bratetra.pilotpro.ui.widget.NumberDisplayPanelView;

public abstract class FragmentCompassChecklistBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivCompass;

  @NonNull
  public final ImageView ivCompassGnssStatus;

  @NonNull
  public final NumberDisplayPanelView nYaw;

  @NonNull
  public final SwitchCompat swCheck;

  @NonNull
  public final TextView tvTips1;

  @NonNull
  public final TextView tvTips2;

  /**
   * The subclass passes bindings[1] through bindings[6] by position, so this parameter order must
   * stay aligned with its casts.
   */
  public FragmentCompassChecklistBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCompass, ImageView ivCompassGnssStatus,
      NumberDisplayPanelView nYaw, SwitchCompat swCheck, TextView tvTips1, TextView tvTips2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCompass = ivCompass;
    this.ivCompassGnssStatus = ivCompassGnssStatus;
    this.nYaw = nYaw;
    this.swCheck = swCheck;
    this.tvTips1 = tvTips1;
    this.tvTips2 = tvTips2;
  }

  @NonNull
  public static FragmentCompassChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when it is true, the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCompassChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCompassChecklistBinding>inflateInternal(inflater, R.layout.fragment_compass_checklist, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCompassChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCompassChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view is returned detached, and the caller must attach it.
    return ViewDataBinding.<FragmentCompassChecklistBinding>inflateInternal(inflater, R.layout.fragment_compass_checklist, null, false, component);
  }

  public static FragmentCompassChecklistBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from this layout and creates no new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCompassChecklistBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the superclass bind returns the base ViewDataBinding type.
    return (FragmentCompassChecklistBinding)bind(component, view, R.layout.fragment_compass_checklist);
  }
}
