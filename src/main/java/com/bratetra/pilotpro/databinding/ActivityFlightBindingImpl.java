/*
 * Concrete binding for activity_flight with no variables. The constructor has mapBindings walk the
 * inflated tree into 33 slots keyed by the id table and the binding_31 tag. It then casts each
 * slot to the type its parent field expects, wraps the four included layouts in their own
 * bindings, and schedules one rebind. The dirty-flag methods only track that rebind, since
 * executeBindings just clears the flags.
 */
package com.bratetra.pilotpro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bratetra.pilotpro.R;

public class ActivityFlightBindingImpl extends ActivityFlightBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id maps to a fixed slot in the array mapBindings returns; the constructor reads the
    // same indices, so renumbering here means editing both places.
    sViewsWithIds.put(R.id.view_flight_info, 1);
    sViewsWithIds.put(R.id.view_airline_info, 2);
    sViewsWithIds.put(R.id.view_airline_operation, 3);
    sViewsWithIds.put(R.id.view_airline_operation_waypoint, 4);
    sViewsWithIds.put(R.id.amap_common_view, 5);
    sViewsWithIds.put(R.id.fl_video_container, 6);
    sViewsWithIds.put(R.id.player, 7);
    sViewsWithIds.put(R.id.sv_video, 8);
    sViewsWithIds.put(R.id.flight_title, 9);
    sViewsWithIds.put(R.id.ll_takeoff, 10);
    sViewsWithIds.put(R.id.ll_route, 11);
    sViewsWithIds.put(R.id.iv_route, 12);
    sViewsWithIds.put(R.id.tv_route, 13);
    sViewsWithIds.put(R.id.ll_manual, 14);
    sViewsWithIds.put(R.id.iv_manual, 15);
    sViewsWithIds.put(R.id.tv_manual, 16);
    sViewsWithIds.put(R.id.iv_land, 17);
    sViewsWithIds.put(R.id.view_camera_shutter, 18);
    sViewsWithIds.put(R.id.iv_panel, 19);
    sViewsWithIds.put(R.id.iv_record, 20);
    sViewsWithIds.put(R.id.iv_check, 21);
    sViewsWithIds.put(R.id.cl_devices_list, 22);
    sViewsWithIds.put(R.id.view_point, 23);
    sViewsWithIds.put(R.id.tv_device_name, 24);
    sViewsWithIds.put(R.id.view_route_area, 25);
    sViewsWithIds.put(R.id.view_waypoint_tip, 26);
    sViewsWithIds.put(R.id.view_tilt_select, 27);
    sViewsWithIds.put(R.id.view_pilot_panel, 28);
    sViewsWithIds.put(R.id.fl_settings_container, 29);
    sViewsWithIds.put(R.id.fl_waypoint_list_container, 30);
    // Slot 31 is the error card, which has no id and is tagged binding_31 in the layout.
    sViewsWithIds.put(R.id.iv_return, 32);
  }
  /**
   * Every bit is set until invalidateAll runs; afterwards only bit 0 marks the single pending
   * rebind.
   */
  public long mDirtyFlags = -1L;
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityFlightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 33 slots: the root, the 30 ids listed first, the tagged error card and iv_return. Adding an
    // id means raising this count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
  }
  /**
   * Arguments follow the parent's parameter order, so slot numbers jump around: slot 32 sits in
   * the ivReturn position, between ivRecord (20) and ivRoute (12). A wrong index gives a
   * ClassCastException at construction, or a field holding the wrong view when the types happen to
   * match.
   */
  public ActivityFlightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.bratetra.lib_amap.view.AMapCommonView) bindings[5]
        , (android.view.View) bindings[31]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
        , (android.widget.FrameLayout) bindings[29]
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.FrameLayout) bindings[30]
        , (com.bratetra.pilotpro.ui.widget.FlightStatusView) bindings[9]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.ImageView) bindings[20]
        , (android.widget.ImageView) bindings[32]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[10]
        , (com.bratetra.pilotpro.ui.widget.FFVideoPlayerLayout) bindings[7]
        , (android.view.SurfaceView) bindings[8]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[13]
        , (bindings[2] != null) ? com.bratetra.pilotpro.databinding.ViewAirlineInfoBinding.bind((android.view.View) bindings[2]) : null
        , (bindings[3] != null) ? com.bratetra.pilotpro.databinding.ViewAirlineOperationBinding.bind((android.view.View) bindings[3]) : null
        , (bindings[4] != null) ? com.bratetra.pilotpro.databinding.ViewAirlineOperation2Binding.bind((android.view.View) bindings[4]) : null
        , (android.view.View) bindings[18]
        , (bindings[1] != null) ? com.bratetra.pilotpro.databinding.ViewPilotFlightInfoBinding.bind((android.view.View) bindings[1]) : null
        , (com.bratetra.pilotpro.ui.widget.PilotPanelView) bindings[28]
        , (android.view.View) bindings[23]
        , (android.view.View) bindings[25]
        , (com.bratetra.pilotpro.ui.widget.TiltSelectView) bindings[27]
        , (com.bratetra.pilotpro.ui.widget.WaypointTipView) bindings[26]
        );
    // Slot 0 is the root ConstraintLayout itself.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clears the binding_31 tag once the card is held by its field, the same way the root's tag is
    // cleared just above.
    this.cardError.setTag(null);
    // Stores this binding on the root view, so looking up the binding from the view finds this
    // object.
    setRootTag(root);
    // Sets bit 0 and requests a rebind, so hasPendingBindings returns true until executeBindings
    // runs.
    invalidateAll();
  }

  /**
   * The flag is set inside the lock, and requestRebind is called after the lock is released.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Reads the flags under the same lock that invalidateAll and executeBindings use, so it never
   * sees a half-written long.
   */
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

  /**
   * Takes and zeroes the flags in one locked step. A concurrent invalidateAll therefore either
   * lands before the take or leaves a fresh flag for the next pass.
   */
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
