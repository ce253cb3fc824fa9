/*
 * Holds typed references to the six views of the replay screen, so callers reach the map, title
 * bar, panel icon, replay bar, pilot panel and tilt selector without findViewById. The static
 * inflate overloads create the tree through ViewDataBinding.inflateInternal, which hands it to the
 * registered mapper to build the concrete ActivityFlightPlayerBindingImpl. bind wraps a tree that
 * was already inflated elsewhere. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent.
 */
package com.bratetra.pilotpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratetra.lib_amap.view.AMapCommonView;
import com.bratetra.pilotpro.R;
import com.bratetra.pilotpro.ui.widget.FlightPlayerView;
import com.bratetra.pilotpro.ui.widget.FlightStatusView;
import com.bratetra.pilotpro.ui.widget.PilotPanelView;
import com.bratetra.pilotpro.ui.widget.TiltSelectView;

/**
 * Data binding class for R.layout.activity_flight_player, the replay screen. Unlike activity_flight,
 * its player is a FlightPlayerView (the replay bar), not an FFVideoPlayerLayout.
 */
public abstract class ActivityFlightPlayerBinding extends ViewDataBinding {
  @NonNull
  public final AMapCommonView amapCommonView;

  @NonNull
  public final FlightStatusView flightTitle;

  @NonNull
  public final ImageView ivPanel;

  @NonNull
  public final FlightPlayerView player;

  @NonNull
  public final PilotPanelView viewPilotPanel;

  @NonNull
  public final TiltSelectView viewTiltSelect;

  /**
   * Stores the views that the subclass pulls out of the mapped slot array. The fields are final,
   * so each reference stays fixed for the life of the binding; _localFieldCount tells the base how
   * many observable fields to track.
   */
  public ActivityFlightPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AMapCommonView amapCommonView, FlightStatusView flightTitle, ImageView ivPanel,
      FlightPlayerView player, PilotPanelView viewPilotPanel, TiltSelectView viewTiltSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amapCommonView = amapCommonView;
    this.flightTitle = flightTitle;
    this.ivPanel = ivPanel;
    this.player = player;
    this.viewPilotPanel = viewPilotPanel;
    this.viewTiltSelect = viewTiltSelect;
  }

  @NonNull
  public static ActivityFlightPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout params, and the caller adds
    // getRoot() to a container itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFlightPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal goes through the mapper, so the layout root must carry the tag
    // "layout/activity_flight_player_0".
    return ViewDataBinding.<ActivityFlightPlayerBinding>inflateInternal(inflater, R.layout.activity_flight_player, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFlightPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFlightPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no layout params from a container and is not attached.
    return ViewDataBinding.<ActivityFlightPlayerBinding>inflateInternal(inflater, R.layout.activity_flight_player, null, false, component);
  }

  public static ActivityFlightPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFlightPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the mapper entry, and the cast holds only when the view is the root of
    // an activity_flight_player tree.
    return (ActivityFlightPlayerBinding)bind(component, view, R.layout.activity_flight_player);
  }
}
