/*
 * Exposes the privacy-policy screen's web view and its two answer buttons as typed final fields.
 * Instances come from the static inflate overloads, which route through
 * ViewDataBinding.inflateInternal and the mapper to ActivityPrivacyPolicyBindingImpl. bind wraps a
 * tree that is already inflated. Overloads without a component use
 * DataBindingUtil.getDefaultComponent.
 */
package com.bratetra.pilotpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratetra.pilotpro.R;

/**
 * Data binding class for R.layout.activity_privacy_policy: the policy web view and the agree and
 * do-not-agree buttons.
 */
public abstract class ActivityPrivacyPolicyBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAgree;

  @NonNull
  public final Button btnNotAgree;

  @NonNull
  public final WebView wvPrivacyPolicy;

  /**
   * The two Button parameters share a type, so passing them in swapped order would compile but put
   * the do-not-agree view into btnAgree.
   */
  public ActivityPrivacyPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAgree, Button btnNotAgree, WebView wvPrivacyPolicy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAgree = btnAgree;
    this.btnNotAgree = btnNotAgree;
    this.wvPrivacyPolicy = wvPrivacyPolicy;
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, so both paths end in inflateInternal with the same
    // layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal goes through the mapper, so the layout root must carry the tag
    // "layout/activity_privacy_policy_0".
    return ViewDataBinding.<ActivityPrivacyPolicyBinding>inflateInternal(inflater, R.layout.activity_privacy_policy, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPrivacyPolicyBinding>inflateInternal(inflater, R.layout.activity_privacy_policy, null, false, component);
  }

  public static ActivityPrivacyPolicyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrivacyPolicyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base which mapper entry to use; the view should be the root of an
    // activity_privacy_policy tree.
    return (ActivityPrivacyPolicyBinding)bind(component, view, R.layout.activity_privacy_policy);
  }
}
