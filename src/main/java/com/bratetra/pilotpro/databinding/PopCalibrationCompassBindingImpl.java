/*
 * Wraps the compass calibration popup layout. The constructors have mapBindings sort the view tree
 * into 21 slots using the id table built in the static block, then pass the typed views to the
 * superclass. The binding has no variables and no observable fields, so its only state is
 * mDirtyFlags: invalidateAll sets it, hasPendingBindings tests it and executeBindings clears it,
 * all under the same lock. Construction keeps a fixed order: map the views, clear the root tag,
 * tag the root with this binding, then request the first rebind.
 */
package com.bratetra.pilotpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratetra.pilotpro.R;

public class PopCalibrationCompassBindingImpl extends PopCalibrationCompassBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the 20
     * ids take slots 1 to 20.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings has no include slots to fill.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_top_bg, 1);
        sViewsWithIds.put(R.id.view_line, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.cl_start, 4);
        sViewsWithIds.put(R.id.tv_warning1, 5);
        sViewsWithIds.put(R.id.tv_warning2, 6);
        sViewsWithIds.put(R.id.tv_start, 7);
        sViewsWithIds.put(R.id.cl_calibrating, 8);
        sViewsWithIds.put(R.id.cl_pilot, 9);
        sViewsWithIds.put(R.id.iv_pilot, 10);
        sViewsWithIds.put(R.id.ll_progress_button, 11);
        sViewsWithIds.put(R.id.btn_down, 12);
        sViewsWithIds.put(R.id.btn_up, 13);
        sViewsWithIds.put(R.id.btn_front, 14);
        sViewsWithIds.put(R.id.btn_back, 15);
        sViewsWithIds.put(R.id.btn_left, 16);
        sViewsWithIds.put(R.id.btn_right, 17);
        sViewsWithIds.put(R.id.tv_calibration_tips, 18);
        sViewsWithIds.put(R.id.pb_calibration, 19);
        sViewsWithIds.put(R.id.tv_progress, 20);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The 21 passed to mapBindings is the array size: the root in slot 0 plus the 20 ids in the
     * static table. Adding a view id means raising this number too.
     */
    public PopCalibrationCompassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public PopCalibrationCompassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order. For example, slot
        // 15 (btn_back) goes first and slot 1 (view_top_bg) goes last, so each cast must match the
        // view type found at that slot. The leading 0 is the number of observable fields this
        // binding watches.
        super(bindingComponent, root, 0
            , (com.bratetra.pilotpro.ui.widget.SensorSelectButton) bindings[15]
            , (com.bratetra.pilotpro.ui.widget.SensorSelectButton) bindings[12]
            , (com.bratetra.pilotpro.ui.widget.SensorSelectButton) bindings[14]
            , (com.bratetra.pilotpro.ui.widget.SensorSelectButton) bindings[16]
            , (com.bratetra.pilotpro.ui.widget.SensorSelectButton) bindings[17]
            , (com.bratetra.pilotpro.ui.widget.SensorSelectButton) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ProgressBar) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[1]
            );
        // The root has no entry in the id table, so it is read from slot 0.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Must run last, once every view field is set, because it schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones value that the field initializer gave with the single bit
                // this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true from construction until executeBindings first clears the flags, and again after
     * each invalidateAll.
     */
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

    /**
     * No observable fields are registered, so no field change ever calls for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only takes and clears the dirty flags inside the lock and writes nothing to the views. A
     * call therefore just makes hasPendingBindings return false until the next invalidateAll.
     */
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
