/*
 * Fills the settings dialog binding by mapping every child view ID to a fixed slot, reading the
 * slots as typed views and passing them to the superclass constructor. Slot 0 is read as the root
 * ConstraintLayout and slots 1 to 16 as the named views. Pending work is tracked in one dirty-flag
 * word: the constructor sets it, hasPendingBindings tests it and executeBindings clears it, with
 * no variables or observed fields involved.
 */
package com.bratetra.pilotpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratetra.pilotpro.R;

public class DialogRcSettingBindingImpl extends DialogRcSettingBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each slot here is read at the same index in the three-argument constructor; for example
        // tv_disable is put at 10, read as bindings[10] and passed as the tvDisable parameter.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_top_bg, 1);
        sViewsWithIds.put(R.id.view_line, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_failsafe_action, 4);
        sViewsWithIds.put(R.id.tv_hover, 5);
        sViewsWithIds.put(R.id.tv_rtl, 6);
        sViewsWithIds.put(R.id.tv_land, 7);
        sViewsWithIds.put(R.id.tv_terminate, 8);
        sViewsWithIds.put(R.id.tv_lockdown, 9);
        sViewsWithIds.put(R.id.tv_disable, 10);
        sViewsWithIds.put(R.id.view_line2, 11);
        sViewsWithIds.put(R.id.tv_rc_loss_timeout, 12);
        sViewsWithIds.put(R.id.tv_rc_loss_timeout_description, 13);
        sViewsWithIds.put(R.id.sb_rc_loss_timeout, 14);
        sViewsWithIds.put(R.id.tv_rc_loss_timeout_progress, 15);
        sViewsWithIds.put(R.id.view_line5, 16);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogRcSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 17 is the array length, slot 0 plus slots 1 to 16 from sViewsWithIds; a new ID at
        // slot 17 would need 18 here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public DialogRcSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, which is why the
        // indexes jump, such as 3, 14, 10, 4.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.SeekBar) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the layout dirty and requests a rebind, so hasPendingBindings returns true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, meaning the whole layout.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reading under the same lock that invalidateAll and executeBindings use keeps the check
        // consistent with a concurrent update.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId; nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, consistent with the local field count of 0 passed to the superclass.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags atomically; an invalidateAll arriving afterwards leaves its
        // flag set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
