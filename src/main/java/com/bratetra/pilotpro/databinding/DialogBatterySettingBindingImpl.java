/*
 * Concrete binding for the battery settings dialog that finds all 25 views of its layout in one
 * pass and hands them to the parent constructor. sViewsWithIds maps each view id to a slot in the
 * bindings array, and slot 0 is the root ConstraintLayout. Nothing here is bound to data, so
 * mDirtyFlags only records that a rebind was requested. invalidateAll sets the flag and schedules
 * a pass, hasPendingBindings reports it, and executeBindings clears it.
 */
package com.bratetra.pilotpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratetra.pilotpro.R;

public class DialogBatterySettingBindingImpl extends DialogBatterySettingBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because no included layouts are mapped, so every slot comes from sViewsWithIds.
        sIncludes = null;
        // Each number is an index into the array that mapBindings fills; the constructor casts the
        // same indexes, so a change here needs the matching change there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_top_bg, 1);
        sViewsWithIds.put(R.id.view_line, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.iv_battery, 4);
        sViewsWithIds.put(R.id.ll_info, 5);
        sViewsWithIds.put(R.id.tv_temp, 6);
        sViewsWithIds.put(R.id.tv_volt, 7);
        sViewsWithIds.put(R.id.tv_power, 8);
        sViewsWithIds.put(R.id.view_line2, 9);
        sViewsWithIds.put(R.id.tv_low_power_warning, 10);
        sViewsWithIds.put(R.id.tv_low_power_warning_description, 11);
        sViewsWithIds.put(R.id.sb_low_power_warning, 12);
        sViewsWithIds.put(R.id.tv_low_power_warning_progress, 13);
        sViewsWithIds.put(R.id.view_line3, 14);
        sViewsWithIds.put(R.id.tv_low_power_return, 15);
        sViewsWithIds.put(R.id.tv_low_power_return_description, 16);
        sViewsWithIds.put(R.id.sb_low_power_return, 17);
        sViewsWithIds.put(R.id.tv_low_power_return_progress, 18);
        sViewsWithIds.put(R.id.view_line4, 19);
        sViewsWithIds.put(R.id.tv_low_power_land, 20);
        sViewsWithIds.put(R.id.tv_low_power_land_description, 21);
        sViewsWithIds.put(R.id.sb_low_power_land, 22);
        sViewsWithIds.put(R.id.tv_low_power_land_progress, 23);
        sViewsWithIds.put(R.id.view_line5, 24);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogBatterySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the array length: slot 0 for the root plus slots 1 through 24 from sViewsWithIds.
        // Adding an id means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    public DialogBatterySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 because no observable fields are tracked. Arguments follow the parent's
        // parameter order, not slot order; for example, sbLowPowerLand is slot 22 but the fourth
        // view argument.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.bratetra.pilotpro.ui.widget.BatteryInfoView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.SeekBar) bindings[22]
            , (android.widget.SeekBar) bindings[17]
            , (android.widget.SeekBar) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the plain tag on the root view. setRootTag then records this binding on the root
        // so it can be looked up from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with just bit 0; any nonzero value counts as
                // pending.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings to run later instead of running it now.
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
        // With a local field count of 0 nothing is observed, so no change is ever reported.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a flag set by another thread after this
            // point starts a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
