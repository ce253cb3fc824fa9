/*
 * Wires the pilot panel layout's views into typed fields and has no bound variables, so its only
 * state is the dirty-flag word that marks a rebind as due. The constructor maps the inflated tree
 * into a seven-slot array, passes the typed views to the parent, links the root to this binding
 * and then calls invalidateAll. invalidateAll sets a flag and schedules executeBindings, which
 * only clears the flags.
 */
package com.bratetra.pilotpro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bratetra.pilotpro.R;

public class ViewPilotPanelBindingImpl extends ViewPilotPanelBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each view id its slot in the bindings array; slot 0 is kept for the root, so these
        // ids take slots 1 to 6 and the array needs 7 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_attitude, 1);
        sViewsWithIds.put(R.id.iv_attitude_panel, 2);
        sViewsWithIds.put(R.id.rv_attitude, 3);
        sViewsWithIds.put(R.id.iv_attitude_point, 4);
        sViewsWithIds.put(R.id.iv_compass_panel, 5);
        sViewsWithIds.put(R.id.iv_compass_point, 6);
    }

    public ViewPilotPanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills the 7-slot array: the root goes in slot 0 and each id
        // found in sViewsWithIds goes in its mapped slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ViewPilotPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields. Each cast must match its slot in sViewsWithIds;
        // for example, slot 3 is rv_attitude, so it is cast to RecyclerView.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (RecyclerView) bindings[3]
            );
        // Clears the root's plain tag after mapping, then setRootTag links the root view to this
        // binding.
        this.clPilotPanel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because nothing else is bound; any nonzero value means a
                // rebind is pending.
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
        // There are no variables, so every id is accepted and the value is dropped.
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
            // Reading and zeroing under the same lock used by invalidateAll means a rebind
            // requested meanwhile sets the flags again and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
