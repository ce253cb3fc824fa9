/*
 * Concrete binding for the tilt airline settings layout: it locates the layout's views once, hands
 * them to the abstract parent's constructor, and tracks whether a rebind is pending. The static
 * sViewsWithIds table maps each view id to a slot in the 37-element array that mapBindings fills,
 * and the second constructor casts those slots by index into the parent's fields. Rebind state
 * lives in mDirtyFlags. invalidateAll writes it, and hasPendingBindings and executeBindings read
 * or clear it, each inside synchronized(this). No layout variables or observed fields are
 * declared, so setVariable and onFieldChange only return a fixed result.
 */
package com.bratetra.pilotpro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welnorel.rep.dlroundmenuview.DLRoundMenuView;
import com.bratetra.pilotpro.R;
import com.bratetra.pilotpro.ui.widget.FixedEditText;

public class FragmentBaseTiltAirlineSettingsBindingImpl extends FragmentBaseTiltAirlineSettingsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No layouts are registered as includes, so viewCameraAngle is wrapped by hand in the
        // constructor instead.
        sIncludes = null;
        // The slot numbers are array indexes. For example, R.id.seek_bar_fly_height maps to 15, so
        // mapBindings stores that SeekBar in bindings[15] and the constructor passes it on as
        // seekBarFlyHeight. Slots 0 and 1 have no id entry here; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_camera_angle, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.tv_normal, 4);
        sViewsWithIds.put(R.id.tv_airline_name, 5);
        sViewsWithIds.put(R.id.et_airline_name, 6);
        sViewsWithIds.put(R.id.view_line_airline_name, 7);
        sViewsWithIds.put(R.id.tv_camera_angle, 8);
        sViewsWithIds.put(R.id.view_line_camera_angle, 9);
        sViewsWithIds.put(R.id.tv_photo_mode, 10);
        sViewsWithIds.put(R.id.tv_photo_every_intervals, 11);
        sViewsWithIds.put(R.id.tv_photo_every_distance, 12);
        sViewsWithIds.put(R.id.tv_airline_settings, 13);
        sViewsWithIds.put(R.id.tv_fly_height, 14);
        sViewsWithIds.put(R.id.seek_bar_fly_height, 15);
        sViewsWithIds.put(R.id.tv_fly_height_value, 16);
        sViewsWithIds.put(R.id.tv_fly_speed, 17);
        sViewsWithIds.put(R.id.seek_bar_fly_speed, 18);
        sViewsWithIds.put(R.id.tv_fly_speed_value, 19);
        sViewsWithIds.put(R.id.tv_land_speed, 20);
        sViewsWithIds.put(R.id.seek_bar_land_speed, 21);
        sViewsWithIds.put(R.id.tv_land_speed_value, 22);
        sViewsWithIds.put(R.id.tv_land_height, 23);
        sViewsWithIds.put(R.id.seek_bar_land_height, 24);
        sViewsWithIds.put(R.id.tv_land_height_value, 25);
        sViewsWithIds.put(R.id.tv_return_mode, 26);
        sViewsWithIds.put(R.id.tv_return_to_launch, 27);
        sViewsWithIds.put(R.id.tv_land_in_place, 28);
        sViewsWithIds.put(R.id.cl_high_setting, 29);
        sViewsWithIds.put(R.id.iv_high_setting, 30);
        sViewsWithIds.put(R.id.tv_longitude, 31);
        sViewsWithIds.put(R.id.tv_longitude_num, 32);
        sViewsWithIds.put(R.id.tv_latitude, 33);
        sViewsWithIds.put(R.id.tv_latitude_num, 34);
        sViewsWithIds.put(R.id.dl_rmv, 35);
        sViewsWithIds.put(R.id.fl_high_settings_container, 36);
    }
    /**
     * The root ConstraintLayout from slot 0, kept so its tag can be cleared after mapping.
     */
    @NonNull
    public final ConstraintLayout mboundView0;

    public FragmentBaseTiltAirlineSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 37 entries, one more than the highest slot used (36), so every index in
        // sViewsWithIds fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    public FragmentBaseTiltAirlineSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order:
        // seekBarLandHeight comes from slot 24 before seekBarLandSpeed from slot 21. Slot 2 is
        // wrapped with ViewPercentControlBinding.bind only when mapping found a view there;
        // otherwise null is passed. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[29]
            , (DLRoundMenuView) bindings[35]
            , (FixedEditText) bindings[6]
            , (FrameLayout) bindings[36]
            , (ImageView) bindings[3]
            , (ImageView) bindings[30]
            , (LinearLayout) bindings[1]
            , (SeekBar) bindings[15]
            , (SeekBar) bindings[18]
            , (SeekBar) bindings[24]
            , (SeekBar) bindings[21]
            , (TextView) bindings[5]
            , (TextView) bindings[13]
            , (TextView) bindings[8]
            , (TextView) bindings[14]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[19]
            , (TextView) bindings[23]
            , (TextView) bindings[25]
            , (TextView) bindings[28]
            , (TextView) bindings[20]
            , (TextView) bindings[22]
            , (TextView) bindings[33]
            , (TextView) bindings[34]
            , (TextView) bindings[31]
            , (TextView) bindings[32]
            , (TextView) bindings[4]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[26]
            , (TextView) bindings[27]
            , bindings[2] != null ? ViewPercentControlBinding.bind((View) bindings[2]) : null
            , (View) bindings[7]
            , (View) bindings[9]
            );
        // llCameraAngle sits in slot 1 with no id entry in sViewsWithIds; its tag, like the root's
        // below, is cleared once mapping has found the views.
        this.llCameraAngle.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so a later bind call on the same view can
        // retrieve it.
        setRootTag(root);
        // Leaves one dirty bit set and asks for a first rebind as soon as construction finishes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any previous value with bit 0, which also overrides the all-ones
                // initial value. requestRebind runs after the lock is released, so scheduling
                // never happens while the lock is held.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, so this stays true from construction until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and stores nothing, since the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, no observed field can report a change, so this always says no
        // rebind is needed.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The copy and the reset happen in one locked step, so an invalidateAll that runs after
        // the reset sets a fresh bit for the next pass. No view updates follow.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
