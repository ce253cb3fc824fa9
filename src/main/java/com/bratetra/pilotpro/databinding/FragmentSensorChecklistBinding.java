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

/**
 * The type Fragment sensor checklist binding.
 */
public abstract class FragmentSensorChecklistBinding extends ViewDataBinding {

    /**
     * The Iv accelerometer.
     */
    @NonNull
    public final ImageView ivAccelerometer;
    /**
     * The Iv datalink.
     */
    @NonNull
    public final ImageView ivDatalink;
    /**
     * The Iv gps power.
     */
    @NonNull
    public final ImageView ivGpsPower;
    /**
     * The Iv gyroscope.
     */
    @NonNull
    public final ImageView ivGyroscope;
    /**
     * The Iv remote control.
     */
    @NonNull
    public final ImageView ivRemoteControl;
    /**
     * The Iv rtk or gps.
     */
    @NonNull
    public final ImageView ivRtkOrGps;
    /**
     * The Iv rtk power.
     */
    @NonNull
    public final ImageView ivRtkPower;
    /**
     * The N pitch.
     */
    @NonNull
    public final NumberDisplayPanelView nPitch;
    /**
     * The N roll.
     */
    @NonNull
    public final NumberDisplayPanelView nRoll;
    /**
     * The N yaw.
     */
    @NonNull
    public final NumberDisplayPanelView nYaw;
    /**
     * The Sw check.
     */
    @NonNull
    public final SwitchCompat swCheck;
    /**
     * The Tv airspeed.
     */
    @NonNull
    public final TextView tvAirspeed;
    /**
     * The Tv calibration.
     */
    @NonNull
    public final TextView tvCalibration;

    /**
     * Instantiates a new Fragment sensor checklist binding.
     *
     * @param _bindingComponent the binding component
     * @param _root             the root
     * @param _localFieldCount  the local field count
     * @param ivAccelerometer   the iv accelerometer
     * @param ivDatalink        the iv datalink
     * @param ivGpsPower        the iv gps power
     * @param ivGyroscope       the iv gyroscope
     * @param ivRemoteControl   the iv remote control
     * @param ivRtkOrGps        the iv rtk or gps
     * @param ivRtkPower        the iv rtk power
     * @param nPitch            the n pitch
     * @param nRoll             the n roll
     * @param nYaw              the n yaw
     * @param swCheck           the sw check
     * @param tvAirspeed        the tv airspeed
     * @param tvCalibration     the tv calibration
     */
    public FragmentSensorChecklistBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivAccelerometer, ImageView ivDatalink, ImageView ivGpsPower, ImageView ivGyroscope
        , ImageView ivRemoteControl, ImageView ivRtkOrGps, ImageView ivRtkPower
        , NumberDisplayPanelView nPitch, NumberDisplayPanelView nRoll, NumberDisplayPanelView nYaw
        , SwitchCompat swCheck, TextView tvAirspeed, TextView tvCalibration
        ) {
        // Stores the view references passed in by the generated subclass. Every field is final and
        // is set only here.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAccelerometer = ivAccelerometer;
        this.ivDatalink = ivDatalink;
        this.ivGpsPower = ivGpsPower;
        this.ivGyroscope = ivGyroscope;
        this.ivRemoteControl = ivRemoteControl;
        this.ivRtkOrGps = ivRtkOrGps;
        this.ivRtkPower = ivRtkPower;
        this.nPitch = nPitch;
        this.nRoll = nRoll;
        this.nYaw = nYaw;
        this.swCheck = swCheck;
        this.tvAirspeed = tvAirspeed;
        this.tvCalibration = tvCalibration;
    }

    /**
     * Inflate fragment sensor checklist binding.
     *
     * @param inflater the inflater
     * @param root     the root
     * @param attachToRoot  the attach to root
     * @return the fragment sensor checklist binding
     */
    @NonNull
    public static FragmentSensorChecklistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate fragment sensor checklist binding.
     *
     * @param inflater        the inflater
     * @param root            the root
     * @param attachToRoot    the attach to root
     * @param _bindingComponent the binding component
     * @return the fragment sensor checklist binding
     */
    @Deprecated
    @NonNull
    public static FragmentSensorChecklistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // The layout is fixed to fragment_sensor_checklist. When attachToRoot is true, the
        // inflated views are added to root.
        return (FragmentSensorChecklistBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sensor_checklist, root, attachToRoot, _bindingComponent);
    }

    /**
     * Inflate fragment sensor checklist binding.
     *
     * @param inflater the inflater
     * @return the fragment sensor checklist binding
     */
    @NonNull
    public static FragmentSensorChecklistBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and has no parent, so layout params from a container are not
        // applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate fragment sensor checklist binding.
     *
     * @param inflater        the inflater
     * @param _bindingComponent the binding component
     * @return the fragment sensor checklist binding
     */
    @Deprecated
    @NonNull
    public static FragmentSensorChecklistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // There is no parent and nothing is attached, so the caller must add the root view itself.
        return (FragmentSensorChecklistBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sensor_checklist, null, false, _bindingComponent);
    }

    /**
     * Bind fragment sensor checklist binding.
     *
     * @param view the view
     * @return the fragment sensor checklist binding
     */
    public static FragmentSensorChecklistBinding bind(@NonNull View view) {
        // Binds to a view that has already been inflated. It uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind fragment sensor checklist binding.
     *
     * @param view            the view
     * @param _bindingComponent the binding component
     * @return the fragment sensor checklist binding
     */
    @Deprecated
    public static FragmentSensorChecklistBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The view must come from fragment_sensor_checklist, or the cast and lookup do not match.
        return (FragmentSensorChecklistBinding)bind(_bindingComponent, view, R.layout.fragment_sensor_checklist);
    }
}
