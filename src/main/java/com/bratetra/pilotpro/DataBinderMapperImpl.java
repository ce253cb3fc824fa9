/*
 * Maps this app's 48 layout resources and their root-view tags to the binding classes that the
 * data binding library builds for inflated views. A layout id is first turned into a local
 * constant from 1 to 48 through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then switches on that
 * constant, checks the root view's tag string, and constructs the matching BindingImpl with the
 * given component and view. InnerLayoutIdLookup works in the other direction, from a tag string
 * back to a layout resource id, and InnerBrLookup turns binding variable ids into names. Within
 * this class, the static tables are only written in their static initializers and only read after
 * that, and collectDependencies names two further mappers for layouts this one does not handle.
 */
package com.bratetra.pilotpro;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bratetra.pilotpro.databinding.ActivityAuthorizationBindingImpl;
import com.bratetra.pilotpro.databinding.ActivityBaseTitleBarBindingImpl;
import com.bratetra.pilotpro.databinding.ActivityFlightBindingImpl;
import com.bratetra.pilotpro.databinding.ActivityFlightPlayerBindingImpl;
import com.bratetra.pilotpro.databinding.ActivityMainBindingImpl;
import com.bratetra.pilotpro.databinding.ActivityPrivacyPolicyBindingImpl;
import com.bratetra.pilotpro.databinding.ActivityWeatherBindingImpl;
import com.bratetra.pilotpro.databinding.DialogBatterySettingBindingImpl;
import com.bratetra.pilotpro.databinding.DialogDeviceSelectBindingImpl;
import com.bratetra.pilotpro.databinding.DialogFlightChecklistBindingImpl;
import com.bratetra.pilotpro.databinding.DialogGcSettingBindingImpl;
import com.bratetra.pilotpro.databinding.DialogGlobalSettingBindingImpl;
import com.bratetra.pilotpro.databinding.DialogLiveSettingBindingImpl;
import com.bratetra.pilotpro.databinding.DialogRcSettingBindingImpl;
import com.bratetra.pilotpro.databinding.FragmentActuatorChecklistBindingImpl;
import com.bratetra.pilotpro.databinding.FragmentBaseAerialAirlineSettingsBindingImpl;
import com.bratetra.pilotpro.databinding.FragmentBaseTiltAirlineSettingsBindingImpl;
import com.bratetra.pilotpro.databinding.FragmentCompassChecklistBindingImpl;
import com.bratetra.pilotpro.databinding.FragmentDeviceInfoBindingImpl;
import com.bratetra.pilotpro.databinding.FragmentFpvSettingBindingImpl;
import com.bratetra.pilotpro.databinding.FragmentHighAerialAirlineSettingsBindingImpl;
import com.bratetra.pilotpro.databinding.FragmentHighTiltAirlineSettingsBindingImpl;
import com.bratetra.pilotpro.databinding.FragmentHomeMenuBindingImpl;
import com.bratetra.pilotpro.databinding.FragmentJoystickChecklistBindingImpl;
import com.bratetra.pilotpro.databinding.FragmentManualChecklistBindingImpl;
import com.bratetra.pilotpro.databinding.FragmentProtectionChecklistBindingImpl;
import com.bratetra.pilotpro.databinding.FragmentSafetySettingBindingImpl;
import com.bratetra.pilotpro.databinding.FragmentSensorChecklistBindingImpl;
import com.bratetra.pilotpro.databinding.FragmentTaskLoadChecklistBindingImpl;
import com.bratetra.pilotpro.databinding.FragmentWaypointListBindingImpl;
import com.bratetra.pilotpro.databinding.PopAirlinePlanBindingImpl;
import com.bratetra.pilotpro.databinding.PopAuthorizationWarningBindingImpl;
import com.bratetra.pilotpro.databinding.PopCalibrationAccelBindingImpl;
import com.bratetra.pilotpro.databinding.PopCalibrationAirSpeedBindingImpl;
import com.bratetra.pilotpro.databinding.PopCalibrationCompassBindingImpl;
import com.bratetra.pilotpro.databinding.PopCalibrationImuBindingImpl;
import com.bratetra.pilotpro.databinding.PopCommonBlackBindingImpl;
import com.bratetra.pilotpro.databinding.PopCommonErrorBindingImpl;
import com.bratetra.pilotpro.databinding.PopErrorPicBindingImpl;
import com.bratetra.pilotpro.databinding.PopFlyCheckBindingImpl;
import com.bratetra.pilotpro.databinding.PopImportAirlineBindingImpl;
import com.bratetra.pilotpro.databinding.PopListSelectBindingImpl;
import com.bratetra.pilotpro.databinding.PopPermissionDescriptionBindingImpl;
import com.bratetra.pilotpro.databinding.PopPrivatePolicyBindingImpl;
import com.bratetra.pilotpro.databinding.PopWaypointWrapBindingImpl;
import com.bratetra.pilotpro.databinding.ViewJoystickPanelBindingImpl;
import com.bratetra.pilotpro.databinding.ViewPilotPanelBindingImpl;
import com.bratetra.pilotpro.databinding.ViewPrivatePolicyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The layout tables and the switch must agree. A layout put in INTERNAL_LAYOUT_ID_LOOKUP needs a
 * case that checks its tag string, and InnerLayoutIdLookup needs that same tag mapped to the same
 * resource id. If they disagree, binding or tag-to-id lookup for that layout fails at run time.
 * Adding a layout therefore means adding a new constant, a new put in each static block and a new
 * case.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants run densely from 1 to 48 with no gaps or repeats, and 0 is not used.
   * This matters because SparseIntArray.get returns 0 for a missing key, so getDataBinder reads 0
   * as "not one of these layouts". A new constant must be above 0 and must not reuse a number, or
   * two layouts would share one switch case.
   */
  public static final int LAYOUT_ACTIVITYAUTHORIZATION = 1;

  public static final int LAYOUT_ACTIVITYBASETITLEBAR = 2;

  public static final int LAYOUT_ACTIVITYFLIGHT = 3;

  public static final int LAYOUT_ACTIVITYFLIGHTPLAYER = 4;

  public static final int LAYOUT_ACTIVITYMAIN = 5;

  public static final int LAYOUT_ACTIVITYPRIVACYPOLICY = 6;

  public static final int LAYOUT_ACTIVITYWEATHER = 7;

  /**
   * Constants 8 to 14 cover the dialog layouts, 15 to 30 the fragment layouts, 31 to 45 the pop
   * layouts and 46 to 48 the view layouts. This grouping follows the layout names only; the switch
   * dispatches on the numeric value, so grouping has no effect on lookup.
   */
  public static final int LAYOUT_DIALOGBATTERYSETTING = 8;

  public static final int LAYOUT_DIALOGDEVICESELECT = 9;

  public static final int LAYOUT_DIALOGFLIGHTCHECKLIST = 10;

  public static final int LAYOUT_DIALOGGCSETTING = 11;

  public static final int LAYOUT_DIALOGGLOBALSETTING = 12;

  public static final int LAYOUT_DIALOGLIVESETTING = 13;

  public static final int LAYOUT_DIALOGRCSETTING = 14;

  public static final int LAYOUT_FRAGMENTACTUATORCHECKLIST = 15;

  public static final int LAYOUT_FRAGMENTBASEAERIALAIRLINESETTINGS = 16;

  public static final int LAYOUT_FRAGMENTBASETILTAIRLINESETTINGS = 17;

  public static final int LAYOUT_FRAGMENTCOMPASSCHECKLIST = 18;

  public static final int LAYOUT_FRAGMENTDEVICEINFO = 19;

  public static final int LAYOUT_FRAGMENTFPVSETTING = 20;

  public static final int LAYOUT_FRAGMENTHIGHAERIALAIRLINESETTINGS = 21;

  public static final int LAYOUT_FRAGMENTHIGHTILTAIRLINESETTINGS = 22;

  public static final int LAYOUT_FRAGMENTHOMEMENU = 23;

  public static final int LAYOUT_FRAGMENTJOYSTICKCHECKLIST = 24;

  public static final int LAYOUT_FRAGMENTMANUALCHECKLIST = 25;

  public static final int LAYOUT_FRAGMENTPROTECTIONCHECKLIST = 26;

  public static final int LAYOUT_FRAGMENTSAFETYSETTING = 27;

  public static final int LAYOUT_FRAGMENTSENSORCHECKLIST = 28;

  public static final int LAYOUT_FRAGMENTTASKLOADCHECKLIST = 29;

  public static final int LAYOUT_FRAGMENTWAYPOINTLIST = 30;

  public static final int LAYOUT_POPAIRLINEPLAN = 31;

  public static final int LAYOUT_POPAUTHORIZATIONWARNING = 32;

  public static final int LAYOUT_POPCALIBRATIONACCEL = 33;

  public static final int LAYOUT_POPCALIBRATIONAIRSPEED = 34;

  public static final int LAYOUT_POPCALIBRATIONCOMPASS = 35;

  public static final int LAYOUT_POPCALIBRATIONIMU = 36;

  public static final int LAYOUT_POPCOMMONBLACK = 37;

  public static final int LAYOUT_POPCOMMONERROR = 38;

  public static final int LAYOUT_POPERRORPIC = 39;

  public static final int LAYOUT_POPFLYCHECK = 40;

  public static final int LAYOUT_POPIMPORTAIRLINE = 41;

  public static final int LAYOUT_POPLISTSELECT = 42;

  public static final int LAYOUT_POPPERMISSIONDESCRIPTION = 43;

  public static final int LAYOUT_POPPRIVATEPOLICY = 44;

  public static final int LAYOUT_POPWAYPOINTWRAP = 45;

  public static final int LAYOUT_VIEWJOYSTICKPANEL = 46;

  public static final int LAYOUT_VIEWPILOTPANEL = 47;

  public static final int LAYOUT_VIEWPRIVATEPOLICY = 48;

  /**
   * Maps R.layout resource ids to the local constants above. The initial capacity of 48 equals the
   * number of put calls in the static block below. The field is public and its array is mutable,
   * but this class writes to it only during class initialization.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(48);

  static {
    // Keys are resource ids rather than the small local numbers, so a sparse array is used instead
    // of indexing a plain array by id. The order of these puts does not matter, because
    // SparseIntArray keeps its keys sorted.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_authorization, LAYOUT_ACTIVITYAUTHORIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_title_bar, LAYOUT_ACTIVITYBASETITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_flight, LAYOUT_ACTIVITYFLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_flight_player, LAYOUT_ACTIVITYFLIGHTPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_policy, LAYOUT_ACTIVITYPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_weather, LAYOUT_ACTIVITYWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_battery_setting, LAYOUT_DIALOGBATTERYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_device_select, LAYOUT_DIALOGDEVICESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_flight_checklist, LAYOUT_DIALOGFLIGHTCHECKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gc_setting, LAYOUT_DIALOGGCSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_global_setting, LAYOUT_DIALOGGLOBALSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_live_setting, LAYOUT_DIALOGLIVESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rc_setting, LAYOUT_DIALOGRCSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_actuator_checklist, LAYOUT_FRAGMENTACTUATORCHECKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_aerial_airline_settings, LAYOUT_FRAGMENTBASEAERIALAIRLINESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_tilt_airline_settings, LAYOUT_FRAGMENTBASETILTAIRLINESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_compass_checklist, LAYOUT_FRAGMENTCOMPASSCHECKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_info, LAYOUT_FRAGMENTDEVICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fpv_setting, LAYOUT_FRAGMENTFPVSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_high_aerial_airline_settings, LAYOUT_FRAGMENTHIGHAERIALAIRLINESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_high_tilt_airline_settings, LAYOUT_FRAGMENTHIGHTILTAIRLINESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_menu, LAYOUT_FRAGMENTHOMEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_joystick_checklist, LAYOUT_FRAGMENTJOYSTICKCHECKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manual_checklist, LAYOUT_FRAGMENTMANUALCHECKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_protection_checklist, LAYOUT_FRAGMENTPROTECTIONCHECKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_safety_setting, LAYOUT_FRAGMENTSAFETYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sensor_checklist, LAYOUT_FRAGMENTSENSORCHECKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task_load_checklist, LAYOUT_FRAGMENTTASKLOADCHECKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_waypoint_list, LAYOUT_FRAGMENTWAYPOINTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_airline_plan, LAYOUT_POPAIRLINEPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_authorization_warning, LAYOUT_POPAUTHORIZATIONWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_calibration_accel, LAYOUT_POPCALIBRATIONACCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_calibration_air_speed, LAYOUT_POPCALIBRATIONAIRSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_calibration_compass, LAYOUT_POPCALIBRATIONCOMPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_calibration_imu, LAYOUT_POPCALIBRATIONIMU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_common_black, LAYOUT_POPCOMMONBLACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_common_error, LAYOUT_POPCOMMONERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_error_pic, LAYOUT_POPERRORPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_fly_check, LAYOUT_POPFLYCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_import_airline, LAYOUT_POPIMPORTAIRLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_list_select, LAYOUT_POPLISTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_permission_description, LAYOUT_POPPERMISSIONDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_private_policy, LAYOUT_POPPRIVATEPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_waypoint_wrap, LAYOUT_POPWAYPOINTWRAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_joystick_panel, LAYOUT_VIEWJOYSTICKPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_pilot_panel, LAYOUT_VIEWPILOTPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_private_policy, LAYOUT_VIEWPRIVATEPOLICY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_main yields 5 (LAYOUT_ACTIVITYMAIN). Any id that was not put in
    // the static block, such as a layout belonging to one of the dependency mappers, yields the
    // default 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive results are known layouts. A 0 skips the tag check and the switch and falls
    // through to the final return null, so an unknown id never throws here.
    if(localizedLayoutId > 0) {
      // The tag is read as Object because View.getTag can hold any value. Each case calls equals
      // on its string literal, so a non-String tag simply fails the match and leads to that case's
      // IllegalArgumentException instead of a ClassCastException.
      final Object tag = view.getTag();
      // For a known layout, a missing tag is an error rather than a null result. Each case relies
      // on the tag to confirm that the view really came from the expected layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: the expected tag is "layout/" plus the layout name plus
      // "_0", and InnerLayoutIdLookup uses the same string as its key. For example,
      // R.layout.activity_flight maps to 3, case 3 expects "layout/activity_flight_0", and a view
      // with that tag gets an ActivityFlightBindingImpl. There is no default branch, but every
      // value from 1 to 48 has a case and the lookup yields only those values or 0.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAUTHORIZATION: {
          if ("layout/activity_authorization_0".equals(tag)) {
            // The binding is built around the tagged root view itself. The component argument is
            // passed through unchanged from the caller, and may be null if the caller supplies
            // null.
            return new ActivityAuthorizationBindingImpl(component, view);
          }
          // A tag that is present but different lands here, for example the tag of another layout
          // inflated under this layout id. The message names the expected layout and echoes the
          // received tag so the mismatched inflation can be identified.
          throw new IllegalArgumentException("The tag for activity_authorization is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBASETITLEBAR: {
          if ("layout/activity_base_title_bar_0".equals(tag)) {
            return new ActivityBaseTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base_title_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFLIGHT: {
          if ("layout/activity_flight_0".equals(tag)) {
            return new ActivityFlightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_flight is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFLIGHTPLAYER: {
          if ("layout/activity_flight_player_0".equals(tag)) {
            return new ActivityFlightPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_flight_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACYPOLICY: {
          if ("layout/activity_privacy_policy_0".equals(tag)) {
            return new ActivityPrivacyPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEATHER: {
          if ("layout/activity_weather_0".equals(tag)) {
            return new ActivityWeatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_weather is invalid. Received: " + tag);
        }
        // Dialog layouts, constants 8 to 14. Each case returns the binding class named after the
        // layout in camel case with BindingImpl appended, and takes the same two arguments as the
        // activity cases.
        case  LAYOUT_DIALOGBATTERYSETTING: {
          if ("layout/dialog_battery_setting_0".equals(tag)) {
            return new DialogBatterySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_battery_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDEVICESELECT: {
          if ("layout/dialog_device_select_0".equals(tag)) {
            return new DialogDeviceSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_device_select is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFLIGHTCHECKLIST: {
          if ("layout/dialog_flight_checklist_0".equals(tag)) {
            return new DialogFlightChecklistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_flight_checklist is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGCSETTING: {
          if ("layout/dialog_gc_setting_0".equals(tag)) {
            return new DialogGcSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_gc_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGLOBALSETTING: {
          if ("layout/dialog_global_setting_0".equals(tag)) {
            return new DialogGlobalSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_global_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLIVESETTING: {
          if ("layout/dialog_live_setting_0".equals(tag)) {
            return new DialogLiveSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_live_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRCSETTING: {
          if ("layout/dialog_rc_setting_0".equals(tag)) {
            return new DialogRcSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rc_setting is invalid. Received: " + tag);
        }
        // Fragment layouts, constants 15 to 30. The aerial and tilt airline settings layouts come
        // in base and high variants, each with its own tag and binding class. If a view inflated
        // from one variant is passed with the other variant's layout id, the tag comparison
        // rejects it.
        case  LAYOUT_FRAGMENTACTUATORCHECKLIST: {
          if ("layout/fragment_actuator_checklist_0".equals(tag)) {
            return new FragmentActuatorChecklistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_actuator_checklist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASEAERIALAIRLINESETTINGS: {
          if ("layout/fragment_base_aerial_airline_settings_0".equals(tag)) {
            return new FragmentBaseAerialAirlineSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_aerial_airline_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASETILTAIRLINESETTINGS: {
          if ("layout/fragment_base_tilt_airline_settings_0".equals(tag)) {
            return new FragmentBaseTiltAirlineSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_tilt_airline_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPASSCHECKLIST: {
          if ("layout/fragment_compass_checklist_0".equals(tag)) {
            return new FragmentCompassChecklistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_compass_checklist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICEINFO: {
          if ("layout/fragment_device_info_0".equals(tag)) {
            return new FragmentDeviceInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFPVSETTING: {
          if ("layout/fragment_fpv_setting_0".equals(tag)) {
            return new FragmentFpvSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fpv_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHIGHAERIALAIRLINESETTINGS: {
          if ("layout/fragment_high_aerial_airline_settings_0".equals(tag)) {
            return new FragmentHighAerialAirlineSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_high_aerial_airline_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHIGHTILTAIRLINESETTINGS: {
          if ("layout/fragment_high_tilt_airline_settings_0".equals(tag)) {
            return new FragmentHighTiltAirlineSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_high_tilt_airline_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEMENU: {
          if ("layout/fragment_home_menu_0".equals(tag)) {
            return new FragmentHomeMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTJOYSTICKCHECKLIST: {
          if ("layout/fragment_joystick_checklist_0".equals(tag)) {
            return new FragmentJoystickChecklistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_joystick_checklist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMANUALCHECKLIST: {
          if ("layout/fragment_manual_checklist_0".equals(tag)) {
            return new FragmentManualChecklistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_manual_checklist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROTECTIONCHECKLIST: {
          if ("layout/fragment_protection_checklist_0".equals(tag)) {
            return new FragmentProtectionChecklistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_protection_checklist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAFETYSETTING: {
          if ("layout/fragment_safety_setting_0".equals(tag)) {
            return new FragmentSafetySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_safety_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSENSORCHECKLIST: {
          if ("layout/fragment_sensor_checklist_0".equals(tag)) {
            return new FragmentSensorChecklistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sensor_checklist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTASKLOADCHECKLIST: {
          if ("layout/fragment_task_load_checklist_0".equals(tag)) {
            return new FragmentTaskLoadChecklistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_task_load_checklist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWAYPOINTLIST: {
          if ("layout/fragment_waypoint_list_0".equals(tag)) {
            return new FragmentWaypointListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_waypoint_list is invalid. Received: " + tag);
        }
        // Pop layouts, constants 31 to 45. The four calibration layouts each have a distinct tag.
        // If the layout id and the view's real layout disagree, the case for that id throws
        // instead of building the wrong binding.
        case  LAYOUT_POPAIRLINEPLAN: {
          if ("layout/pop_airline_plan_0".equals(tag)) {
            return new PopAirlinePlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_airline_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_POPAUTHORIZATIONWARNING: {
          if ("layout/pop_authorization_warning_0".equals(tag)) {
            return new PopAuthorizationWarningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_authorization_warning is invalid. Received: " + tag);
        }
        case  LAYOUT_POPCALIBRATIONACCEL: {
          if ("layout/pop_calibration_accel_0".equals(tag)) {
            return new PopCalibrationAccelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_calibration_accel is invalid. Received: " + tag);
        }
        case  LAYOUT_POPCALIBRATIONAIRSPEED: {
          if ("layout/pop_calibration_air_speed_0".equals(tag)) {
            return new PopCalibrationAirSpeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_calibration_air_speed is invalid. Received: " + tag);
        }
        case  LAYOUT_POPCALIBRATIONCOMPASS: {
          if ("layout/pop_calibration_compass_0".equals(tag)) {
            return new PopCalibrationCompassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_calibration_compass is invalid. Received: " + tag);
        }
        case  LAYOUT_POPCALIBRATIONIMU: {
          if ("layout/pop_calibration_imu_0".equals(tag)) {
            return new PopCalibrationImuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_calibration_imu is invalid. Received: " + tag);
        }
        case  LAYOUT_POPCOMMONBLACK: {
          if ("layout/pop_common_black_0".equals(tag)) {
            return new PopCommonBlackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_common_black is invalid. Received: " + tag);
        }
        case  LAYOUT_POPCOMMONERROR: {
          if ("layout/pop_common_error_0".equals(tag)) {
            return new PopCommonErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_common_error is invalid. Received: " + tag);
        }
        case  LAYOUT_POPERRORPIC: {
          if ("layout/pop_error_pic_0".equals(tag)) {
            return new PopErrorPicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_error_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_POPFLYCHECK: {
          if ("layout/pop_fly_check_0".equals(tag)) {
            return new PopFlyCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_fly_check is invalid. Received: " + tag);
        }
        case  LAYOUT_POPIMPORTAIRLINE: {
          if ("layout/pop_import_airline_0".equals(tag)) {
            return new PopImportAirlineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_import_airline is invalid. Received: " + tag);
        }
        case  LAYOUT_POPLISTSELECT: {
          if ("layout/pop_list_select_0".equals(tag)) {
            return new PopListSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_list_select is invalid. Received: " + tag);
        }
        case  LAYOUT_POPPERMISSIONDESCRIPTION: {
          if ("layout/pop_permission_description_0".equals(tag)) {
            return new PopPermissionDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_permission_description is invalid. Received: " + tag);
        }
        case  LAYOUT_POPPRIVATEPOLICY: {
          if ("layout/pop_private_policy_0".equals(tag)) {
            return new PopPrivatePolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_private_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_POPWAYPOINTWRAP: {
          if ("layout/pop_waypoint_wrap_0".equals(tag)) {
            return new PopWaypointWrapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_waypoint_wrap is invalid. Received: " + tag);
        }
        // View layouts, constants 46 to 48, the last entries. A layout added after these would
        // need constant 49, a matching case here, and entries in both lookup tables.
        case  LAYOUT_VIEWJOYSTICKPANEL: {
          if ("layout/view_joystick_panel_0".equals(tag)) {
            return new ViewJoystickPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_joystick_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPILOTPANEL: {
          if ("layout/view_pilot_panel_0".equals(tag)) {
            return new ViewPilotPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_pilot_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPRIVATEPOLICY: {
          if ("layout/view_private_policy_0".equals(tag)) {
            return new ViewPrivatePolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_private_policy is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0. Every positive constant either returns a binding or
    // throws inside its case.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same local-constant lookup as the single-view method. An unknown id gives 0 and
    // skips the tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The HashMap matches the exact string, so any difference in case, prefix or suffix misses.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test is needed because unboxing the null Integer returned for a missing key would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two add calls below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the variable-id-to-name table read by convertBrIdToString. Its capacity of 1 matches its
   * single entry, and it is filled once, when the nested class is first initialized.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only variable id known here, so convertBrIdToString returns "_all" for 0 and
      // null for everything else.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the tag-to-layout-id table read by getLayoutId. Its keys must be exactly the tag strings
   * the switch in getDataBinder accepts. Its values must be the same R.layout ids used as keys in
   * INTERNAL_LAYOUT_ID_LOOKUP, so that a tag found here maps back to a layout the binder can
   * build.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(48);

    static {
      // Keys have the form "layout/" plus the layout name plus "_0". For activity_authorization
      // that gives "layout/activity_authorization_0", the same literal case 1 checks. If a key
      // here were spelled differently from its switch literal, getLayoutId could return an id
      // whose binding would then fail the tag check.
      sKeys.put("layout/activity_authorization_0", R.layout.activity_authorization);
      sKeys.put("layout/activity_base_title_bar_0", R.layout.activity_base_title_bar);
      sKeys.put("layout/activity_flight_0", R.layout.activity_flight);
      sKeys.put("layout/activity_flight_player_0", R.layout.activity_flight_player);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_privacy_policy_0", R.layout.activity_privacy_policy);
      sKeys.put("layout/activity_weather_0", R.layout.activity_weather);
      sKeys.put("layout/dialog_battery_setting_0", R.layout.dialog_battery_setting);
      sKeys.put("layout/dialog_device_select_0", R.layout.dialog_device_select);
      sKeys.put("layout/dialog_flight_checklist_0", R.layout.dialog_flight_checklist);
      sKeys.put("layout/dialog_gc_setting_0", R.layout.dialog_gc_setting);
      sKeys.put("layout/dialog_global_setting_0", R.layout.dialog_global_setting);
      sKeys.put("layout/dialog_live_setting_0", R.layout.dialog_live_setting);
      sKeys.put("layout/dialog_rc_setting_0", R.layout.dialog_rc_setting);
      sKeys.put("layout/fragment_actuator_checklist_0", R.layout.fragment_actuator_checklist);
      sKeys.put("layout/fragment_base_aerial_airline_settings_0", R.layout.fragment_base_aerial_airline_settings);
      sKeys.put("layout/fragment_base_tilt_airline_settings_0", R.layout.fragment_base_tilt_airline_settings);
      sKeys.put("layout/fragment_compass_checklist_0", R.layout.fragment_compass_checklist);
      sKeys.put("layout/fragment_device_info_0", R.layout.fragment_device_info);
      sKeys.put("layout/fragment_fpv_setting_0", R.layout.fragment_fpv_setting);
      sKeys.put("layout/fragment_high_aerial_airline_settings_0", R.layout.fragment_high_aerial_airline_settings);
      sKeys.put("layout/fragment_high_tilt_airline_settings_0", R.layout.fragment_high_tilt_airline_settings);
      sKeys.put("layout/fragment_home_menu_0", R.layout.fragment_home_menu);
      sKeys.put("layout/fragment_joystick_checklist_0", R.layout.fragment_joystick_checklist);
      sKeys.put("layout/fragment_manual_checklist_0", R.layout.fragment_manual_checklist);
      sKeys.put("layout/fragment_protection_checklist_0", R.layout.fragment_protection_checklist);
      sKeys.put("layout/fragment_safety_setting_0", R.layout.fragment_safety_setting);
      sKeys.put("layout/fragment_sensor_checklist_0", R.layout.fragment_sensor_checklist);
      sKeys.put("layout/fragment_task_load_checklist_0", R.layout.fragment_task_load_checklist);
      sKeys.put("layout/fragment_waypoint_list_0", R.layout.fragment_waypoint_list);
      sKeys.put("layout/pop_airline_plan_0", R.layout.pop_airline_plan);
      sKeys.put("layout/pop_authorization_warning_0", R.layout.pop_authorization_warning);
      sKeys.put("layout/pop_calibration_accel_0", R.layout.pop_calibration_accel);
      sKeys.put("layout/pop_calibration_air_speed_0", R.layout.pop_calibration_air_speed);
      sKeys.put("layout/pop_calibration_compass_0", R.layout.pop_calibration_compass);
      sKeys.put("layout/pop_calibration_imu_0", R.layout.pop_calibration_imu);
      sKeys.put("layout/pop_common_black_0", R.layout.pop_common_black);
      sKeys.put("layout/pop_common_error_0", R.layout.pop_common_error);
      sKeys.put("layout/pop_error_pic_0", R.layout.pop_error_pic);
      sKeys.put("layout/pop_fly_check_0", R.layout.pop_fly_check);
      sKeys.put("layout/pop_import_airline_0", R.layout.pop_import_airline);
      sKeys.put("layout/pop_list_select_0", R.layout.pop_list_select);
      sKeys.put("layout/pop_permission_description_0", R.layout.pop_permission_description);
      sKeys.put("layout/pop_private_policy_0", R.layout.pop_private_policy);
      sKeys.put("layout/pop_waypoint_wrap_0", R.layout.pop_waypoint_wrap);
      sKeys.put("layout/view_joystick_panel_0", R.layout.view_joystick_panel);
      sKeys.put("layout/view_pilot_panel_0", R.layout.view_pilot_panel);
      // This is the 48th key, matching the count of local constants and of entries in
      // INTERNAL_LAYOUT_ID_LOOKUP, one tag per layout.
      sKeys.put("layout/view_private_policy_0", R.layout.view_private_policy);
    }
  }
}
