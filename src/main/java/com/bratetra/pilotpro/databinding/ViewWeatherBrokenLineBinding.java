/*
 * Binds the views of the view_weather_broken_line layout into typed fields. Either inflate
 * overload inflates the layout and passes its root to bind. bind looks up each required child by
 * id in a fixed order and returns a binding holding them all, or throws naming the first id not
 * found. The root itself fills both rootView and viewWeatherBrokenLine, so it must be a
 * ConstraintLayout.
 */
package com.bratetra.pilotpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetra.pilotpro.R;

public final class ViewWeatherBrokenLineBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivWeather;

  @NonNull
  public final LinearLayoutCompat llWeather;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvHighTemperature;

  @NonNull
  public final AppCompatTextView tvLowTemperature;

  @NonNull
  public final AppCompatTextView tvWeekDate;

  @NonNull
  public final View vBrokenLine;

  /**
   * Same object as rootView: bind casts the layout root into this field rather than looking it up
   * by id.
   */
  @NonNull
  public final ConstraintLayout viewWeatherBrokenLine;

  public ViewWeatherBrokenLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivWeather, @NonNull LinearLayoutCompat llWeather,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvHighTemperature,
      @NonNull AppCompatTextView tvLowTemperature, @NonNull AppCompatTextView tvWeekDate,
      @NonNull View vBrokenLine, @NonNull ConstraintLayout viewWeatherBrokenLine) {
    this.rootView = rootView;
    this.ivWeather = ivWeather;
    this.llWeather = llWeather;
    this.tvDate = tvDate;
    this.tvHighTemperature = tvHighTemperature;
    this.tvLowTemperature = tvLowTemperature;
    this.tvWeekDate = tvWeekDate;
    this.vBrokenLine = vBrokenLine;
    this.viewWeatherBrokenLine = viewWeatherBrokenLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWeatherBrokenLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWeatherBrokenLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the parent only supplies layout params and
    // the add below happens on request; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.view_weather_broken_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWeatherBrokenLineBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Any failed lookup breaks out of this block past the return, with id still holding the id
    // that failed; e.g. if tv_date is absent, iv_weather and ll_weather are found, id is left at
    // R.id.tv_date and the message names that resource.
    missingId: {
      id = R.id.iv_weather;
      AppCompatImageView ivWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivWeather == null) {
        break missingId;
      }

      id = R.id.ll_weather;
      LinearLayoutCompat llWeather = ViewBindings.findChildViewById(rootView, id);
      if (llWeather == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_high_temperature;
      AppCompatTextView tvHighTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvHighTemperature == null) {
        break missingId;
      }

      id = R.id.tv_low_temperature;
      AppCompatTextView tvLowTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvLowTemperature == null) {
        break missingId;
      }

      id = R.id.tv_week_date;
      AppCompatTextView tvWeekDate = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekDate == null) {
        break missingId;
      }

      id = R.id.v_broken_line;
      View vBrokenLine = ViewBindings.findChildViewById(rootView, id);
      if (vBrokenLine == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a ConstraintLayout makes this throw
      // ClassCastException instead of the missing-view error.
      ConstraintLayout viewWeatherBrokenLine = (ConstraintLayout) rootView;

      return new ViewWeatherBrokenLineBinding((ConstraintLayout) rootView, ivWeather, llWeather,
          tvDate, tvHighTemperature, tvLowTemperature, tvWeekDate, vBrokenLine,
          viewWeatherBrokenLine);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
