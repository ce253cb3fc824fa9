/*
 * Gives typed access to dialog_device_select: a FrameLayout, a LinearLayout, a RecyclerView and
 * viewDeviceInfo. viewDeviceInfo is the nested binding for an included fragment_device_info
 * layout, not a plain view. The static factories inflate the layout or wrap an existing view, and
 * the overloads without a component use DataBindingUtil's default component. A concrete subclass
 * fills the fields once, through the constructor.
 */
package com.bratetra.pilotpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bratetra.pilotpro.R;

public abstract class DialogDeviceSelectBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flDeviceInfo;

    @NonNull
    public final LinearLayout llDeviceList;

    @NonNull
    public final RecyclerView rvDeviceInfo;

    /**
     * A nested binding, so its views are reached through its own fields; the subclass keeps its
     * rebinds in step with this one.
     */
    @NonNull
    public final FragmentDeviceInfoBinding viewDeviceInfo;

    /**
     * Parameter order must match what the subclass passes. Here each type differs, so a swap fails
     * to compile instead of binding the wrong view.
     */
    public DialogDeviceSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout flDeviceInfo, LinearLayout llDeviceList, RecyclerView rvDeviceInfo,
        FragmentDeviceInfoBinding viewDeviceInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flDeviceInfo = flDeviceInfo;
        this.llDeviceList = llDeviceList;
        this.rvDeviceInfo = rvDeviceInfo;
        this.viewDeviceInfo = viewDeviceInfo;
    }

    @NonNull
    public static DialogDeviceSelectBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters for the inflated root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogDeviceSelectBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal builds the binding for R.layout.dialog_device_select; the cast depends
        // on that layout mapping to this class.
        return ViewDataBinding.<DialogDeviceSelectBinding>inflateInternal(inflater, R.layout.dialog_device_select, root, attachToRoot, component);
    }

    @NonNull
    public static DialogDeviceSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogDeviceSelectBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent, the root element's layout_ attributes have no container to resolve
        // against.
        return ViewDataBinding.<DialogDeviceSelectBinding>inflateInternal(inflater, R.layout.dialog_device_select, null, false, component);
    }

    public static DialogDeviceSelectBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout instead of creating new views.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogDeviceSelectBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding class that ViewDataBinding builds; the cast relies on
        // it.
        return (DialogDeviceSelectBinding)bind(component, view, R.layout.dialog_device_select);
    }
}
