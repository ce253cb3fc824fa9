/*
 * Concrete binding for activity_base_title_bar with no variables or observed fields. The
 * constructor maps the view tree into three slots, hands them to the parent, then marks itself
 * dirty so one rebind is scheduled. executeBindings only clears the dirty flags, so
 * hasPendingBindings returns false after the first pass.
 */
package com.bratetra.pilotpro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bratetra.pilotpro.R;

public class ActivityBaseTitleBarBindingImpl extends ActivityBaseTitleBarBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers are indices into the array mapBindings returns; index 0 is the root, so the two
    // ids take 1 and 2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_bar, 1);
    sViewsWithIds.put(R.id.fl_container, 2);
  }
  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to bit 0.
   */
  public long mDirtyFlags = -1L;
  // views
  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public ActivityBaseTitleBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public ActivityBaseTitleBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // If no title_bar view is found, slot 1 is null and titleBar is passed as null instead of
    // calling bind.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[2]
        , (bindings[1] != null) ? com.bratetra.pilotpro.databinding.BaseTitleBarBinding.bind((android.view.View) bindings[1]) : null
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
