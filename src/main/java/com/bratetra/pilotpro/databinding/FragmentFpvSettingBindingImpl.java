/*
 * Builds the concrete FPV settings binding. A static table maps twelve view ids to slots 1–12, and
 * mapBindings walks the inflated root to fill a 13-slot array. The constructor casts each slot to
 * its declared type and passes it to the parent in the parent's alphabetical parameter order. Slot
 * 0 holds the root LinearLayout, which this class keeps. The layout declares no variables, so
 * invalidateAll, hasPendingBindings and executeBindings only set, report and clear a single dirty
 * bit.
 */
package com.bratetra.pilotpro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bratetra.pilotpro.R;

public class FragmentFpvSettingBindingImpl extends FragmentFpvSettingBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the order of the views in this table, not the parent's parameter order. For
        // example, tv_common is slot 1 and becomes the parent's tvCommon argument.
        sViewsWithIds.put(R.id.tv_common, 1);
        sViewsWithIds.put(R.id.tv_photo_mode, 2);
        sViewsWithIds.put(R.id.tv_photo_every_intervals, 3);
        sViewsWithIds.put(R.id.tv_photo_every_distance, 4);
        sViewsWithIds.put(R.id.cl_select_live_platform, 5);
        sViewsWithIds.put(R.id.tv_select_live_platform, 6);
        sViewsWithIds.put(R.id.iv_live_detail, 7);
        sViewsWithIds.put(R.id.cl_set_pull_url, 8);
        sViewsWithIds.put(R.id.tv_set_pull_url, 9);
        sViewsWithIds.put(R.id.iv_set_pull_url, 10);
        sViewsWithIds.put(R.id.tv_ai_target_identification, 11);
        sViewsWithIds.put(R.id.sw_ai_target_identification, 12);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public FragmentFpvSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 13 is the highest slot, 12, plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public FragmentFpvSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is watched. Each cast must match the
        // view's type in the XML, or this call throws ClassCastException. For example, slot 5,
        // cl_select_live_platform, becomes the first ConstraintLayout argument.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[8]
            , (ImageView) bindings[7]
            , (ImageView) bindings[10]
            , (SwitchCompat) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root tag once mapBindings has used it to find the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings follows.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, and it stands for the whole layout because there are no
                // variables that need bits of their own.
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
        boolean variableSet = true;
            // This layout defines no variable ids. Any id is reported as set, and the value is not
            // stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock ends the pending state, and no view is updated
            // because the layout has no expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
