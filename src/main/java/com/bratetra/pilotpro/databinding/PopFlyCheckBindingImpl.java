/*
 * Binds the fly-check pop layout to its view fields. The constructor maps the inflated tree into a
 * five-slot array, hands four of the id-tagged views to the parent binding and keeps the root
 * ConstraintLayout itself. The class holds no variables or observable fields, so its
 * invalidateAll, requestRebind and executeBindings cycle only sets and clears one dirty bit.
 */
package com.bratetra.pilotpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratetra.pilotpro.R;

public class PopFlyCheckBindingImpl extends PopFlyCheckBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a slot in the array that mapBindings fills, and slot 0 is the root. The
        // highest entry, 4, is why the constructor asks mapBindings for 5 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_head, 1);
        sViewsWithIds.put(R.id.view_body, 2);
        sViewsWithIds.put(R.id.tv_can_not_fly, 3);
        sViewsWithIds.put(R.id.lv_warning_list, 4);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PopFlyCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public PopFlyCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in descending order, 4 down to 1, to match the parent constructor's
        // parameters: the ListView, the TextView, then the two plain views. This is not the order
        // the ids are put in above.
        super(bindingComponent, root, 0
            , (android.widget.ListView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read on the root layout. setRootTag then stores this
        // binding on root so that later lookups of that view return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. It is set here and cleared in executeBindings, so
                // hasPendingBindings reports true between the two calls.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any variable id as set without storing anything, since the class keeps no
        // variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags under the lock lets a concurrent invalidateAll set
            // them again for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
