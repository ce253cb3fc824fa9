/*
 * Declares view references for the dialog_live_setting layout: a back ImageView, two
 * LinearLayouts, a divider view and a top background view. The class is abstract, and the data
 * binding library supplies the concrete instance for this layout id, filling the five fields
 * through the constructor. Inflation goes through ViewDataBinding.inflateInternal, and binding an
 * existing view goes through ViewDataBinding.bind, both keyed by R.layout.dialog_live_setting. The
 * overloads that take no component use DataBindingUtil.getDefaultComponent().
 */
package com.bratetra.pilotpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratetra.pilotpro.R;

public abstract class DialogLiveSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llRtmp;

  @NonNull
  public final LinearLayout llWechatVideo;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewTopBg;

  /**
   * _localFieldCount is the number of observable fields the base class tracks. The view arguments
   * are ordered alphabetically by field name.
   */
  public DialogLiveSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, LinearLayout llRtmp, LinearLayout llWechatVideo, View viewLine,
      View viewTopBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llRtmp = llRtmp;
    this.llWechatVideo = llWechatVideo;
    this.viewLine = viewLine;
    this.viewTopBg = viewTopBg;
  }

  @NonNull
  public static DialogLiveSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLiveSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot set to true, the new tree is attached during
    // inflation.
    return ViewDataBinding.<DialogLiveSettingBinding>inflateInternal(inflater, R.layout.dialog_live_setting, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLiveSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLiveSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to supply layout params.
    return ViewDataBinding.<DialogLiveSettingBinding>inflateInternal(inflater, R.layout.dialog_live_setting, null, false, component);
  }

  public static DialogLiveSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLiveSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library's general ViewDataBinding result to this type; the view must be the root
    // of a dialog_live_setting tree.
    return (DialogLiveSettingBinding)bind(component, view, R.layout.dialog_live_setting);
  }
}
