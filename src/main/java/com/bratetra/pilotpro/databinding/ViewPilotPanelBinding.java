/*
 * Gives typed access to the attitude and compass views of the pilot panel layout, including the
 * RecyclerView used for attitude entries. It also provides static factories that inflate the
 * layout or attach to an already inflated view. Each overload without a component argument
 * forwards DataBindingUtil's default component to its Object-taking twin. That twin calls
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.view_pilot_panel.
 */
package com.bratetra.pilotpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bratetra.pilotpro.R;

public abstract class ViewPilotPanelBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAttitude;

  @NonNull
  public final ConstraintLayout clPilotPanel;

  @NonNull
  public final ImageView ivAttitudePanel;

  @NonNull
  public final ImageView ivAttitudePoint;

  @NonNull
  public final ImageView ivCompassPanel;

  @NonNull
  public final ImageView ivCompassPoint;

  @NonNull
  public final RecyclerView rvAttitude;

  /**
   * Stores the seven views and passes the component, root and number of observed fields up to
   * ViewDataBinding. The subclass that calls this decides both the views and the count.
   */
  public ViewPilotPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAttitude, ConstraintLayout clPilotPanel, ImageView ivAttitudePanel,
      ImageView ivAttitudePoint, ImageView ivCompassPanel, ImageView ivCompassPoint,
      RecyclerView rvAttitude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAttitude = clAttitude;
    this.clPilotPanel = clPilotPanel;
    this.ivAttitudePanel = ivAttitudePanel;
    this.ivAttitudePoint = ivAttitudePoint;
    this.ivCompassPanel = ivCompassPanel;
    this.ivCompassPoint = ivCompassPoint;
    this.rvAttitude = rvAttitude;
  }

  @NonNull
  public static ViewPilotPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the panel is added to root; with false, root only supplies layout
    // parameters. The binding returned is always the one for the panel.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Normal apps should not use this method.
   */
  @Deprecated
  @NonNull
  public static ViewPilotPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates view_pilot_panel and creates the matching binding for it. The cast
    // is implied by the type argument.
    return ViewDataBinding.<ViewPilotPanelBinding>inflateInternal(inflater, R.layout.view_pilot_panel, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPilotPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Normal apps should not use this method.
   */
  @Deprecated
  @NonNull
  public static ViewPilotPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attaches to nothing, so the caller must add the root to a
    // container.
    return ViewDataBinding.<ViewPilotPanelBinding>inflateInternal(inflater, R.layout.view_pilot_panel, null, false, component);
  }

  public static ViewPilotPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Normal apps should not use this method.
   */
  @Deprecated
  public static ViewPilotPanelBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class. The cast assumes view is the root of
    // view_pilot_panel.
    return (ViewPilotPanelBinding)bind(component, view, R.layout.view_pilot_panel);
  }
}
