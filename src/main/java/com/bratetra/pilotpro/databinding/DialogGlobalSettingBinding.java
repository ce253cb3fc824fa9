/*
 * Declares view references for the dialog_global_setting layout: a TabLayout, a top background
 * view and a ViewPager2. The class is abstract, and DialogGlobalSettingBindingImpl fills the three
 * fields through the constructor. Every inflate overload reaches ViewDataBinding.inflateInternal
 * with this layout id, and both bind overloads reach ViewDataBinding.bind with it. The forms that
 * take no component use DataBindingUtil.getDefaultComponent().
 */
package com.bratetra.pilotpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.bratetra.pilotpro.R;

public abstract class DialogGlobalSettingBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tlSelect;

  @NonNull
  public final View viewTopBg;

  @NonNull
  public final ViewPager2 vpSetting;

  /**
   * Views are passed in alphabetical order of field name, and the Impl follows this order when it
   * casts its slots.
   */
  public DialogGlobalSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tlSelect, View viewTopBg, ViewPager2 vpSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tlSelect = tlSelect;
    this.viewTopBg = viewTopBg;
    this.vpSetting = vpSetting;
  }

  @NonNull
  public static DialogGlobalSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGlobalSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded, so with a non-null root and true the new tree is attached during
    // inflation.
    return ViewDataBinding.<DialogGlobalSettingBinding>inflateInternal(inflater, R.layout.dialog_global_setting, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGlobalSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGlobalSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to supply layout params.
    return ViewDataBinding.<DialogGlobalSettingBinding>inflateInternal(inflater, R.layout.dialog_global_setting, null, false, component);
  }

  public static DialogGlobalSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGlobalSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library's general ViewDataBinding result to this type.
    return (DialogGlobalSettingBinding)bind(component, view, R.layout.dialog_global_setting);
  }
}
