package com.bratetra.pilotpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bratetra.pilotpro.R;

/**
 * The type Fragment waypoint list binding.
 */
public abstract class FragmentWaypointListBinding extends ViewDataBinding {

    /**
     * The Ll root.
     */
    @NonNull
    public final LinearLayout llRoot;
    /**
     * The Recycler view.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Instantiates a new Fragment waypoint list binding.
     *
     * @param _bindingComponent the binding component
     * @param _root             the root
     * @param _localFieldCount  the local field count
     * @param llRoot            the ll root
     * @param recyclerView      the recycler view
     */
    public FragmentWaypointListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llRoot, RecyclerView recyclerView
        ) {
        // Both views are final and are assigned only here.
        super(_bindingComponent, _root, _localFieldCount);
        this.llRoot = llRoot;
        this.recyclerView = recyclerView;
    }

    /**
     * Inflate fragment waypoint list binding.
     *
     * @param inflater the inflater
     * @param root     the root
     * @param attachToRoot  the attach to root
     * @return the fragment waypoint list binding
     */
    @NonNull
    public static FragmentWaypointListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate fragment waypoint list binding.
     *
     * @param inflater        the inflater
     * @param root            the root
     * @param attachToRoot    the attach to root
     * @param _bindingComponent the binding component
     * @return the fragment waypoint list binding
     */
    @Deprecated
    @NonNull
    public static FragmentWaypointListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // Inflates fragment_waypoint_list. When attachToRoot is true, the views are added to root.
        return (FragmentWaypointListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_waypoint_list, root, attachToRoot, _bindingComponent);
    }

    /**
     * Inflate fragment waypoint list binding.
     *
     * @param inflater the inflater
     * @return the fragment waypoint list binding
     */
    @NonNull
    public static FragmentWaypointListBinding inflate(@NonNull LayoutInflater inflater) {
        // Has no parent view, and uses the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate fragment waypoint list binding.
     *
     * @param inflater        the inflater
     * @param _bindingComponent the binding component
     * @return the fragment waypoint list binding
     */
    @Deprecated
    @NonNull
    public static FragmentWaypointListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // Nothing is attached, so the caller must add the returned root.
        return (FragmentWaypointListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_waypoint_list, null, false, _bindingComponent);
    }

    /**
     * Bind fragment waypoint list binding.
     *
     * @param view the view
     * @return the fragment waypoint list binding
     */
    public static FragmentWaypointListBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind fragment waypoint list binding.
     *
     * @param view            the view
     * @param _bindingComponent the binding component
     * @return the fragment waypoint list binding
     */
    @Deprecated
    public static FragmentWaypointListBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The view must come from fragment_waypoint_list for the cast to hold.
        return (FragmentWaypointListBinding)bind(_bindingComponent, view, R.layout.fragment_waypoint_list);
    }
}
