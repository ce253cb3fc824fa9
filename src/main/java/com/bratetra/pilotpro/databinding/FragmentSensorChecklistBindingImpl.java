/*
 * Builds the view binding for the sensor checklist layout, a ScrollView root with no variables or
 * expressions. The id table assigns 13 views to slots 1 to 13, and mapBindings fills a 14-slot
 * array from the inflated tree. The constructor then passes the cast slots to the superclass in
 * its parameter order. invalidateAll, hasPendingBindings and executeBindings share a dirty flag
 * locked on the instance, and a rebind only clears it.
 */
package com.bratetra.pilotpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bratetra.pilotpro.R;

public class FragmentSensorChecklistBindingImpl extends FragmentSensorChecklistBinding  {


    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_datalink, 1);
        sViewsWithIds.put(R.id.iv_accelerometer, 2);
        sViewsWithIds.put(R.id.iv_gyroscope, 3);
        sViewsWithIds.put(R.id.iv_remote_control, 4);
        sViewsWithIds.put(R.id.iv_rtk_or_gps, 5);
        sViewsWithIds.put(R.id.iv_rtk_power, 6);
        sViewsWithIds.put(R.id.iv_gps_power, 7);
        sViewsWithIds.put(R.id.n_pitch, 8);
        sViewsWithIds.put(R.id.n_roll, 9);
        sViewsWithIds.put(R.id.n_yaw, 10);
        sViewsWithIds.put(R.id.tv_calibration, 11);
        sViewsWithIds.put(R.id.tv_airspeed, 12);
        sViewsWithIds.put(R.id.sw_check, 13);
    }
    // views
    @NonNull
    public final android.widget.ScrollView mboundView0;

    public FragmentSensorChecklistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots are the 13 ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public FragmentSensorChecklistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument is bindings[2], which the table fills from iv_accelerometer, matching
        // the ivAccelerometer parameter. Any slot change in the table must be mirrored here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.bratetra.pilotpro.ui.widget.NumberDisplayPanelView) bindings[8]
            , (com.bratetra.pilotpro.ui.widget.NumberDisplayPanelView) bindings[9]
            , (com.bratetra.pilotpro.ui.widget.NumberDisplayPanelView) bindings[10]
            , (androidx.appcompat.widget.SwitchCompat) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and schedules the first executeBindings.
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
        // Every variable id is accepted and ignored, since the layout declares no variables.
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
            dirtyFlags = mDirtyFlags;
            // Zeroing the flag is the whole rebind, because no expressions use the copied value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
