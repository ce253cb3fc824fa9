/*
 * Builds the concrete high aerial settings binding. mapBindings fills a 14-slot array from the
 * inflated root. Ten slots are found by view id through the static table, and slots 1–3 are found
 * through tags in the layout. The constructor casts the plain views and wraps the three included
 * controls in ViewPercentControlBinding before passing them to the parent. It keeps the root and
 * three inner LinearLayouts as local fields. With no variables, the rebind methods only set,
 * report and clear one dirty bit.
 */
package com.bratetra.pilotpro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bratetra.pilotpro.R;

public class FragmentHighAerialAirlineSettingsBindingImpl extends FragmentHighAerialAirlineSettingsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1–3 are missing from this table because those three LinearLayouts are located by
        // their tags. Slots 4–6 are the root views of the included percent controls.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_side_overlap, 4);
        sViewsWithIds.put(R.id.view_forward_overlap, 5);
        sViewsWithIds.put(R.id.view_main_route_angle, 6);
        sViewsWithIds.put(R.id.iv_back, 7);
        sViewsWithIds.put(R.id.tv_side_overlap, 8);
        sViewsWithIds.put(R.id.tv_forward_overlap, 9);
        sViewsWithIds.put(R.id.tv_main_route_angle, 10);
        sViewsWithIds.put(R.id.tv_side_margin, 11);
        sViewsWithIds.put(R.id.seek_bar_side_margin, 12);
        sViewsWithIds.put(R.id.tv_side_margin_value, 13);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final LinearLayout mboundView1;
    @NonNull
    public final LinearLayout mboundView2;
    @NonNull
    public final LinearLayout mboundView3;

    public FragmentHighAerialAirlineSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 14 is the highest slot, 13, plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public FragmentHighAerialAirlineSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4–6 hold plain views, and ViewPercentControlBinding.bind wraps each one. A slot
        // that mapBindings left null gives a null binding rather than an exception. For example,
        // slot 5, view_forward_overlap, becomes viewForwardOverlap.
        super(bindingComponent, root, 0
            , (ImageView) bindings[7]
            , (SeekBar) bindings[12]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[8]
            , (bindings[5] != null) ? ViewPercentControlBinding.bind((View) bindings[5]) : null
            , (bindings[6] != null) ? ViewPercentControlBinding.bind((View) bindings[6]) : null
            , (bindings[4] != null) ? ViewPercentControlBinding.bind((View) bindings[4]) : null
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // These three inner layouts have no ids. They are kept only as references, and their tags
        // are cleared after mapBindings has read them.
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings follows.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which in this class only clears the dirty bit.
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
            // There are no variable ids, so any id is accepted and the value is discarded.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing triggers a rebind from here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock ends the pending state. The included bindings are
            // not executed from here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
