/*
 * Holds typed, non-null references to the views of the safety setting layout, grouped by widget
 * type: container layouts, input fields, images, switches, labels and divider lines. Callers get
 * an instance from the inflate overloads, which inflate fragment_safety_setting, or from bind,
 * which attaches to an already inflated tree. Overloads without a component pass DataBindingUtil's
 * default component on to the deprecated ones. The concrete subclass picked for the layout
 * supplies each view to the constructor, which stores them in final fields, so the references stay
 * fixed for the life of the binding.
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
import com.bratetra.pilotpro.ui.widget.FixedEditText;

/**
 * Abstract because the view lookup happens in a subclass; code that drives the screen only needs
 * these fields.
 */
public abstract class FragmentSafetySettingBinding extends ViewDataBinding {
  /**
   * The six ConstraintLayout fields are containers, so a caller can act on a whole group of child
   * views through one reference.
   */
  @NonNull
  public final ConstraintLayout clAccelStatus;

  @NonNull
  public final ConstraintLayout clBatteryDetail;

  @NonNull
  public final ConstraintLayout clCompassStatus;

  @NonNull
  public final ConstraintLayout clGsFailsafeActionDetail;

  @NonNull
  public final ConstraintLayout clImuStatus;

  @NonNull
  public final ConstraintLayout clRcFailsafeActionDetail;

  /**
   * Both input fields are typed as FixedEditText, so callers reach its methods without a cast.
   */
  @NonNull
  public final FixedEditText etMaxDistance;

  @NonNull
  public final FixedEditText etMaxHeight;

  /**
   * Five ImageView fields; nothing in this class sets their images.
   */
  @NonNull
  public final ImageView ivBatteryDetail;

  @NonNull
  public final ImageView ivGsFailsafeActionDetail;

  @NonNull
  public final ImageView ivMaxDistanceDescription;

  @NonNull
  public final ImageView ivMaxHeightDescription;

  @NonNull
  public final ImageView ivRcFailsafeActionDetail;

  /**
   * The two switches are the only toggle controls in this binding.
   */
  @NonNull
  public final SwitchCompat swMaxDistance;

  @NonNull
  public final SwitchCompat swMaxHeight;

  /**
   * TextView is the largest group; because they share one type, a mix-up between two of them still
   * compiles and shows text in the wrong place.
   */
  @NonNull
  public final TextView tvAccelCalibration;

  @NonNull
  public final TextView tvAccelStatus;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvBatteryInfo;

  @NonNull
  public final TextView tvBatteryRemain;

  @NonNull
  public final TextView tvCompassCalibration;

  @NonNull
  public final TextView tvCompassStatus;

  @NonNull
  public final TextView tvCurrentGsFailsafeAction;

  @NonNull
  public final TextView tvGs;

  @NonNull
  public final TextView tvGsFailsafeAction;

  @NonNull
  public final TextView tvHover;

  @NonNull
  public final TextView tvImuCalibration;

  @NonNull
  public final TextView tvImuStatus;

  @NonNull
  public final TextView tvLand;

  @NonNull
  public final TextView tvLandInPlace2;

  @NonNull
  public final TextView tvMaxDistance;

  @NonNull
  public final TextView tvMaxHeight;

  @NonNull
  public final TextView tvNone;

  @NonNull
  public final TextView tvRc;

  @NonNull
  public final TextView tvRcCurrentFailsafeAction;

  @NonNull
  public final TextView tvRcFailsafeAction;

  @NonNull
  public final TextView tvReturnMode;

  @NonNull
  public final TextView tvReturnModeDescription;

  @NonNull
  public final TextView tvReturnToLaunch2;

  @NonNull
  public final TextView tvRtl;

  @NonNull
  public final TextView tvSensorStatus;

  @NonNull
  public final TextView tvTerminate;

  @NonNull
  public final TextView tvVirtualFence;

  @NonNull
  public final TextView tvWarning;

  /**
   * The dividers are held as plain View, so only View methods are available on them.
   */
  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewDivider2;

  @NonNull
  public final View viewDivider3;

