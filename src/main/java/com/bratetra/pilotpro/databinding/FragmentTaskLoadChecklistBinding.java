package com.bratetra.pilotpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratetra.pilotpro.R;
import com.bratetra.pilotpro.ui.widget.NumberDisplayPanelView;

/**
 * The type Fragment task load checklist binding.
 */
public abstract class FragmentTaskLoadChecklistBinding extends ViewDataBinding {

    /**
     * The Et time.
     */
    @NonNull
    public final EditText etTime;
    /**
     * The Ll clear photo count.
     */
    @NonNull
    public final LinearLayout llClearPhotoCount;
    /**
     * The Ndp count.
     */
    @NonNull
    public final NumberDisplayPanelView ndpCount;
    /**
     * The Sw check.
     */
    @NonNull
    public final SwitchCompat swCheck;
    /**
     * The Tv clear count.
     */
    @NonNull
    public final TextView tvClearCount;
    /**
     * The Tv take a photo.
     */
    @NonNull
    public final TextView tvTakeAPhoto;
    /**
     * The Tv take photos every time.
     */
    @NonNull
    public final TextView tvTakePhotosEveryTime;
    /**
     * The Tv take ten photos.
     */
    @NonNull
    public final TextView tvTakeTenPhotos;

    /**
     * Instantiates a new Fragment task load checklist binding.
     *
     * @param _bindingComponent    the binding component
     * @param _root                the root
     * @param _localFieldCount     the local field count
     * @param etTime               the et time
     * @param llClearPhotoCount    the ll clear photo count
     * @param ndpCount             the ndp count
     * @param swCheck              the sw check
     * @param tvClearCount         the tv clear count
     * @param tvTakeAPhoto         the tv take a photo
     * @param tvTakePhotosEveryTime the tv take photos every time
     * @param tvTakeTenPhotos      the tv take ten photos
     */
    public FragmentTaskLoadChecklistBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etTime, LinearLayout llClearPhotoCount, NumberDisplayPanelView ndpCount
        , SwitchCompat swCheck, TextView tvClearCount, TextView tvTakeAPhoto
        , TextView tvTakePhotosEveryTime, TextView tvTakeTenPhotos
        ) {
        // Each view is assigned once here. The subclass supplies them from the mapped bindings
        // array.
        super(_bindingComponent, _root, _localFieldCount);
        this.etTime = etTime;
        this.llClearPhotoCount = llClearPhotoCount;
        this.ndpCount = ndpCount;
        this.swCheck = swCheck;
        this.tvClearCount = tvClearCount;
        this.tvTakeAPhoto = tvTakeAPhoto;
        this.tvTakePhotosEveryTime = tvTakePhotosEveryTime;
        this.tvTakeTenPhotos = tvTakeTenPhotos;
    }

    /**
     * Inflate fragment task load checklist binding.
     *
     * @param inflater the inflater
     * @param root     the root
     * @param attachToRoot  the attach to root
     * @return the fragment task load checklist binding
     */
    @NonNull
    public static FragmentTaskLoadChecklistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate fragment task load checklist binding.
     *
     * @param inflater        the inflater
     * @param root            the root
     * @param attachToRoot    the attach to root
     * @param _bindingComponent the binding component
     * @return the fragment task load checklist binding
     */
    @Deprecated
    @NonNull
    public static FragmentTaskLoadChecklistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // Inflates fragment_task_load_checklist. When attachToRoot is false, root only supplies
        // layout params.
        return (FragmentTaskLoadChecklistBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_task_load_checklist, root, attachToRoot, _bindingComponent);
    }

    /**
     * Inflate fragment task load checklist binding.
     *
     * @param inflater the inflater
     * @return the fragment task load checklist binding
     */
    @NonNull
    public static FragmentTaskLoadChecklistBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and has no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate fragment task load checklist binding.
     *
     * @param inflater        the inflater
     * @param _bindingComponent the binding component
     * @return the fragment task load checklist binding
     */
    @Deprecated
    @NonNull
    public static FragmentTaskLoadChecklistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // There is no parent, so the caller attaches the returned root.
        return (FragmentTaskLoadChecklistBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_task_load_checklist, null, false, _bindingComponent);
    }

    /**
     * Bind fragment task load checklist binding.
     *
     * @param view the view
     * @return the fragment task load checklist binding
     */
    public static FragmentTaskLoadChecklistBinding bind(@NonNull View view) {
        // For a view that is already inflated. It uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind fragment task load checklist binding.
     *
     * @param view            the view
     * @param _bindingComponent the binding component
     * @return the fragment task load checklist binding
     */
    @Deprecated
    public static FragmentTaskLoadChecklistBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The view must be inflated from fragment_task_load_checklist.
        return (FragmentTaskLoadChecklistBinding)bind(_bindingComponent, view, R.layout.fragment_task_load_checklist);
    }
}
