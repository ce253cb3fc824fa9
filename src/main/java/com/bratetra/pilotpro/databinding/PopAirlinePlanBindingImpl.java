/*
 * Concrete binding for pop_airline_plan. mapBindings fills a seven-slot array, with slot 0 holding
 * the root and six child ids placed by the static table; the second constructor casts each slot
 * into its field. The update cycle only moves a dirty flag: invalidateAll sets it,
 * hasPendingBindings reads it, and executeBindings clears it under the same lock without touching
 * any view.
 */
package com.bratetra.pilotpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratetra.pilotpro.R;

public class PopAirlinePlanBindingImpl extends PopAirlinePlanBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must match the indexes read in the constructor. For example, tv_title in
        // slot 1 is read as bindings[1] and passed as tvTitle.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.ll_aerial_photo, 2);
        sViewsWithIds.put(R.id.ll_tilt_photo, 3);
        sViewsWithIds.put(R.id.ll_belt_flight, 4);
        sViewsWithIds.put(R.id.ll_ground_flight, 5);
        sViewsWithIds.put(R.id.ll_waypoint_flight, 6);
    }

    public PopAirlinePlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public PopAirlinePlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, which is why the
        // indexes run 0, 2, 4, 5, 3, 6, 1. The local field count of 0 matches onFieldChange never
        // reporting a change.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // The root's tag is cleared once mapping is done. setRootTag then stores this binding on
        // the root view so it can be looked up from that view.
        this.clRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Nothing is stored, and true is returned for every id.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
