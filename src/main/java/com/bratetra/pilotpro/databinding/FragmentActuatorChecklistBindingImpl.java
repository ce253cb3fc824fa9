/*
 * Connects the actuator checklist layout to typed view references and runs the data-binding
 * refresh cycle for it. A static table maps view ids to slots, and the constructor resolves every
 * slot to a view and hands them to the superclass. The dirty-flag word records whether a rebind is
 * pending. No variables or observed fields are bound, so a rebind only clears that flag.
 */
package com.bratetra.pilotpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratetra.pilotpro.R;

public class FragmentActuatorChecklistBindingImpl extends FragmentActuatorChecklistBinding  {

    /**
     * No included layouts, so mapBindings resolves views only from the id table below.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root view,
        // so the ten ids use slots 1 through 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_device_type, 1);
        sViewsWithIds.put(R.id.ll_test, 2);
        sViewsWithIds.put(R.id.cl_left, 3);
        sViewsWithIds.put(R.id.v_ux8, 4);
        sViewsWithIds.put(R.id.sb_rotate_speed, 5);
        sViewsWithIds.put(R.id.tv_rotate_speed, 6);
        sViewsWithIds.put(R.id.rv_fan_control, 7);
        sViewsWithIds.put(R.id.iv_motor_all, 8);
        sViewsWithIds.put(R.id.tv_check_feedback, 9);
        sViewsWithIds.put(R.id.sw_check, 10);
    }

    public FragmentActuatorChecklistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 11 covers the ten id slots plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public FragmentActuatorChecklistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the count of observed local fields, and the casts follow the superclass
        // parameter order, not slot order: bindings[1], the tv_device_type view, is passed ninth.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.SeekBar) bindings[5]
            , (com.bratetra.pilotpro.ui.widget.CustomScrollView) bindings[0]
            , (androidx.appcompat.widget.SwitchCompat) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (com.bratetra.pilotpro.ui.widget.actoator.UX8ActuatorView) bindings[4]
            );
        // Clears the tag on the root view from slot 0 once mapping has used it, then setRootTag
        // records this binding on root so it can be looked up from the view.
        this.svRoot.setTag(null);
        setRootTag(root);
        // Starts with a pending rebind so the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame rather than running it inside this call.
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
        // Nothing is stored, and true is returned for any variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so there is never a change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting to zero makes hasPendingBindings return false until invalidateAll runs
            // again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
