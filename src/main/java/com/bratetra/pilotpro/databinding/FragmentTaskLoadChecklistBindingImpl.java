/*
 * Builds the view binding for the task load checklist layout, a ScrollView root holding eight
 * identified views and no variables or expressions. mapBindings fills a 9-slot array, with slot 0
 * for the root and slots 1 to 8 from the id table. The constructor passes the cast slots to the
 * superclass in its parameter order. invalidateAll, hasPendingBindings and executeBindings share a
 * dirty flag locked on the instance, and a rebind only clears it.
 */
package com.bratetra.pilotpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bratetra.pilotpro.R;

public class FragmentTaskLoadChecklistBindingImpl extends FragmentTaskLoadChecklistBinding  {


    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ndp_count, 1);
        sViewsWithIds.put(R.id.tv_take_a_photo, 2);
        sViewsWithIds.put(R.id.tv_take_ten_photos, 3);
        sViewsWithIds.put(R.id.tv_take_photos_every_time, 4);
        sViewsWithIds.put(R.id.ll_clear_photo_count, 5);
        sViewsWithIds.put(R.id.tv_clear_count, 6);
        sViewsWithIds.put(R.id.et_time, 7);
        sViewsWithIds.put(R.id.sw_check, 8);
    }
    // views
    @NonNull
    public final android.widget.ScrollView mboundView0;

    public FragmentTaskLoadChecklistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the eight ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FragmentTaskLoadChecklistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (com.bratetra.pilotpro.ui.widget.NumberDisplayPanelView) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the layout's tag on the root before setRootTag attaches this binding to it.
        this.mboundView0.setTag(null);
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
            // Returns true from invalidateAll until executeBindings zeroes the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so field changes never cause a rebind.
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
    public long mDirtyFlags = 0xffffffffffffffffL;
}
