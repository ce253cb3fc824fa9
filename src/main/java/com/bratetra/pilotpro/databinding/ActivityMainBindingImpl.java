/*
 * Builds the home-screen binding from an inflated activity_main tree. mapBindings fills a
 * sixteen-slot array using the id table, and the constructor hands the cast slots to the base
 * fields in parameter order. It then marks the root and requests a rebind. The only mutable state
 * is mDirtyFlags, guarded by the instance lock: invalidateAll sets it, hasPendingBindings tests it
 * and executeBindings clears it without touching any view.
 */
package com.bratetra.pilotpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratetra.pilotpro.R;

/**
 * Implementation for activity_main; no variables, so binding only maps views. The root
 * (root_view) is slot 0 and is handed to the base as rootView.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view id to slot index; a view whose id is absent from this table is not captured in any
     * slot.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the ids below take slots 1 to 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_grad, 1);
        sViewsWithIds.put(R.id.iv_uav, 2);
        sViewsWithIds.put(R.id.iv_link_status, 3);
        sViewsWithIds.put(R.id.ll_no_communication, 4);
        sViewsWithIds.put(R.id.ll_uav_number, 5);
        sViewsWithIds.put(R.id.tv_uav_number, 6);
        sViewsWithIds.put(R.id.ll_current_uav, 7);
        sViewsWithIds.put(R.id.tv_current_uav, 8);
        sViewsWithIds.put(R.id.rl_button, 9);
        sViewsWithIds.put(R.id.tv_button, 10);
        sViewsWithIds.put(R.id.weather_window, 11);
        sViewsWithIds.put(R.id.tv_location, 12);
        sViewsWithIds.put(R.id.iv_menu, 13);
        sViewsWithIds.put(R.id.tv_private_policy, 14);
        sViewsWithIds.put(R.id.fl_blur, 15);
    }

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root plus the 15 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, goes into rootView rather than a separate mboundView0 field. The other
        // slots follow field order: fl_blur is slot 15 but the first argument, root_view is the
        // ninth argument, and v_grad is slot 1 but the fifteenth.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[1]
            , (com.bratetra.pilotpro.ui.widget.WeatherWindowView) bindings[11]
            );
        // The root is the rootView field itself; its layout tag is cleared like any bound view.
        this.rootView.setTag(null);
        setRootTag(root);
        // Runs last, once every field is set, because requestRebind may lead to executeBindings.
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
                // True from construction until the first executeBindings, because invalidateAll in
                // the constructor leaves the flag at 1.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables; every id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flag is read and zeroed in one locked step, so a concurrent invalidateAll cannot
        // slip in between the read and the reset.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
