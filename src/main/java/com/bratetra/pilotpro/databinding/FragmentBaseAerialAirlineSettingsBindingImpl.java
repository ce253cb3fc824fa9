/*
 * Supplies the concrete binding for the aerial airline settings layout. It resolves 33 view slots
 * from the inflated tree, passes 32 of them to the superclass constructor and keeps the root
 * ConstraintLayout in its own field. A static table maps each view id to a slot number, and the
 * superclass's view fields are filled by casting the array entries. No variables or observed
 * fields are bound, so the refresh cycle only uses a dirty-flag word and a rebind just clears it.
 */
package com.bratetra.pilotpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratetra.pilotpro.R;

public class FragmentBaseAerialAirlineSettingsBindingImpl extends FragmentBaseAerialAirlineSettingsBinding  {

    /**
     * No included layouts, so every slot comes from the id table or the root.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is reserved for the root, so the 32 ids take slots 1 through 32.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.tv_normal, 2);
        sViewsWithIds.put(R.id.tv_airline_name, 3);
        sViewsWithIds.put(R.id.et_airline_name, 4);
        sViewsWithIds.put(R.id.view_line_airline_name, 5);
        sViewsWithIds.put(R.id.tv_photo_mode, 6);
        sViewsWithIds.put(R.id.tv_photo_every_intervals, 7);
        sViewsWithIds.put(R.id.tv_photo_every_distance, 8);
        sViewsWithIds.put(R.id.tv_airline_settings, 9);
        sViewsWithIds.put(R.id.tv_fly_height, 10);
        sViewsWithIds.put(R.id.seek_bar_fly_height, 11);
        sViewsWithIds.put(R.id.tv_fly_height_value, 12);
        sViewsWithIds.put(R.id.tv_fly_speed, 13);
        sViewsWithIds.put(R.id.seek_bar_fly_speed, 14);
        sViewsWithIds.put(R.id.tv_fly_speed_value, 15);
        sViewsWithIds.put(R.id.tv_land_speed, 16);
        sViewsWithIds.put(R.id.seek_bar_land_speed, 17);
        sViewsWithIds.put(R.id.tv_land_speed_value, 18);
        sViewsWithIds.put(R.id.tv_land_height, 19);
        sViewsWithIds.put(R.id.seek_bar_land_height, 20);
        sViewsWithIds.put(R.id.tv_land_height_value, 21);
        sViewsWithIds.put(R.id.tv_return_mode, 22);
        sViewsWithIds.put(R.id.tv_return_to_launch, 23);
        sViewsWithIds.put(R.id.tv_land_in_place, 24);
        sViewsWithIds.put(R.id.cl_high_setting, 25);
        sViewsWithIds.put(R.id.iv_high_setting, 26);
        sViewsWithIds.put(R.id.tv_longitude, 27);
        sViewsWithIds.put(R.id.tv_longitude_num, 28);
        sViewsWithIds.put(R.id.tv_latitude, 29);
        sViewsWithIds.put(R.id.tv_latitude_num, 30);
        sViewsWithIds.put(R.id.dl_rmv, 31);
        sViewsWithIds.put(R.id.fl_high_settings_container, 32);
    }
    /**
     * The root view, taken from slot 0; the superclass receives every other slot but not this one.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentBaseAerialAirlineSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 slots: the 32 mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    public FragmentBaseAerialAirlineSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must follow the superclass parameter order, not slot order: bindings[25], from
        // cl_high_setting, comes first, and bindings[1], from iv_close, is fifth, matching
        // ivClose.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (com.welnorel.rep.dlroundmenuview.DLRoundMenuView) bindings[31]
            , (com.bratetra.pilotpro.ui.widget.FixedEditText) bindings[4]
            , (android.widget.FrameLayout) bindings[32]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.SeekBar) bindings[11]
            , (android.widget.SeekBar) bindings[14]
            , (android.widget.SeekBar) bindings[20]
            , (android.widget.SeekBar) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping has used it; setRootTag then records this binding on
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a pending rebind so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The actual rebind runs later, not inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind has been requested but not yet executed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and any id yields true.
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
            // Reading and clearing under the lock means a concurrent invalidateAll either lands
            // before the read or leaves a fresh flag for the next pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
