/*
 * Holds typed references to the views of the pop_calibration_air_speed layout and the static
 * factories that inflate it or bind to an existing instance. Unlike the accelerometer popup, it
 * has no direction buttons: it has start and calibrating containers, a pilot image, a progress bar
 * with its text, and four warning texts. Every factory funnels into
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.pop_calibration_air_speed.
 * The library then builds PopCalibrationAirSpeedBindingImpl, which supplies the views to this
 * constructor.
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

public abstract class PopCalibrationAirSpeedBinding extends ViewDataBinding {

    /**
     * Each final field is assigned exactly once in the constructor and stays tied to one inflated
     * instance of the layout.
     */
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
     * Parameters follow the alphabetical order of the field names (clCalibrating through
     * viewTopBg), and a subclass must match that order argument for argument.
     */
    public PopCalibrationAirSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clCalibrating, ConstraintLayout clStart, ImageView ivBack, ImageView ivPilot, ProgressBar pbCalibration, TextView tvProgress, TextView tvStart, TextView tvWarning1, TextView tvWarning2, TextView tvWarning3, TextView tvWarning4, View viewLine, View viewTopBg) {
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
    public static PopCalibrationAirSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component to the deprecated overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PopCalibrationAirSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root, when non-null, provides layout parameters; attachToRoot true also adds the
        // inflated view to root.
        return ViewDataBinding.<PopCalibrationAirSpeedBinding>inflateInternal(inflater, R.layout.pop_calibration_air_speed, root, attachToRoot, component);
    }

    @NonNull
    public static PopCalibrationAirSpeedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PopCalibrationAirSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, the view stays detached until the caller places it.
        return ViewDataBinding.<PopCalibrationAirSpeedBinding>inflateInternal(inflater, R.layout.pop_calibration_air_speed, null, false, component);
    }

    public static PopCalibrationAirSpeedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopCalibrationAirSpeedBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to a view already inflated from pop_calibration_air_speed; the cast relies on that
        // layout id selecting this binding class.
        return (PopCalibrationAirSpeedBinding)bind(component, view, R.layout.pop_calibration_air_speed);
    }
 }
