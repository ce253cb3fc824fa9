/*
 * Builds the high-tilt route settings binding from an inflated fragment layout. mapBindings places
 * fourteen named views into slots 1 to 14. The constructor casts the plain views, turns five of
 * the slots into nested control bindings and passes everything to the base. Afterwards it clears
 * the root tag, stores the binding on the root and requests a rebind. The dirty flag is the only
 * mutable state and, with no variables, just records whether that rebind is pending.
 */
package com.bratetra.pilotpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratetra.pilotpro.R;

/**
 * Implementation for fragment_high_tilt_airline_settings (root LinearLayout). The five
 * view_percent_control includes are plain layouts, found by id and bound with
 * ViewPercentControlBinding.bind, as in the aerial settings binding.
 */
public class FragmentHighTiltAirlineSettingsBindingImpl extends FragmentHighTiltAirlineSettingsBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null even though the layout has includes: they are captured by id like ordinary views
        // and wrapped in the constructor, instead of being built by mapBindings.
        sIncludes = null;
        // Slot 0 is the root; the ids below take slots 1 to 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_side_overlap, 2);
        sViewsWithIds.put(R.id.view_side_overlap, 3);
        sViewsWithIds.put(R.id.tv_forward_overlap, 4);
        sViewsWithIds.put(R.id.view_forward_overlap, 5);
        sViewsWithIds.put(R.id.tv_side_overlap_tilt, 6);
        sViewsWithIds.put(R.id.view_side_overlap_tilt, 7);
        sViewsWithIds.put(R.id.tv_forward_overlap_tilt, 8);
        sViewsWithIds.put(R.id.view_forward_overlap_tilt, 9);
        sViewsWithIds.put(R.id.tv_main_route_angle, 10);
        sViewsWithIds.put(R.id.view_main_route_angle, 11);
        sViewsWithIds.put(R.id.tv_side_margin, 12);
        sViewsWithIds.put(R.id.seek_bar_side_margin, 13);
        sViewsWithIds.put(R.id.tv_side_margin_value, 14);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentHighTiltAirlineSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root plus the 14 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public FragmentHighTiltAirlineSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow base field order, not slot order. The back icon (slot 1) comes first,
        // the seek bar (slot 13) second, then the seven texts, then the five controls; the forward
        // overlap control, for example, is slot 5 but the tenth argument. Each control slot is
        // null-checked, so a missing include yields a null field instead of a failure inside bind.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.SeekBar) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (bindings[5] != null) ? com.bratetra.pilotpro.databinding.ViewPercentControlBinding.bind((View) bindings[5]) : null
            , (bindings[9] != null) ? com.bratetra.pilotpro.databinding.ViewPercentControlBinding.bind((View) bindings[9]) : null
            , (bindings[11] != null) ? com.bratetra.pilotpro.databinding.ViewPercentControlBinding.bind((View) bindings[11]) : null
            , (bindings[3] != null) ? com.bratetra.pilotpro.databinding.ViewPercentControlBinding.bind((View) bindings[3]) : null
            , (bindings[7] != null) ? com.bratetra.pilotpro.databinding.ViewPercentControlBinding.bind((View) bindings[7]) : null
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so the rebind is requested only after every field, including the nested
        // control bindings, is set.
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
        // Reading and zeroing under the lock keeps an invalidateAll from another thread from being
        // lost between the two steps.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
