/*
 * Gives typed access to the three identified views of R.layout.fragment_device_info (an EditText,
 * an ImageView and a RecyclerView) and offers static inflate and bind factories for that layout.
 * Each factory delegates to ViewDataBinding, which builds the concrete subclass and passes the
 * views into the constructor. The fields are final and fixed after that. Overloads without a
 * component argument forward using DataBindingUtil's default component.
 */
package com.bratetra.pilotpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bratetra.pilotpro.R;

public abstract class FragmentDeviceInfoBinding extends ViewDataBinding {

  @NonNull
  public final EditText etDeviceName;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvDeviceInfo;

  /**
   * Views must be passed in this order; _localFieldCount is forwarded unchanged to the superclass.
   */
  public FragmentDeviceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etDeviceName, ImageView ivClose, RecyclerView rvDeviceInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etDeviceName = etDeviceName;
    this.ivClose = ivClose;
    this.rvDeviceInfo = rvDeviceInfo;
  }

  @NonNull
  public static FragmentDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when it is true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceInfoBinding>inflateInternal(inflater, R.layout.fragment_device_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceInfoBinding>inflateInternal(inflater, R.layout.fragment_device_info, null, false, component);
  }

  public static FragmentDeviceInfoBinding bind(@NonNull View view) {
    // Wraps an existing view tree of this layout and creates no new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base ViewDataBinding that the superclass bind returns.
    return (FragmentDeviceInfoBinding)bind(component, view, R.layout.fragment_device_info);
  }
}
