/*
 * Gives typed access to the warning list, the can-not-fly text and two plain views of the
 * pop_fly_check layout. Static factories either inflate that layout or bind to an already inflated
 * root. The component-free overloads look up DataBindingUtil's default component and defer to the
 * variants that take one. Each path ends in inflateInternal or bind with this layout id, and the
 * four final fields are filled once through the constructor.
 */
package com.bratetra.pilotpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratetra.pilotpro.R;

public abstract class PopFlyCheckBinding extends ViewDataBinding {
  @NonNull
  public final ListView lvWarningList;

  @NonNull
  public final TextView tvCanNotFly;

  @NonNull
  public final View viewBody;

  @NonNull
  public final View viewHead;

  /**
   * Stores each view once; lvWarningList is a ListView, so its rows come from whatever adapter the
   * caller sets on it.
   */
  public PopFlyCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView lvWarningList, TextView tvCanNotFly, View viewBody, View viewHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lvWarningList = lvWarningList;
    this.tvCanNotFly = tvCanNotFly;
    this.viewBody = viewBody;
    this.viewHead = viewHead;
  }

  @NonNull
  public static PopFlyCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated views to root; false uses root, if not null, only for
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopFlyCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopFlyCheckBinding>inflateInternal(inflater, R.layout.pop_fly_check, root, attachToRoot, component);
  }

  @NonNull
  public static PopFlyCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving placement to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopFlyCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopFlyCheckBinding>inflateInternal(inflater, R.layout.pop_fly_check, null, false, component);
  }

  /**
   * Wraps a view already inflated from pop_fly_check; the cast in the next overload relies on that
   * layout id.
   */
  public static PopFlyCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopFlyCheckBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopFlyCheckBinding)bind(component, view, R.layout.pop_fly_check);
  }
}
