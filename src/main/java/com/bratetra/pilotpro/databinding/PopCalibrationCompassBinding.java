/*
 * Exposes typed references to the views of the pop_calibration_compass layout, plus static
 * factories that create or attach the binding. The field set matches the accelerometer popup: six
 * SensorSelectButton direction buttons, three containers, two images, a progress bar, five text
 * views and two plain views. Only the layout id, R.layout.pop_calibration_compass, differs, and
 * every factory passes it to ViewDataBinding.inflateInternal or ViewDataBinding.bind. The library
 * builds the concrete subclass, which looks up the views and hands them to this constructor in a
 * fixed order.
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
import com.bratetra.pilotpro.ui.widget.SensorSelectButton;

/**
 * Abstract because view lookup and dirty tracking are left to the subclass the library
 * instantiates; callers only read fields and call the factories.
 */
public abstract class PopCalibrationCompassBinding extends ViewDataBinding {

    /**
     * Fields are final and set once in the constructor, so each binding is permanently tied to one
     * inflated copy of the layout.
     */
    @NonNull
    public final SensorSelectButton btnBack;

    @NonNull
    public final SensorSelectButton btnDown;

    @NonNull
    public final SensorSelectButton btnFront;

    @NonNull
    public final SensorSelectButton btnLeft;

    @NonNull
    public final SensorSelectButton btnRight;

    @NonNull
    public final SensorSelectButton btnUp;

    @NonNull
    public final ConstraintLayout clCalibrating;

    @NonNull
    public final ConstraintLayout clPilot;

    @NonNull
    public final ConstraintLayout clStart;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivPilot;

    @NonNull
    public final ConstraintLayout llProgressButton;

    @NonNull
    public final ProgressBar pbCalibration;

    @NonNull
    public final TextView tvCalibrationTips;

    @NonNull
    public final TextView tvProgress;

    @NonNull
    public final TextView tvStart;

    @NonNull
    public final TextView tvWarning1;

    @NonNull
    public final TextView tvWarning2;

    @NonNull
    public final View viewLine;

    @NonNull
    public final View viewTopBg;

    /**
     * Argument order is the alphabetical order of the field names, btnBack first and viewTopBg
     * last; a subclass passing views in any other order would put them in the wrong fields.
     * _localFieldCount is the number of observable fields the base class tracks.
     */
    public PopCalibrationCompassBinding(Object _bindingComponent, View _root, int _localFieldCount, SensorSelectButton btnBack, SensorSelectButton btnDown, SensorSelectButton btnFront, SensorSelectButton btnLeft, SensorSelectButton btnRight, SensorSelectButton btnUp, ConstraintLayout clCalibrating, ConstraintLayout clPilot, ConstraintLayout clStart, ImageView ivBack, ImageView ivPilot, ConstraintLayout llProgressButton, ProgressBar pbCalibration, TextView tvCalibrationTips, TextView tvProgress, TextView tvStart, TextView tvWarning1, TextView tvWarning2, View viewLine, View viewTopBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnDown = btnDown;
        this.btnFront = btnFront;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.btnUp = btnUp;
        this.clCalibrating = clCalibrating;
        this.clPilot = clPilot;
        this.clStart = clStart;
        this.ivBack = ivBack;
        this.ivPilot = ivPilot;
        this.llProgressButton = llProgressButton;
        this.pbCalibration = pbCalibration;
        this.tvCalibrationTips = tvCalibrationTips;
        this.tvProgress = tvProgress;
        this.tvStart = tvStart;
        this.tvWarning1 = tvWarning1;
        this.tvWarning2 = tvWarning2;
        this.viewLine = viewLine;
        this.viewTopBg = viewTopBg;
    }

    @NonNull
    public static PopCalibrationCompassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, so callers rarely need the
        // deprecated four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PopCalibrationCompassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is non-null it supplies layout parameters; attachToRoot true also makes the
        // inflated view its child.
        return ViewDataBinding.<PopCalibrationCompassBinding>inflateInternal(inflater, R.layout.pop_calibration_compass, root, attachToRoot, component);
    }

    @NonNull
    public static PopCalibrationCompassBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the detached form with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PopCalibrationCompassBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing no parent and false leaves the view unattached and without container layout
        // parameters; the caller is responsible for placing it.
        return ViewDataBinding.<PopCalibrationCompassBinding>inflateInternal(inflater, R.layout.pop_calibration_compass, null, false, component);
    }

    public static PopCalibrationCompassBinding bind(@NonNull View view) {
        // Uses the default component when wrapping an existing view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopCalibrationCompassBinding bind(@NonNull View view, @Nullable Object component) {
        // Creates a binding for a view that already exists rather than inflating one; the cast
        // holds because the layout id determines which binding class is built.
        return (PopCalibrationCompassBinding)bind(component, view, R.layout.pop_calibration_compass);
    }
}
