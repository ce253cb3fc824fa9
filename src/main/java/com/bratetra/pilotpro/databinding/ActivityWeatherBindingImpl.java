/*
 * Concrete binding for the weather layout. It collects the layout's views into an array by id and
 * hands them to the abstract parent in that parent's field order. It also keeps a dirty-flag word
 * that tracks whether a rebind is pending. No variables or observed fields are stored, so
 * executeBindings only clears the flags. The constructor marks the binding dirty through
 * invalidateAll, which schedules a rebind, and hasPendingBindings reports true until
 * executeBindings resets the flags under the same lock.
 */
package com.bratetra.pilotpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratetra.pilotpro.R;

public class ActivityWeatherBindingImpl extends ActivityWeatherBinding  {

    /**
     * No included layouts are mapped, so sIncludes stays null.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root, so the
        // ids take slots 1 through 16 and the array needs 17 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.cl_basic_info, 2);
        sViewsWithIds.put(R.id.tv_location, 3);
        sViewsWithIds.put(R.id.tv_air_quality, 4);
        sViewsWithIds.put(R.id.iv_wc, 5);
        sViewsWithIds.put(R.id.tv_tmp, 6);
        sViewsWithIds.put(R.id.tv_wind_speed, 7);
        sViewsWithIds.put(R.id.tv_humidity, 8);
        sViewsWithIds.put(R.id.tv_min, 9);
        sViewsWithIds.put(R.id.tv_min_tmp, 10);
        sViewsWithIds.put(R.id.tv_max, 11);
        sViewsWithIds.put(R.id.tv_max_tmp, 12);
        sViewsWithIds.put(R.id.tv_24_hour_weather, 13);
        sViewsWithIds.put(R.id.rv_24_hour_weather, 14);
        sViewsWithIds.put(R.id.tv_7_day_weather, 15);
        sViewsWithIds.put(R.id.rv_7_day_weather, 16);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityWeatherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 17-element array from the views under root using sViewsWithIds; the
        // count must be the highest slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ActivityWeatherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes follow sViewsWithIds: cl_basic_info was put at 2, so bindings[2] becomes
        // clBasicInfo, and iv_back at 1 becomes ivBack; the third argument 0 is the local field
        // count, since nothing is observed.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root carries from the layout before setRootTag stores this binding on
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first rebind is scheduled even though no variable has been
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flag word; only bit 0x1 is ever set here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock as invalidateAll and executeBindings so it sees the latest
            // flag value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step; with no bound expressions, nothing
            // further uses the copy.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
