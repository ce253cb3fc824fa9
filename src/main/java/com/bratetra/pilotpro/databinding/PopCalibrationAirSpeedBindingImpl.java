/*
 * Concrete binding for pop_calibration_air_speed. A 13-entry id table drives mapBindings, which
 * collects the inflated views into a 14-slot array, and the array constructor casts those slots
 * into the superclass fields. The binding has no variables or observed fields, so its rebind cycle
 * only toggles mDirtyFlags under synchronized(this): invalidateAll sets it, hasPendingBindings
 * tests it, and executeBindings clears it.
 */
package com.bratetra.pilotpro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bratetra.pilotpro.R;

public class PopCalibrationAirSpeedBindingImpl extends PopCalibrationAirSpeedBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_top_bg, 1);
        sViewsWithIds.put(R.id.view_line, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.cl_start, 4);
        sViewsWithIds.put(R.id.tv_warning1, 5);
        sViewsWithIds.put(R.id.tv_warning2, 6);
        sViewsWithIds.put(R.id.tv_start, 7);
        sViewsWithIds.put(R.id.iv_pilot, 8);
        sViewsWithIds.put(R.id.cl_calibrating, 9);
        sViewsWithIds.put(R.id.tv_warning3, 10);
        sViewsWithIds.put(R.id.tv_warning4, 11);
        sViewsWithIds.put(R.id.pb_calibration, 12);
        sViewsWithIds.put(R.id.tv_progress, 13);
    }

    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Stays -1 only until invalidateAll in the constructor stores 1.
     */
    public long mDirtyFlags = -1L;

    public PopCalibrationAirSpeedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the highest slot, 13, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public PopCalibrationAirSpeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The table's order differs from the superclass's alphabetical order. For example,
        // cl_calibrating has slot 9 and becomes the first view argument, while iv_pilot has slot 8
        // and becomes the fourth.
        super(bindingComponent, root, 0, bindings[9] == null ? null : (ConstraintLayout) bindings[9], bindings[4] == null ? null : (ConstraintLayout) bindings[4], bindings[3] == null ? null : (ImageView) bindings[3], bindings[8] == null ? null : (ImageView) bindings[8], bindings[12] == null ? null : (ProgressBar) bindings[12], bindings[13] == null ? null : (TextView) bindings[13], bindings[7] == null ? null : (TextView) bindings[7], bindings[5] == null ? null : (TextView) bindings[5], bindings[6] == null ? null : (TextView) bindings[6], bindings[10] == null ? null : (TextView) bindings[10], bindings[11] == null ? null : (TextView) bindings[11], bindings[2] == null ? null : (View) bindings[2], bindings[1] == null ? null : (View) bindings[1]);
        this.mboundView0 = bindings[0] == null ? null : (ConstraintLayout) bindings[0];
        // Clears the root's tag; setRootTag then attaches this binding to the root so that later
        // lookups on the view find it.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the lock executeBindings uses, so a pending rebind is not lost between
            // passes.
            mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored for any id, and true is always returned.
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed because the local field count passed to super is 0.
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Swapping the flags to 0 under the lock consumes one invalidation; hasPendingBindings
            // is false afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