  /**
   * Parameters follow the field names in alphabetical order, and the subclass must keep exactly
   * that order. Thirty of the views are TextView, so a swapped pair would not be caught by the
   * compiler.
   */
  public FragmentSafetySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAccelStatus, ConstraintLayout clBatteryDetail,
      ConstraintLayout clCompassStatus, ConstraintLayout clGsFailsafeActionDetail,
      ConstraintLayout clImuStatus, ConstraintLayout clRcFailsafeActionDetail,
      FixedEditText etMaxDistance, FixedEditText etMaxHeight, ImageView ivBatteryDetail,
      ImageView ivGsFailsafeActionDetail, ImageView ivMaxDistanceDescription,
      ImageView ivMaxHeightDescription, ImageView ivRcFailsafeActionDetail,
      SwitchCompat swMaxDistance, SwitchCompat swMaxHeight, TextView tvAccelCalibration,
      TextView tvAccelStatus, TextView tvAction, TextView tvBattery, TextView tvBatteryInfo,
      TextView tvBatteryRemain, TextView tvCompassCalibration, TextView tvCompassStatus,
      TextView tvCurrentGsFailsafeAction, TextView tvGs, TextView tvGsFailsafeAction,
      TextView tvHover, TextView tvImuCalibration, TextView tvImuStatus, TextView tvLand,
      TextView tvLandInPlace2, TextView tvMaxDistance, TextView tvMaxHeight, TextView tvNone,
      TextView tvRc, TextView tvRcCurrentFailsafeAction, TextView tvRcFailsafeAction,
      TextView tvReturnMode, TextView tvReturnModeDescription, TextView tvReturnToLaunch2,
      TextView tvRtl, TextView tvSensorStatus, TextView tvTerminate, TextView tvVirtualFence,
      TextView tvWarning, View viewDivider1, View viewDivider2, View viewDivider3) {
    // ViewDataBinding sizes its table of observed fields from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.clAccelStatus = clAccelStatus;
    this.clBatteryDetail = clBatteryDetail;
    this.clCompassStatus = clCompassStatus;
    this.clGsFailsafeActionDetail = clGsFailsafeActionDetail;
    this.clImuStatus = clImuStatus;
    this.clRcFailsafeActionDetail = clRcFailsafeActionDetail;
    this.etMaxDistance = etMaxDistance;
    this.etMaxHeight = etMaxHeight;
    this.ivBatteryDetail = ivBatteryDetail;
    this.ivGsFailsafeActionDetail = ivGsFailsafeActionDetail;
    this.ivMaxDistanceDescription = ivMaxDistanceDescription;
    this.ivMaxHeightDescription = ivMaxHeightDescription;
    this.ivRcFailsafeActionDetail = ivRcFailsafeActionDetail;
    this.swMaxDistance = swMaxDistance;
    this.swMaxHeight = swMaxHeight;
    this.tvAccelCalibration = tvAccelCalibration;
    this.tvAccelStatus = tvAccelStatus;
    this.tvAction = tvAction;
    this.tvBattery = tvBattery;
    this.tvBatteryInfo = tvBatteryInfo;
    this.tvBatteryRemain = tvBatteryRemain;
    this.tvCompassCalibration = tvCompassCalibration;
    this.tvCompassStatus = tvCompassStatus;
    this.tvCurrentGsFailsafeAction = tvCurrentGsFailsafeAction;
    this.tvGs = tvGs;
    this.tvGsFailsafeAction = tvGsFailsafeAction;
    this.tvHover = tvHover;
    this.tvImuCalibration = tvImuCalibration;
    this.tvImuStatus = tvImuStatus;
    this.tvLand = tvLand;
    this.tvLandInPlace2 = tvLandInPlace2;
    this.tvMaxDistance = tvMaxDistance;
    this.tvMaxHeight = tvMaxHeight;
    this.tvNone = tvNone;
    this.tvRc = tvRc;
    this.tvRcCurrentFailsafeAction = tvRcCurrentFailsafeAction;
    this.tvRcFailsafeAction = tvRcFailsafeAction;
    this.tvReturnMode = tvReturnMode;
    this.tvReturnModeDescription = tvReturnModeDescription;
    this.tvReturnToLaunch2 = tvReturnToLaunch2;
    this.tvRtl = tvRtl;
    this.tvSensorStatus = tvSensorStatus;
    this.tvTerminate = tvTerminate;
    this.tvVirtualFence = tvVirtualFence;
    this.tvWarning = tvWarning;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
    this.viewDivider3 = viewDivider3;
  }

  @NonNull
  public static FragmentSafetySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSafetySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_safety_setting and returns the binding made for it, typed
    // here as FragmentSafetySettingBinding.
    return ViewDataBinding.<FragmentSafetySettingBinding>inflateInternal(inflater, R.layout.fragment_safety_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSafetySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so this suits a view that is placed in a container later.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSafetySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root view has no container layout parameters until it
    // is added somewhere.
    return ViewDataBinding.<FragmentSafetySettingBinding>inflateInternal(inflater, R.layout.fragment_safety_setting, null, false, component);
  }

  public static FragmentSafetySettingBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from fragment_safety_setting.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSafetySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind result is cast to this type; the layout id selects which binding is
    // created.
    return (FragmentSafetySettingBinding)bind(component, view, R.layout.fragment_safety_setting);
  }
}
