/*
 * Concrete binding for the compass checklist layout, whose root is a ScrollView. sViewsWithIds
 * assigns slots 1 to 6 to the six identified views. mapBindings fills a seven-element array with
 * the root in slot 0, and the constructor casts each slot into the parent's fields. mDirtyFlags
 * records whether a rebind is pending: invalidateAll sets it, hasPendingBindings tests it and
 * executeBindings clears it, each inside synchronized(this). No variables or observed fields are
 * declared.
 */
package com.bratetra.pilotpro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bratetra.pilotpro.R;
import com.bratetra.pilotpro.ui.widget.NumberDisplayPanelView;

public class FragmentCompassChecklistBindingImpl extends FragmentCompassChecklistBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_compass, 1);
        sViewsWithIds.put(R.id.iv_compass_gnss_status, 2);
        sViewsWithIds.put(R.id.n_yaw, 3);
        sViewsWithIds.put(R.id.sw_check, 4);
        sViewsWithIds.put(R.id.tv_tips1, 5);
        sViewsWithIds.put(R.id.tv_tips2, 6);
    }
    /**
     * The root ScrollView from slot 0; its tag is cleared once the views have been mapped.
     */
    @NonNull
    public final ScrollView mboundView0;

    public FragmentCompassChecklistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 plus the six mapped ids, the highest being 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentCompassChecklistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here slot order and parameter order coincide, from ivCompass in slot 1 to tvTips2 in
        // slot 6; the 0 means no observable fields.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (NumberDisplayPanelView) bindings[3]
            , (SwitchCompat) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root so a later bind call on the same view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone marks a pending rebind, which replaces the all-ones initial value;
                // requestRebind is called after the lock is released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a rebind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId and stores nothing, since no variables exist.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting under one lock keeps a concurrent invalidateAll from being
            // lost; no view updates follow, so this only ends the pending state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
