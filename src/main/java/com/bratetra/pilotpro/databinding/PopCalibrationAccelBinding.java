/*
 * Holds typed references to the views of the pop_calibration_accel layout and provides static
 * factories that either inflate that layout or wrap a view already inflated from it. The views are
 * six SensorSelectButton direction buttons, start, calibrating and pilot containers, a progress
 * bar and several text views. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.pop_calibration_accel. The data binding library then builds
 * the concrete subclass, PopCalibrationAccelBindingImpl, which looks up each view and passes it to
 * this constructor.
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
 * Abstract so that callers work only with these fields and factories, while the subclass does the
 * view lookup and rebind bookkeeping.
 */
public abstract class PopCalibrationAccelBinding extends ViewDataBinding {

    /**
     * Each view field is final and set once in the constructor, so a binding always refers to the
     * views of the single layout instance it was built for; inflating the layout again requires a
     * new binding.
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
     * Views arrive in alphabetical order of field name, not in layout order, so a subclass must
     * pass its arguments in exactly this sequence. _localFieldCount tells the base class how many
     * observable fields it must track.
     */
    public PopCalibrationAccelBinding(Object _bindingComponent, View _root, int _localFieldCount, SensorSelectButton btnBack, SensorSelectButton btnDown, SensorSelectButton btnFront, SensorSelectButton btnLeft, SensorSelectButton btnRight, SensorSelectButton btnUp, ConstraintLayout clCalibrating, ConstraintLayout clPilot, ConstraintLayout clStart, ImageView ivBack, ImageView ivPilot, ConstraintLayout llProgressButton, ProgressBar pbCalibration, TextView tvCalibrationTips, TextView tvProgress, TextView tvStart, TextView tvWarning1, TextView tvWarning2, View viewLine, View viewTopBg) {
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
    public static PopCalibrationAccelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component from DataBindingUtil, so callers rarely need the
        // deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PopCalibrationAccelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root supplies layout parameters for the inflated view; attachToRoot true also
        // adds the view to root as a child.
        return ViewDataBinding.<PopCalibrationAccelBinding>inflateInternal(inflater, R.layout.pop_calibration_accel, root, attachToRoot, component);
    }

    @NonNull
    public static PopCalibrationAccelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PopCalibrationAccelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view is left detached and has no container layout parameters;
        // the caller must add it to a hierarchy.
        return ViewDataBinding.<PopCalibrationAccelBinding>inflateInternal(inflater, R.layout.pop_calibration_accel, null, false, component);
    }

    public static PopCalibrationAccelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopCalibrationAccelBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view instead of inflating a new one. The cast holds because the layout
        // id selects this layout's binding class.
        return (PopCalibrationAccelBinding)bind(component, view, R.layout.pop_calibration_accel);
    }
}
