/*
 * Declares typed view references for the pop_calibration_imu layout, plus static factories that
 * either inflate that layout or attach to a view already inflated from it. Every inflate and bind
 * overload ends in inflateInternal or the superclass bind with the same layout id, and the binding
 * these return fills the 13 final fields through the constructor. Overloads without a component
 * argument use DataBindingUtil's default component, which may be null.
 */
package com.bratetra.pilotpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratetra.pilotpro.R;

public abstract class PopCalibrationImuBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCalibrating;

  @NonNull
  public final ConstraintLayout clStart;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPilot;

  @NonNull
  public final ProgressBar pbCalibration;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvWarning1;

  @NonNull
  public final TextView tvWarning2;

  @NonNull
  public final TextView tvWarning3;

  @NonNull
  public final TextView tvWarning4;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewTopBg;

  /**
   * Only stores the views it is given, and since the fields are final each one stays fixed for the
   * binding's life. _localFieldCount is the number of observable fields the subclass watches.
   */
  public PopCalibrationImuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCalibrating, ConstraintLayout clStart, ImageView ivBack, ImageView ivPilot,
      ProgressBar pbCalibration, TextView tvProgress, TextView tvStart, TextView tvWarning1,
      TextView tvWarning2, TextView tvWarning3, TextView tvWarning4, View viewLine,
      View viewTopBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCalibrating = clCalibrating;
    this.clStart = clStart;
    this.ivBack = ivBack;
    this.ivPilot = ivPilot;
    this.pbCalibration = pbCalibration;
    this.tvProgress = tvProgress;
    this.tvStart = tvStart;
    this.tvWarning1 = tvWarning1;
    this.tvWarning2 = tvWarning2;
    this.tvWarning3 = tvWarning3;
    this.tvWarning4 = tvWarning4;
    this.viewLine = viewLine;
    this.viewTopBg = viewTopBg;
  }

  @NonNull
  public static PopCalibrationImuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new views are added to root. Otherwise root, if not null, only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopCalibrationImuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this factory to pop_calibration_imu, so the returned binding always wraps
    // a fresh copy of that layout.
    return ViewDataBinding.<PopCalibrationImuBinding>inflateInternal(inflater, R.layout.pop_calibration_imu, root, attachToRoot, component);
  }

  @NonNull
  public static PopCalibrationImuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new root is left unattached and gets no parent layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopCalibrationImuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopCalibrationImuBinding>inflateInternal(inflater, R.layout.pop_calibration_imu, null, false, component);
  }

  /**
   * Use this for a view already inflated from this layout; the view passed in must be that
   * layout's root.
   */
  public static PopCalibrationImuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopCalibrationImuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the superclass bind returning the binding mapped to this layout id.
    return (PopCalibrationImuBinding)bind(component, view, R.layout.pop_calibration_imu);
  }
}
