/*
 * Concrete binding for pop_calibration_accel: it maps the inflated views into the superclass
 * fields and runs a rebind cycle that has no variables or expressions to apply. The static id
 * table gives each view a slot, mapBindings fills a 21-slot array from the view tree, and the
 * array constructor casts each slot into its field. mDirtyFlags, guarded by synchronized(this),
 * records whether a rebind is pending: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it.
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
import com.bratetra.pilotpro.ui.widget.SensorSelectButton;

public class PopCalibrationAccelBindingImpl extends PopCalibrationAccelBinding {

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

    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Starts as -1 (all bits set); the constructor's invalidateAll then replaces it with 1, the
     * only flag this class sets.
     */
    public long mDirtyFlags = -1L;

    public PopCalibrationAccelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the highest slot, 20, plus one, so indexes 0 through 20 all exist.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    public PopCalibrationAccelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the superclass's alphabetical parameters. For example,
        // btn_back has slot 15, so bindings[15] becomes btnBack, the first view argument.
        super(bindingComponent, root, 0, bindings[15] == null ? null : (SensorSelectButton) bindings[15], bindings[12] == null ? null : (SensorSelectButton) bindings[12], bindings[14] == null ? null : (SensorSelectButton) bindings[14], bindings[16] == null ? null : (SensorSelectButton) bindings[16], bindings[17] == null ? null : (SensorSelectButton) bindings[17], bindings[13] == null ? null : (SensorSelectButton) bindings[13], bindings[8] == null ? null : (ConstraintLayout) bindings[8], bindings[9] == null ? null : (ConstraintLayout) bindings[9], bindings[4] == null ? null : (ConstraintLayout) bindings[4], bindings[3] == null ? null : (ImageView) bindings[3], bindings[10] == null ? null : (ImageView) bindings[10], bindings[11] == null ? null : (ConstraintLayout) bindings[11], bindings[19] == null ? null : (ProgressBar) bindings[19], bindings[18] == null ? null : (TextView) bindings[18], bindings[20] == null ? null : (TextView) bindings[20], bindings[7] == null ? null : (TextView) bindings[7], bindings[5] == null ? null : (TextView) bindings[5], bindings[6] == null ? null : (TextView) bindings[6], bindings[2] == null ? null : (View) bindings[2], bindings[1] == null ? null : (View) bindings[1]);
        this.mboundView0 = bindings[0] == null ? null : (ConstraintLayout) bindings[0];
        // Clears the root layout's tag. setRootTag then links the root to this binding, so a later
        // bind on that view returns this object.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void invalidateAll() {
        // Uses the same lock under which executeBindings reads and clears the flag, so a running
        // pass either sees this write or leaves it for the next pass.
        synchronized (this) {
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
        // The layout declares no variables: nothing is stored, and every id returns true.
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable is registered, so there is nothing to react
        // to.
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing under one lock consumes each invalidation once; no view is
            // updated from the value.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
