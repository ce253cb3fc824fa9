/*
 * Typed holder for the activity_flight layout, keeping 32 of its views as final fields. Four of
 * these are nested bindings for included layouts, and the rest are plain or custom widgets. The
 * constructor only copies what the concrete subclass has already resolved, so the parameter order
 * here must match the argument order there. The static inflate and bind overloads all pass
 * activity_flight to ViewDataBinding. When no component is given, they use
 * DataBindingUtil.getDefaultComponent().
 */
package com.bratetra.pilotpro.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratetra.lib_amap.view.AMapCommonView;
import com.bratetra.pilotpro.R;
import com.bratetra.pilotpro.ui.widget.FFVideoPlayerLayout;
import com.bratetra.pilotpro.ui.widget.FlightStatusView;
import com.bratetra.pilotpro.ui.widget.PilotPanelView;
import com.bratetra.pilotpro.ui.widget.TiltSelectView;
import com.bratetra.pilotpro.ui.widget.WaypointTipView;

public abstract class ActivityFlightBinding extends ViewDataBinding {
  /**
   * Map widget from the lib_amap module; the subclass fills it from slot 5 of the mapped views.
   */
  @NonNull
  public final AMapCommonView amapCommonView;

  /**
   * The error card; activity_flight gives it no id, so it is found by its tag binding_31.
   */
  @NonNull
  public final View cardError;

  @NonNull
  public final ConstraintLayout clDevicesList;

  @NonNull
  public final FrameLayout flSettingsContainer;

  @NonNull
  public final FrameLayout flVideoContainer;

  @NonNull
  public final FrameLayout flWaypointListContainer;

  @NonNull
  public final FlightStatusView flightTitle;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivLand;

  @NonNull
  public final ImageView ivManual;

  @NonNull
  public final ImageView ivPanel;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final ImageView ivRoute;

  @NonNull
  public final LinearLayout llManual;

  @NonNull
  public final LinearLayout llRoute;

  @NonNull
  public final LinearLayout llTakeoff;

  @NonNull
  public final FFVideoPlayerLayout player;

  @NonNull
  public final SurfaceView svVideo;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvManual;

  @NonNull
  public final TextView tvRoute;

  /**
   * Nested binding: the included layout's views are reached through this object's fields rather
   * than as direct fields here.
   */
  @NonNull
  public final ViewAirlineInfoBinding viewAirlineInfo;

  @NonNull
  public final ViewAirlineOperationBinding viewAirlineOperation;

  /**
   * Binding for the second airline-operation include, typed as ViewAirlineOperation2Binding rather
   * than the first include's class.
   */
  @NonNull
  public final ViewAirlineOperation2Binding viewAirlineOperationWaypoint;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewCameraShutter;

  @NonNull
  public final ViewPilotFlightInfoBinding viewFlightInfo;

  @NonNull
  public final PilotPanelView viewPilotPanel;

  @NonNull
  public final View viewPoint;

  @NonNull
  public final View viewRouteArea;

  @NonNull
  public final TiltSelectView viewTiltSelect;

  @NonNull
  public final WaypointTipView viewWaypointTip;

  /**
   * Parameters follow field-name order, not slot order. For example, ivCheck comes before ivLand
   * although its slot (21) is higher than ivLand's (17). Adding a view means adding a field above,
   * a parameter here and a matching argument in the subclass.
   */
  public ActivityFlightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AMapCommonView amapCommonView, View cardError, ConstraintLayout clDevicesList,
      FrameLayout flSettingsContainer,
      FrameLayout flVideoContainer, FrameLayout flWaypointListContainer, FlightStatusView flightTitle,
      ImageView ivCheck, ImageView ivLand, ImageView ivManual, ImageView ivPanel, ImageView ivRecord,
      ImageView ivReturn, ImageView ivRoute, LinearLayout llManual, LinearLayout llRoute, LinearLayout llTakeoff,
      FFVideoPlayerLayout player, SurfaceView svVideo, TextView tvDeviceName, TextView tvManual,
      TextView tvRoute, ViewAirlineInfoBinding viewAirlineInfo,
      ViewAirlineOperationBinding viewAirlineOperation,
      ViewAirlineOperation2Binding viewAirlineOperationWaypoint, View viewCameraShutter,
      ViewPilotFlightInfoBinding viewFlightInfo, PilotPanelView viewPilotPanel, View viewPoint,
      View viewRouteArea, TiltSelectView viewTiltSelect, WaypointTipView viewWaypointTip) {
    // ViewDataBinding keeps the root and local field count; the view fields are assigned only
    // after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.amapCommonView = amapCommonView;
    this.cardError = cardError;
    this.clDevicesList = clDevicesList;
    this.flSettingsContainer = flSettingsContainer;
    this.flVideoContainer = flVideoContainer;
    this.flWaypointListContainer = flWaypointListContainer;
    this.flightTitle = flightTitle;
    this.ivCheck = ivCheck;
    this.ivLand = ivLand;
    this.ivManual = ivManual;
    this.ivPanel = ivPanel;
    this.ivRecord = ivRecord;
    this.ivReturn = ivReturn;
    this.ivRoute = ivRoute;
    this.llManual = llManual;
    this.llRoute = llRoute;
    this.llTakeoff = llTakeoff;
    this.player = player;
    this.svVideo = svVideo;
    this.tvDeviceName = tvDeviceName;
    this.tvManual = tvManual;
    this.tvRoute = tvRoute;
    this.viewAirlineInfo = viewAirlineInfo;
    this.viewAirlineOperation = viewAirlineOperation;
    this.viewAirlineOperationWaypoint = viewAirlineOperationWaypoint;
    this.viewCameraShutter = viewCameraShutter;
    this.viewFlightInfo = viewFlightInfo;
    this.viewPilotPanel = viewPilotPanel;
    this.viewPoint = viewPoint;
    this.viewRouteArea = viewRouteArea;
    this.viewTiltSelect = viewTiltSelect;
    this.viewWaypointTip = viewWaypointTip;
  }

  @NonNull
  public static ActivityFlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_flight and returns its binding; attachToRoot decides
    // whether the new view is added to root.
    return ViewDataBinding.<ActivityFlightBinding>inflateInternal(inflater, R.layout.activity_flight, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view comes back detached and the caller must
    // attach it.
    return ViewDataBinding.<ActivityFlightBinding>inflateInternal(inflater, R.layout.activity_flight, null, false, component);
  }

  public static ActivityFlightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFlightBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_flight layout.
    return (ActivityFlightBinding)bind(component, view, R.layout.activity_flight);
  }
}
