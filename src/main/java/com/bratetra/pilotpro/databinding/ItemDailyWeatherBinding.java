/*
 * Binds the item_daily_weather layout, a LinearLayout root holding a WeatherBrokenLineView. The
 * inflate overloads build the tree and pass it to bind. bind casts the root and looks up the chart
 * view by id. Two root fields exist, and bind fills both with the same view.
 */
package com.bratetra.pilotpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetra.pilotpro.R;
import com.bratetra.pilotpro.ui.widget.WeatherBrokenLineView;

public final class ItemDailyWeatherBinding implements ViewBinding {
  /**
   * getRoot returns this field, not the one named rootView.
   */
  @NonNull
  public final LinearLayout rootView_;

  /**
   * bind fills this field with the same root object as rootView_, so the two differ only if the
   * constructor is called directly with different views.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final WeatherBrokenLineView weatherView;

  public ItemDailyWeatherBinding(@NonNull LinearLayout rootView_,
      @NonNull LinearLayout rootView, @NonNull WeatherBrokenLineView weatherView) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.weatherView = weatherView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root comes from rootView_. A holder built by bind gives the same view whichever field is
    // read.
    return rootView_;
  }

  @NonNull
  public static ItemDailyWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_daily_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyWeatherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast replaces a lookup by id, so a root of the wrong type throws ClassCastException
      // rather than the missing-view exception.
      LinearLayout rootLayout = (LinearLayout) rootView;

      WeatherBrokenLineView weatherView = ViewBindings.findChildViewById(rootView, R.id.weather_view);
      if (weatherView == null) {
        id = R.id.weather_view;
        break missingId;
      }

      return new ItemDailyWeatherBinding((LinearLayout) rootView, rootLayout, weatherView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
