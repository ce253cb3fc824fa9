/*
 * Concrete binding for the protection checklist layout: a static table gives each view id a slot
 * in the array that mapBindings fills, and the constructor casts those slots into the parent's
 * fields. No variables or observable fields are declared, so the dirty-flag cycle writes nothing
 * into any view. In that cycle invalidateAll sets a flag, requestRebind schedules executeBindings,
 * and executeBindings clears the flag. Each read and write of mDirtyFlags happens while
 * synchronized on this instance.
 */
package com.bratetra.pilotpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bratetra.pilotpro.R;

public class FragmentProtectionChecklistBindingImpl extends FragmentProtectionChecklistBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 15 go to views with ids; slot 0 is kept for the root ScrollView, which has no
        // entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_battery, 1);
        sViewsWithIds.put(R.id.tv_battery_protection, 2);
        sViewsWithIds.put(R.id.battery_bg, 3);
        sViewsWithIds.put(R.id.tv_voltage, 4);
        sViewsWithIds.put(R.id.tv_voltage_value, 5);
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.tv_remain, 7);
        sViewsWithIds.put(R.id.tv_remain_value, 8);
        sViewsWithIds.put(R.id.tv_data_link_interrupt, 9);
        sViewsWithIds.put(R.id.sw_data_link_interrupt, 10);
        sViewsWithIds.put(R.id.tv_data_link_interrupt_setting, 11);
        sViewsWithIds.put(R.id.line2, 12);
        sViewsWithIds.put(R.id.tv_return_height, 13);
        sViewsWithIds.put(R.id.et_return_height, 14);
        sViewsWithIds.put(R.id.sw_check, 15);
    }
    // views
    @NonNull
    public final android.widget.ScrollView mboundView0;

    public FragmentProtectionChecklistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the 15 id slots plus the root slot, so the returned array is indexed as in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public FragmentProtectionChecklistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local fields means nothing is observed; each index comes from sViewsWithIds,
        // e.g. bindings[3] is battery_bg and bindings[14] is et_return_height.
        super(bindingComponent, root, 0
            , (com.lihang.ShadowLayout) bindings[3]
            , (com.bratetra.pilotpro.ui.widget.FixedEditText) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[12]
            , (androidx.appcompat.widget.SwitchCompat) bindings[15]
            , (androidx.appcompat.widget.SwitchCompat) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Associates this binding with root so that bind can later find it from the view.
        setRootTag(root);
        // Sets the dirty flag and schedules the first pass of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because the only reason to rebind is a full invalidation.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells ViewDataBinding that no rebind is needed.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means an invalidateAll that runs after this point
        // sets the flag again instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
