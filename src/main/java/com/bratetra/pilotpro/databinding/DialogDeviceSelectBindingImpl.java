/*
 * Concrete binding for the device selection dialog, which owns a child binding for the included
 * device info layout and keeps it in step. mapBindings fills five slots: 0 the root, 1 the
 * FrameLayout holding the include, 2 the child binding, and 3 and 4 views found by id.
 * Invalidation, pending checks, the lifecycle owner and binding execution all pass through to the
 * child. The child is observed as local field 0, so a change to it as a whole sets bit 0x1 of
 * mDirtyFlags.
 */
package com.bratetra.pilotpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratetra.pilotpro.R;

public class DialogDeviceSelectBindingImpl extends DialogDeviceSelectBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table length 5 matches the slot count. setIncludes at index 1 states that the view
        // in slot 1 holds fragment_device_info, whose binding goes into slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"fragment_device_info"},
            new int[] {2},
            new int[] {com.bratetra.pilotpro.R.layout.fragment_device_info});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 and 4 follow the include's slots 1 and 2.
        sViewsWithIds.put(R.id.ll_device_list, 3);
        sViewsWithIds.put(R.id.rv_device_info, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogDeviceSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array length for slots 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public DialogDeviceSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 to reserve one observed field, which onFieldChange receives as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.bratetra.pilotpro.databinding.FragmentDeviceInfoBinding) bindings[2]
            );
        // The include's container also carries a layout tag, so it is cleared here as well as on
        // the root.
        this.flDeviceInfo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the child as local field 0, so its changes reach onFieldChange and it shares
        // this binding's lifecycle.
        setContainedBinding(this.viewDeviceInfo);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full invalidation and is separate from bit 0x1, which
                // onChangeViewDeviceInfo sets when the child changes.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child too, so both bindings refresh on the next pass.
        viewDeviceInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if the child still has work, even when this binding's own flags are zero.
        if (viewDeviceInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the child observes the same lifecycle as this binding.
        viewDeviceInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0 exists, and it is the child binding; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewDeviceInfo((com.bratetra.pilotpro.databinding.FragmentDeviceInfoBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewDeviceInfo(com.bratetra.pilotpro.databinding.FragmentDeviceInfoBinding ViewDeviceInfo, int fieldId) {
        // 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Setting bit 0x1 makes hasPendingBindings report true, and returning true
                    // tells the caller that a rebind is needed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock stops a flag set concurrently from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings during this pass, so its views update together with
        // this binding.
        executeBindingsOn(viewDeviceInfo);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
