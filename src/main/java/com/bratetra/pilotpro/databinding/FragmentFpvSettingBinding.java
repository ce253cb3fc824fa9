/*
 * Declares the typed handle for the FPV settings layout, with twelve final view fields: two
 * ConstraintLayouts, two ImageViews, one SwitchCompat and seven TextViews. The constructor sets
 * each field once from references that its implementing class looks up. Callers obtain an instance
 * through the static inflate and bind methods rather than the constructor. The non-deprecated
 * overloads fill in DataBindingUtil's default component and then delegate to the deprecated ones,
 * which do the work for R.layout.fragment_fpv_setting.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratetra.pilotpro.R;

public abstract class FragmentFpvSettingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSelectLivePlatform;

  @NonNull
  public final ConstraintLayout clSetPullUrl;

  @NonNull
  public final ImageView ivLiveDetail;

  @NonNull
  public final ImageView ivSetPullUrl;

  @NonNull
  public final SwitchCompat swAiTargetIdentification;

  @NonNull
  public final TextView tvAiTargetIdentification;

  @NonNull
  public final TextView tvCommon;

  @NonNull
  public final TextView tvPhotoEveryDistance;

  @NonNull
  public final TextView tvPhotoEveryIntervals;

  @NonNull
  public final TextView tvPhotoMode;

  @NonNull
  public final TextView tvSelectLivePlatform;

  @NonNull
  public final TextView tvSetPullUrl;

  /**
   * The view parameters are in alphabetical order by field name, not in layout order, and the
   * implementing class supplies each one from its own binding slot. _localFieldCount is the number
   * of observable fields the binding watches, and it is passed straight to ViewDataBinding.
   */
  public FragmentFpvSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSelectLivePlatform, ConstraintLayout clSetPullUrl,
      ImageView ivLiveDetail, ImageView ivSetPullUrl, SwitchCompat swAiTargetIdentification,
      TextView tvAiTargetIdentification, TextView tvCommon, TextView tvPhotoEveryDistance,
      TextView tvPhotoEveryIntervals, TextView tvPhotoMode, TextView tvSelectLivePlatform,
      TextView tvSetPullUrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSelectLivePlatform = clSelectLivePlatform;
    this.clSetPullUrl = clSetPullUrl;
    this.ivLiveDetail = ivLiveDetail;
    this.ivSetPullUrl = ivSetPullUrl;
    this.swAiTargetIdentification = swAiTargetIdentification;
    this.tvAiTargetIdentification = tvAiTargetIdentification;
    this.tvCommon = tvCommon;
    this.tvPhotoEveryDistance = tvPhotoEveryDistance;
    this.tvPhotoEveryIntervals = tvPhotoEveryIntervals;
    this.tvPhotoMode = tvPhotoMode;
    this.tvSelectLivePlatform = tvSelectLivePlatform;
    this.tvSetPullUrl = tvSetPullUrl;
  }

  @NonNull
  public static FragmentFpvSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component. The new root is added to root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFpvSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding registered for it, and the type
    // argument fixes the return type.
    return ViewDataBinding.<FragmentFpvSettingBinding>inflateInternal(inflater, R.layout.fragment_fpv_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFpvSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFpvSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view is inflated detached, so the layout_ attributes on
    // the XML root are not resolved against any parent.
    return ViewDataBinding.<FragmentFpvSettingBinding>inflateInternal(inflater, R.layout.fragment_fpv_setting, null, false, component);
  }

  public static FragmentFpvSettingBinding bind(@NonNull View view) {
    // Wraps a view hierarchy that already exists instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFpvSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to create for this view. The cast is
    // needed because the shared bind returns the general binding type.
    return (FragmentFpvSettingBinding)bind(component, view, R.layout.fragment_fpv_setting);
  }
}
