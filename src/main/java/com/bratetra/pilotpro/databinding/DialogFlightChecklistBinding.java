/*
 * Gives typed access to the four views of dialog_flight_checklist: a FrameLayout, an ImageView, a
 * RecyclerView and a plain View. The static factories either inflate the layout or wrap a view
 * already inflated from it. The overloads without a component argument pass DataBindingUtil's
 * default component on to their deprecated counterparts. A concrete subclass calls the constructor
 * once with the views it found.
 */
package com.bratetra.pilotpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bratetra.pilotpro.R;

/**
 * Abstract; the subclass supplies dirty tracking and rebinding, and callers use only the view
 * fields declared here.
 */
public abstract class DialogFlightChecklistBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView rvChecklist;

    @NonNull
    public final View viewTopBg;

    /**
     * Arguments must arrive in this order; the subclass passes them by slot index, not by name.
     */
    public DialogFlightChecklistBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout flContainer, ImageView ivBack, RecyclerView rvChecklist, View viewTopBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContainer = flContainer;
        this.ivBack = ivBack;
        this.rvChecklist = rvChecklist;
        this.viewTopBg = viewTopBg;
    }

    @NonNull
    public static DialogFlightChecklistBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters for the inflated root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogFlightChecklistBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because R.layout.dialog_flight_checklist maps to this binding class.
        return ViewDataBinding.<DialogFlightChecklistBinding>inflateInternal(inflater, R.layout.dialog_flight_checklist, root, attachToRoot, component);
    }

    @NonNull
    public static DialogFlightChecklistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogFlightChecklistBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent leaves the root element's layout_ attributes without a container to
        // resolve against, and the caller must add getRoot() itself.
        return ViewDataBinding.<DialogFlightChecklistBinding>inflateInternal(inflater, R.layout.dialog_flight_checklist, null, false, component);
    }

    public static DialogFlightChecklistBinding bind(@NonNull View view) {
        // Wraps an existing view from this layout without inflating anything.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogFlightChecklistBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding class that ViewDataBinding builds for the view.
        return (DialogFlightChecklistBinding)bind(component, view, R.layout.dialog_flight_checklist);
    }
}
