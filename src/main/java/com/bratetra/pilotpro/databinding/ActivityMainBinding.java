/*
 * Gives typed, final references to the home screen's views: status indicators, counter and
 * selection rows, the action button, the weather window, the privacy link and the overlay layers.
 * Instances come from the inflate or bind factories, which defer to ViewDataBinding and the mapper
 * so that the concrete ActivityMainBindingImpl fills these fields. Nothing here reads or changes
 * the views. The component-less overloads pass DataBindingUtil.getDefaultComponent, so every path
 * ends in one of the deprecated component-taking methods.
 */
package com.bratetra.pilotpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratetra.pilotpro.R;
import com.bratetra.pilotpro.ui.widget.WeatherWindowView;

/**
 * Data binding class for R.layout.activity_main, the home screen. The root view is the root_view
 * ConstraintLayout itself (rootView); the menu fragment goes into fl_menu_container, which no code
 * reads through the binding.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flBlur;

  @NonNull
  public final ImageView ivLinkStatus;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivUav;

  @NonNull
  public final LinearLayout llCurrentUav;

  @NonNull
  public final LinearLayout llNoCommunication;

  @NonNull
  public final LinearLayout llUavNumber;

  @NonNull
  public final RelativeLayout rlButton;

  /**
   * The layout root is also a named field here, so rootView and getRoot() return the same view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvCurrentUav;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPrivatePolicy;

  @NonNull
  public final TextView tvUavNumber;

  @NonNull
  public final View vGrad;

  @NonNull
  public final WeatherWindowView weatherWindow;

  /**
   * A subclass must pass the parameters in exactly this alphabetical field order. Several share a
   * type (five TextViews, three ImageViews, three LinearLayouts), so a swap would compile but bind
   * the wrong view.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flBlur, ImageView ivLinkStatus, ImageView ivMenu, ImageView ivUav,
      LinearLayout llCurrentUav, LinearLayout llNoCommunication, LinearLayout llUavNumber,
      RelativeLayout rlButton, ConstraintLayout rootView, TextView tvButton, TextView tvCurrentUav,
      TextView tvLocation, TextView tvPrivatePolicy, TextView tvUavNumber, View vGrad,
      WeatherWindowView weatherWindow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flBlur = flBlur;
    this.ivLinkStatus = ivLinkStatus;
    this.ivMenu = ivMenu;
    this.ivUav = ivUav;
    this.llCurrentUav = llCurrentUav;
    this.llNoCommunication = llNoCommunication;
    this.llUavNumber = llUavNumber;
    this.rlButton = rlButton;
    this.rootView = rootView;
    this.tvButton = tvButton;
    this.tvCurrentUav = tvCurrentUav;
    this.tvLocation = tvLocation;
    this.tvPrivatePolicy = tvPrivatePolicy;
    this.tvUavNumber = tvUavNumber;
    this.vGrad = vGrad;
    this.weatherWindow = weatherWindow;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the root to the given parent at once; false only borrows the parent's
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal goes through the mapper, so the layout root must carry the tag
    // "layout/activity_main_0".
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is detached and carries no container layout params until the caller
    // adds it somewhere.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the mapper entry; the view must be the root of an activity_main tree for
    // the cast to hold.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
