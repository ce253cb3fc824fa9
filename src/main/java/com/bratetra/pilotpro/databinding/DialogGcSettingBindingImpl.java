/*
 * Maps the inflated dialog_gc_setting tree into the superclass fields and keeps a single dirty
 * flag. The static sViewsWithIds table gives each child id a slot. mapBindings walks the root once
 * and fills an array of 17 slots, and the second constructor casts those slots to the field types.
 * The layout declares no variables or observed fields, so the rebind cycle only sets and clears
 * mDirtyFlags: invalidateAll marks it and schedules a rebind, and executeBindings clears it
 * without touching any view.
 */
package com.bratetra.pilotpro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bratetra.pilotpro.R;

public class DialogGcSettingBindingImpl extends DialogGcSettingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout includes no other binding layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers start at 1 because slot 0 holds the root, which is read back as mboundView0
        // below.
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
        sViewsWithIds.put(R.id.tv_gc_loss_timeout, 12);
        sViewsWithIds.put(R.id.tv_gc_loss_timeout_description, 13);
        sViewsWithIds.put(R.id.sb_gc_loss_timeout, 14);
        sViewsWithIds.put(R.id.tv_gc_loss_timeout_progress, 15);
        sViewsWithIds.put(R.id.view_line5, 16);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogGcSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 17 slots are the root in slot 0 plus the 16 ids above, numbered 1 to 16. The table
        // and this count must change together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public DialogGcSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, ivBack
        // comes from slot 3 and sbGcLossTimeout from slot 14, as registered in the static table.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.SeekBar) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so DataBindingUtil.getBinding can return it later.
        setRootTag(root);
        // Runs once per instance so the first frame goes through executeBindings; with no
        // bindings, that pass only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, and any nonzero value means a pass is pending. The field's
                // initial all-ones value is overwritten here during construction.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings take, so a
        // mark set from another thread is seen.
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
            // The layout declares no variables, so every id is reported as set and nothing is
            // stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered 0 observed fields, so no field change ever asks for a rebind.
        return false;
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flag under the lock completes the pass. The local copy goes
            // unused because there are no expressions to evaluate.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
