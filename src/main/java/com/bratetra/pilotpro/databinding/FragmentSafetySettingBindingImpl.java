/*
 * Builds the view binding for a safety settings layout whose root is a LinearLayout and which has
 * no bound variables or expressions. The static table gives each identified view a slot. The
 * two-argument constructor has the library walk the inflated tree into a 49-slot array, and the
 * three-argument constructor passes those slots, cast to their view types, to the superclass.
 * invalidateAll, hasPendingBindings and executeBindings share one dirty-flag field, guarded by
 * locking on the instance. Since there are no expressions, a rebind only clears that flag.
 */
package com.bratetra.pilotpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bratetra.pilotpro.R;

public class FragmentSafetySettingBindingImpl extends FragmentSafetySettingBinding  {


    /**
     * Null because this layout includes no other layouts, so mapBindings has no nested bindings to
     * create.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the 48
     * entries fill slots 1 to 48.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number here must match the index the three-argument constructor reads for the
        // same view. For example, tv_virtual_fence in slot 1 is read back as bindings[1].
        sViewsWithIds.put(R.id.tv_virtual_fence, 1);
        sViewsWithIds.put(R.id.tv_max_height, 2);
        sViewsWithIds.put(R.id.sw_max_height, 3);
        sViewsWithIds.put(R.id.et_max_height, 4);
        sViewsWithIds.put(R.id.iv_max_height_description, 5);
        sViewsWithIds.put(R.id.tv_max_distance, 6);
        sViewsWithIds.put(R.id.sw_max_distance, 7);
        sViewsWithIds.put(R.id.et_max_distance, 8);
        sViewsWithIds.put(R.id.iv_max_distance_description, 9);
        sViewsWithIds.put(R.id.tv_action, 10);
        sViewsWithIds.put(R.id.tv_hover, 11);
        sViewsWithIds.put(R.id.view_divider1, 12);
        sViewsWithIds.put(R.id.tv_rtl, 13);
        sViewsWithIds.put(R.id.view_divider2, 14);
        sViewsWithIds.put(R.id.tv_land, 15);
        sViewsWithIds.put(R.id.view_divider3, 16);
        sViewsWithIds.put(R.id.tv_terminate, 17);
        sViewsWithIds.put(R.id.tv_warning, 18);
        sViewsWithIds.put(R.id.tv_none, 19);
        sViewsWithIds.put(R.id.tv_sensor_status, 20);
        sViewsWithIds.put(R.id.cl_imu_status, 21);
        sViewsWithIds.put(R.id.tv_imu_status, 22);
        sViewsWithIds.put(R.id.tv_imu_calibration, 23);
        sViewsWithIds.put(R.id.cl_compass_status, 24);
        sViewsWithIds.put(R.id.tv_compass_status, 25);
        sViewsWithIds.put(R.id.tv_compass_calibration, 26);
        sViewsWithIds.put(R.id.cl_accel_status, 27);
        sViewsWithIds.put(R.id.tv_accel_status, 28);
        sViewsWithIds.put(R.id.tv_accel_calibration, 29);
        sViewsWithIds.put(R.id.tv_battery, 30);
        sViewsWithIds.put(R.id.cl_battery_detail, 31);
        sViewsWithIds.put(R.id.tv_battery_info, 32);
        sViewsWithIds.put(R.id.tv_battery_remain, 33);
        sViewsWithIds.put(R.id.iv_battery_detail, 34);
        sViewsWithIds.put(R.id.tv_rc, 35);
        sViewsWithIds.put(R.id.cl_rc_failsafe_action_detail, 36);
        sViewsWithIds.put(R.id.tv_rc_failsafe_action, 37);
        sViewsWithIds.put(R.id.tv_rc_current_failsafe_action, 38);
        sViewsWithIds.put(R.id.iv_rc_failsafe_action_detail, 39);
        sViewsWithIds.put(R.id.tv_gs, 40);
        sViewsWithIds.put(R.id.cl_gs_failsafe_action_detail, 41);
        sViewsWithIds.put(R.id.tv_gs_failsafe_action, 42);
        sViewsWithIds.put(R.id.tv_current_gs_failsafe_action, 43);
        sViewsWithIds.put(R.id.iv_gs_failsafe_action_detail, 44);
        sViewsWithIds.put(R.id.tv_return_mode_description, 45);
        sViewsWithIds.put(R.id.tv_return_mode, 46);
        sViewsWithIds.put(R.id.tv_return_to_launch2, 47);
        sViewsWithIds.put(R.id.tv_land_in_place2, 48);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentSafetySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 49 is the 48 mapped ids plus the root in slot 0. mapBindings fills the array from the
        // root's view tree, and the result goes to the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    public FragmentSafetySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. Arguments follow the superclass's
        // parameter order, not slot order. The first is bindings[27], which the table fills from
        // cl_accel_status, and the last three are the plain views in slots 12, 14 and 16.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (com.bratetra.pilotpro.ui.widget.FixedEditText) bindings[8]
            , (com.bratetra.pilotpro.ui.widget.FixedEditText) bindings[4]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[39]
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[16]
            );
        // Slot 0 holds the root itself, the only view kept in this class rather than in the
        // superclass.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the data binding layout put on the root, before setRootTag attaches this
        // binding to the root view so a later bind on the same view can find this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that executeBindings runs once for the first frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locking on this instance keeps a flag write here from being lost against executeBindings
        // reading and clearing the flag on another thread.
        synchronized(this) {
                // Bit 0 is the only flag this binding uses, so setting it to 1 marks everything
                // for rebinding.
                mDirtyFlags = 0x1L;
        }
        // Asks the library to schedule executeBindings, which consumes the flag set above.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, such as the 1 from invalidateAll, means executeBindings has not
            // run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, yet every id is reported as accepted and the value is
        // dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change notice never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock, but no expression reads the copy. A
        // rebind therefore only makes hasPendingBindings return false again.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
