/*
 * Exposes the views of the activity_weather layout as typed final fields. It also supplies static
 * factories that either inflate that layout or attach to a view that is already inflated. Every
 * factory ends in ViewDataBinding.inflateInternal or bind with R.layout.activity_weather, and
 * ViewDataBinding picks the concrete binding from there, so callers never construct this abstract
 * type directly. The constructor forwards the binding component, root and local field count to
 * ViewDataBinding and stores each view reference. A subclass must pass the views in the
 * constructor's parameter order.
 */
package com.bratetra.pilotpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bratetra.pilotpro.R;

public abstract class ActivityWeatherBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBasicInfo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivWc;

  @NonNull
  public final RecyclerView rv24HourWeather;

  @NonNull
  public final RecyclerView rv7DayWeather;

  @NonNull
  public final TextView tv24HourWeather;

  @NonNull
  public final TextView tv7DayWeather;

  @NonNull
  public final TextView tvAirQuality;

  @NonNull
  public final TextView tvHumidity;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMaxTmp;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvMinTmp;

  @NonNull
  public final TextView tvTmp;

  @NonNull
  public final TextView tvWindSpeed;

  /**
   * Views are passed by position, so swapping two arguments of the same type, such as tvMax and
   * tvMaxTmp, would still compile and bind the wrong view to each field.
   */
  public ActivityWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBasicInfo, ImageView ivBack, ImageView ivWc,
      RecyclerView rv24HourWeather, RecyclerView rv7DayWeather, TextView tv24HourWeather,
      TextView tv7DayWeather, TextView tvAirQuality, TextView tvHumidity, TextView tvLocation,
      TextView tvMax, TextView tvMaxTmp, TextView tvMin, TextView tvMinTmp, TextView tvTmp,
      TextView tvWindSpeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBasicInfo = clBasicInfo;
    this.ivBack = ivBack;
    this.ivWc = ivWc;
    this.rv24HourWeather = rv24HourWeather;
    this.rv7DayWeather = rv7DayWeather;
    this.tv24HourWeather = tv24HourWeather;
    this.tv7DayWeather = tv7DayWeather;
    this.tvAirQuality = tvAirQuality;
    this.tvHumidity = tvHumidity;
    this.tvLocation = tvLocation;
    this.tvMax = tvMax;
    this.tvMaxTmp = tvMaxTmp;
    this.tvMin = tvMin;
    this.tvMinTmp = tvMinTmp;
    this.tvTmp = tvTmp;
    this.tvWindSpeed = tvWindSpeed;
  }

  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil; with attachToRoot true, root is the parent
    // that receives the inflated layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_weather and returns the binding created for it;
    // the explicit type argument fixes the return type to this class.
    return ViewDataBinding.<ActivityWeatherBinding>inflateInternal(inflater, R.layout.activity_weather, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is detached and the layout params of the XML root
    // are not resolved against any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWeatherBinding>inflateInternal(inflater, R.layout.activity_weather, null, false, component);
  }

  public static ActivityWeatherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWeatherBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the binding found for this view and R.layout.activity_weather is
    // an ActivityWeatherBinding.
    return (ActivityWeatherBinding)bind(component, view, R.layout.activity_weather);
  }
}
