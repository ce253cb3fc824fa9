/*
 * Builds the replay-screen binding from an already inflated activity_flight_player tree.
 * mapBindings walks the tree once and drops each view whose id appears in sViewsWithIds into its
 * numbered slot. The constructor casts the slots into the six base fields, then tags the root and
 * schedules a rebind. With no variables, the dirty flag is the only state: invalidateAll sets it,
 * hasPendingBindings reports it and executeBindings resets it, all under the same lock.
 */
package com.bratetra.pilotpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratetra.pilotpro.R;

/**
 * Implementation for activity_flight_player, whose root is a ConstraintLayout.
 */
public class ActivityFlightPlayerBindingImpl extends ActivityFlightPlayerBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the ids below take slots 1 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.amap_common_view, 1);
        sViewsWithIds.put(R.id.view_tilt_select, 2);
        sViewsWithIds.put(R.id.flight_title, 3);
        sViewsWithIds.put(R.id.player, 4);
        sViewsWithIds.put(R.id.iv_panel, 5);
        sViewsWithIds.put(R.id.view_pilot_panel, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityFlightPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus the 6 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityFlightPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes its views in alphabetical field order, not slot order. For
        // example, the map is slot 1 and the first argument, the tilt selector is slot 2 but the
        // last argument, and the replay bar is slot 4 and the fourth. Adding a view means updating
        // both the table and this list.
        super(bindingComponent, root, 0
            , (com.bratetra.lib_amap.view.AMapCommonView) bindings[1]
            , (com.bratetra.pilotpro.ui.widget.FlightStatusView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (com.bratetra.pilotpro.ui.widget.FlightPlayerView) bindings[4]
            , (com.bratetra.pilotpro.ui.widget.PilotPanelView) bindings[6]
            , (com.bratetra.pilotpro.ui.widget.TiltSelectView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // runs, so 1 is enough.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables; every id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observable change ever triggers a rebind; the layout has no
        // observed fields.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
