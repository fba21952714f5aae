/*
 * Maps each layout resource of this app to the binding class that wraps it, for the AndroidX data
 * binding runtime. A layout resource id is first turned into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then switches on that number, checks the root view's
 * tag against the expected "layout/<name>_0" string and builds the matching binding. getLayoutId
 * goes the other way, from such a tag string back to the resource id, through InnerLayoutIdLookup,
 * and convertBrIdToString turns a binding property index into its name through InnerBrLookup. All
 * three tables are filled in static initializers when their class loads, and collectDependencies
 * returns three more mappers from libraries.
 */
package com.example.smartgencloud;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.smartgencloud.databinding.ActivityAboutUsBindingImpl;
import com.example.smartgencloud.databinding.ActivityCheckboxSelectorBindingImpl;
import com.example.smartgencloud.databinding.ActivityCompanyManageBindingImpl;
import com.example.smartgencloud.databinding.ActivityCompanyPersonInfoBindingImpl;
import com.example.smartgencloud.databinding.ActivityCompanyReviewInfoOneBindingImpl;
import com.example.smartgencloud.databinding.ActivityCompanyReviewInfoTwoBindingImpl;
import com.example.smartgencloud.databinding.ActivityDeviceAddBindingImpl;
import com.example.smartgencloud.databinding.ActivityDeviceHisDataBindingImpl;
import com.example.smartgencloud.databinding.ActivityDeviceInfoBindingImpl;
import com.example.smartgencloud.databinding.ActivityDeviceMapBindingImpl;
import com.example.smartgencloud.databinding.ActivityDeviceMapFenceBindingImpl;
import com.example.smartgencloud.databinding.ActivityDeviceMonitorBindingImpl;
import com.example.smartgencloud.databinding.ActivityDeviceMonitorChartSetBindingImpl;
import com.example.smartgencloud.databinding.ActivityDeviceMonitorRealUnitSetBindingImpl;
import com.example.smartgencloud.databinding.ActivityDeviceMultiMonitorBindingImpl;
import com.example.smartgencloud.databinding.ActivityDeviceMultiSelectBindingImpl;
import com.example.smartgencloud.databinding.ActivityDeviceParallelAddBindingImpl;
import com.example.smartgencloud.databinding.ActivityDeviceRemoteSensorCoordinateBindingImpl;
import com.example.smartgencloud.databinding.ActivityDeviceSearchBindingImpl;
import com.example.smartgencloud.databinding.ActivityDeviceShareBindingImpl;
import com.example.smartgencloud.databinding.ActivityDeviceTrackBindingImpl;
import com.example.smartgencloud.databinding.ActivityEmsDeviceHisDataBindingImpl;
import com.example.smartgencloud.databinding.ActivityInformationBindingImpl;
import com.example.smartgencloud.databinding.ActivityLoginBindingImpl;
import com.example.smartgencloud.databinding.ActivityMainBindingImpl;
import com.example.smartgencloud.databinding.ActivityMapSelectBindingImpl;
import com.example.smartgencloud.databinding.ActivityMatterInfoBindingImpl;
import com.example.smartgencloud.databinding.ActivityMineSetBindingImpl;
import com.example.smartgencloud.databinding.ActivityRegisterBindingImpl;
import com.example.smartgencloud.databinding.ActivitySetAccountBindingImpl;
import com.example.smartgencloud.databinding.ActivitySetLanguageBindingImpl;
import com.example.smartgencloud.databinding.ActivitySetMessageBindingImpl;
import com.example.smartgencloud.databinding.ActivitySetPasswordBindingImpl;
import com.example.smartgencloud.databinding.ActivityStartBindingImpl;
import com.example.smartgencloud.databinding.ActivitySuggestionBindingImpl;
import com.example.smartgencloud.databinding.FragmentDeviceBindingImpl;
import com.example.smartgencloud.databinding.FragmentHomeBindingImpl;
import com.example.smartgencloud.databinding.FragmentHomeOneBindingImpl;
import com.example.smartgencloud.databinding.FragmentHomeTwoBindingImpl;
import com.example.smartgencloud.databinding.FragmentUserBindingImpl;
import com.example.smartgencloud.databinding.ItemCompanyPersonCheckBindingImpl;
import com.example.smartgencloud.databinding.ItemCompanyPersonDeptBindingImpl;
import com.example.smartgencloud.databinding.ItemDeviceInfoDataTimeenergyBindingImpl;
import com.example.smartgencloud.databinding.ItemHomeDeviceBindingImpl;
import com.example.smartgencloud.databinding.ItemHomeDeviceMachineBindingImpl;
import com.example.smartgencloud.databinding.ItemMultiDeviceAddBindingImpl;
import com.example.smartgencloud.databinding.LayoutBrvGrayBindingImpl;
import com.example.smartgencloud.databinding.LayoutDeviceInfoEditItemBindingImpl;
import com.example.smartgencloud.databinding.LayoutEmsDeviceMonitorBindingImpl;
import com.example.smartgencloud.databinding.LayoutItemEmsRealtimeItemBindingImpl;
import com.example.smartgencloud.databinding.LayoutMatterBindingImpl;
import com.example.smartgencloud.databinding.LayoutWebViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout is named in four places: a LAYOUT_ constant, an INTERNAL_LAYOUT_ID_LOOKUP entry, a
 * switch case in getDataBinder and an InnerLayoutIdLookup key. All four must agree, or that layout
 * binds as null, fails its tag check, or gets 0 from getLayoutId.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 52 with no gaps and no repeats. 0 is left unused because
   * SparseIntArray.get returns 0 for a key it does not hold, and getDataBinder reads 0 as a layout
   * this mapper does not handle.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYCHECKBOXSELECTOR = 2;

  private static final int LAYOUT_ACTIVITYCOMPANYMANAGE = 3;

  private static final int LAYOUT_ACTIVITYCOMPANYPERSONINFO = 4;

  private static final int LAYOUT_ACTIVITYCOMPANYREVIEWINFOONE = 5;

  private static final int LAYOUT_ACTIVITYCOMPANYREVIEWINFOTWO = 6;

  private static final int LAYOUT_ACTIVITYDEVICEADD = 7;

  private static final int LAYOUT_ACTIVITYDEVICEHISDATA = 8;

  private static final int LAYOUT_ACTIVITYDEVICEINFO = 9;

  private static final int LAYOUT_ACTIVITYDEVICEMAP = 10;

  private static final int LAYOUT_ACTIVITYDEVICEMAPFENCE = 11;

  private static final int LAYOUT_ACTIVITYDEVICEMONITOR = 12;

  private static final int LAYOUT_ACTIVITYDEVICEMONITORCHARTSET = 13;

  private static final int LAYOUT_ACTIVITYDEVICEMONITORREALUNITSET = 14;

  private static final int LAYOUT_ACTIVITYDEVICEMULTIMONITOR = 15;

  /**
   * These numbers are used only inside this class. Their order has no meaning beyond each value
   * being unique and positive, so a new layout can take the next free number, 53.
   */
  private static final int LAYOUT_ACTIVITYDEVICEMULTISELECT = 16;

  private static final int LAYOUT_ACTIVITYDEVICEPARALLELADD = 17;

  private static final int LAYOUT_ACTIVITYDEVICEREMOTESENSORCOORDINATE = 18;

  private static final int LAYOUT_ACTIVITYDEVICESEARCH = 19;

  private static final int LAYOUT_ACTIVITYDEVICESHARE = 20;

  private static final int LAYOUT_ACTIVITYDEVICETRACK = 21;

  private static final int LAYOUT_ACTIVITYEMSDEVICEHISDATA = 22;

  private static final int LAYOUT_ACTIVITYINFORMATION = 23;

  /**
   * Local id 24 is used in the worked example on getDataBinder: R.layout.activity_login maps here,
   * and the case for 24 expects the tag layout/activity_login_0.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 24;

  private static final int LAYOUT_ACTIVITYMAIN = 25;

  private static final int LAYOUT_ACTIVITYMAPSELECT = 26;

  private static final int LAYOUT_ACTIVITYMATTERINFO = 27;

  private static final int LAYOUT_ACTIVITYMINESET = 28;

  private static final int LAYOUT_ACTIVITYREGISTER = 29;

  private static final int LAYOUT_ACTIVITYSETACCOUNT = 30;

  private static final int LAYOUT_ACTIVITYSETLANGUAGE = 31;

  private static final int LAYOUT_ACTIVITYSETMESSAGE = 32;

  private static final int LAYOUT_ACTIVITYSETPASSWORD = 33;

  private static final int LAYOUT_ACTIVITYSTART = 34;

  private static final int LAYOUT_ACTIVITYSUGGESTION = 35;

  /**
   * Fragment layouts share the same numbering as activity layouts and carry on from 35. The mapper
   * treats a fragment root exactly like an activity root.
   */
  private static final int LAYOUT_FRAGMENTDEVICE = 36;

  private static final int LAYOUT_FRAGMENTHOME = 37;

  private static final int LAYOUT_FRAGMENTHOMEONE = 38;

  private static final int LAYOUT_FRAGMENTHOMETWO = 39;

  private static final int LAYOUT_FRAGMENTUSER = 40;

  /**
   * Item layouts continue the sequence at 41. They go through the same lookup and tag check as
   * whole-screen layouts, with no separate path.
   */
  private static final int LAYOUT_ITEMCOMPANYPERSONCHECK = 41;

  private static final int LAYOUT_ITEMCOMPANYPERSONDEPT = 42;

  private static final int LAYOUT_ITEMDEVICEINFODATATIMEENERGY = 43;

  private static final int LAYOUT_ITEMHOMEDEVICE = 44;

  private static final int LAYOUT_ITEMHOMEDEVICEMACHINE = 45;

  private static final int LAYOUT_ITEMMULTIDEVICEADD = 46;

  private static final int LAYOUT_LAYOUTBRVGRAY = 47;

  private static final int LAYOUT_LAYOUTDEVICEINFOEDITITEM = 48;

  private static final int LAYOUT_LAYOUTEMSDEVICEMONITOR = 49;

  private static final int LAYOUT_LAYOUTITEMEMSREALTIMEITEM = 50;

  private static final int LAYOUT_LAYOUTMATTER = 51;

  /**
   * This is the highest local id, and it equals the number of layouts, 52. The same number is
   * passed as the initial capacity of INTERNAL_LAYOUT_ID_LOOKUP and of InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_LAYOUTWEBVIEW = 52;

  /**
   * Keyed by R.layout resource id, valued by the LAYOUT_ constants above. Translating resource ids
   * into these small local numbers lets getDataBinder switch over a fixed set of constants
   * declared in this class.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(52);

  static {
    // Runs once when the class is initialised, before any method here can read the table. A layout
    // with no put here makes getDataBinder return null for it, even if its switch case exists
    // below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.smartgencloud.R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.smartgencloud.R.layout.activity_checkbox_selector, LAYOUT_ACTIVITYCHECKBOXSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.smartgencloud.R.layout.activity_company_manage, LAYOUT_ACTIVITYCOMPANYMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.smartgencloud.R.layout.activity_company_person_info, LAYOUT_ACTIVITYCOMPANYPERSONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.smartgencloud.R.layout.activity_company_review_info_one, LAYOUT_ACTIVITYCOMPANYREVIEWINFOONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.smartgencloud.R.layout.activity_company_review_info_two, LAYOUT_ACTIVITYCOMPANYREVIEWINFOTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.smartgencloud.R.layout.activity_device_add, LAYOUT_ACTIVITYDEVICEADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.smartgencloud.R.layout.activity_device_his_data, LAYOUT_ACTIVITYDEVICEHISDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.smartgencloud.R.layout.activity_device_info, LAYOUT_ACTIVITYDEVICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.smartgencloud.R.layout.activity_device_map, LAYOUT_ACTIVITYDEVICEMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.smartgencloud.R.layout.activity_device_map_fence, LAYOUT_ACTIVITYDEVICEMAPFENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.smartgencloud.R.layout.activity_device_monitor, LAYOUT_ACTIVITYDEVICEMONITOR);
    // Each put pairs one resource with one constant. Pairing a resource with the wrong constant
    // would send its view to another layout's case, where the tag comparison then throws instead
    // of binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.smartgencloud.R.layout.activity_device_monitor_chart_set, LAYOUT_ACTIVITYDEVICEMONITORCHARTSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.smartgencloud.R.layout.activity_device_monitor_real_unit_set, LAYOUT_ACTIVITYDEVICEMONITORREALUNITSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.smartgencloud.R.layout.activity_device_multi_monitor, LAYOUT_ACTIVITYDEVICEMULTIMONITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.smartgencloud.R.layout.activity_device_multi_select, LAYOUT_ACTIVITYDEVICEMULTISELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.smartgencloud.R.layout.activity_device_parallel_add, LAYOUT_ACTIVITYDEVICEPARALLELADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.smartgencloud.R.layout.activity_device_remote_sensor_coordinate, LAYOUT_ACTIVITYDEVICEREMOTESENSORCOORDINATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.smartgencloud.R.layout.activity_device_search, LAYOUT_ACTIVITYDEVICESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.smartgencloud.R.layout.activity_device_share, LAYOUT_ACTIVITYDEVICESHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.smartgencloud.R.layout.activity_device_track, LAYOUT_ACTIVITYDEVICETRACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.smartgencloud.R.layout.activity_ems_device_his_data, LAYOUT_ACTIVITYEMSDEVICEHISDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.smartgencloud.R.layout.activity_information, LAYOUT_ACTIVITYINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.smartgencloud.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.smartgencloud.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.smartgencloud.R.layout.activity_map_select, LAYOUT_ACTIVITYMAPSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.smartgencloud.R.layout.activity_matter_info, LAYOUT_ACTIVITYMATTERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.smartgencloud.R.layout.activity_mine_set, LAYOUT_ACTIVITYMINESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.smartgencloud.R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.smartgencloud.R.layout.activity_set_account, LAYOUT_ACTIVITYSETACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.smartgencloud.R.layout.activity_set_language, LAYOUT_ACTIVITYSETLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.smartgencloud.R.layout.activity_set_message, LAYOUT_ACTIVITYSETMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.smartgencloud.R.layout.activity_set_password, LAYOUT_ACTIVITYSETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.smartgencloud.R.layout.activity_start, LAYOUT_ACTIVITYSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.smartgencloud.R.layout.activity_suggestion, LAYOUT_ACTIVITYSUGGESTION);
    // R.layout.fragment_device maps to 36, the first fragment entry. Its case below compares the
    // tag with layout/fragment_device_0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.smartgencloud.R.layout.fragment_device, LAYOUT_FRAGMENTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.smartgencloud.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.smartgencloud.R.layout.fragment_home_one, LAYOUT_FRAGMENTHOMEONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.smartgencloud.R.layout.fragment_home_two, LAYOUT_FRAGMENTHOMETWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.smartgencloud.R.layout.fragment_user, LAYOUT_FRAGMENTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.smartgencloud.R.layout.item_company_person_check, LAYOUT_ITEMCOMPANYPERSONCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.smartgencloud.R.layout.item_company_person_dept, LAYOUT_ITEMCOMPANYPERSONDEPT);
    // Mixed-case names such as item_device_info_data_timeenergy are still matched only by exact
    // resource id. The spelling matters only in the tag strings compared below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.smartgencloud.R.layout.item_device_info_data_timeenergy, LAYOUT_ITEMDEVICEINFODATATIMEENERGY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.smartgencloud.R.layout.item_home_device, LAYOUT_ITEMHOMEDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.smartgencloud.R.layout.item_home_device_machine, LAYOUT_ITEMHOMEDEVICEMACHINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.smartgencloud.R.layout.item_multi_device_add, LAYOUT_ITEMMULTIDEVICEADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.smartgencloud.R.layout.layout_brv_gray, LAYOUT_LAYOUTBRVGRAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.smartgencloud.R.layout.layout_device_info_edit_item, LAYOUT_LAYOUTDEVICEINFOEDITITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.smartgencloud.R.layout.layout_ems_device_monitor, LAYOUT_LAYOUTEMSDEVICEMONITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.smartgencloud.R.layout.layout_item_ems_realtime_item, LAYOUT_LAYOUTITEMEMSREALTIMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.smartgencloud.R.layout.layout_matter, LAYOUT_LAYOUTMATTER);
    // Last of the 52 puts. The count matches the capacity given to the SparseIntArray above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.smartgencloud.R.layout.layout_web_view, LAYOUT_LAYOUTWEBVIEW);
  }

  /**
   * Builds the binding for one inflated layout. The resource id picks the case, and the root
   * view's tag must be the exact string naming that same layout. Example: R.layout.activity_login
   * gives local id 24, the tag must equal "layout/activity_login_0", and the result is a new
   * ActivityLoginBindingImpl over that view. An id missing from the table returns null; a known id
   * with a null or different tag throws instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown resource id comes back as 0 from SparseIntArray. The check below therefore
    // separates this mapper's layouts from all others without a separate contains call.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so a view whose layout is not in the table never
      // reaches the null-tag error.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be checked against its expected name. This
      // case fails with an unchecked exception rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local id from 1 to 52 has a case, and every case either returns or throws. Control
      // therefore cannot fall out of this switch for a positive id taken from the table.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTUS: {
          // equals is called on the string literal, not on the tag. A tag that is not a String, or
          // a String for another layout, is rejected rather than building the wrong binding.
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(component, view);
          }
          // The message carries the tag actually received, which shows what the view held when the
          // resource id and the view disagree.
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHECKBOXSELECTOR: {
          if ("layout/activity_checkbox_selector_0".equals(tag)) {
            return new ActivityCheckboxSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_checkbox_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPANYMANAGE: {
          if ("layout/activity_company_manage_0".equals(tag)) {
            return new ActivityCompanyManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_company_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPANYPERSONINFO: {
          if ("layout/activity_company_person_info_0".equals(tag)) {
            return new ActivityCompanyPersonInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_company_person_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPANYREVIEWINFOONE: {
          if ("layout/activity_company_review_info_one_0".equals(tag)) {
            return new ActivityCompanyReviewInfoOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_company_review_info_one is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPANYREVIEWINFOTWO: {
          if ("layout/activity_company_review_info_two_0".equals(tag)) {
            return new ActivityCompanyReviewInfoTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_company_review_info_two is invalid. Received: " + tag);
        }
        // Local id 7. A root tagged layout/activity_device_add_0 gets an
        // ActivityDeviceAddBindingImpl; a root tagged for any other layout, for example
        // layout/activity_device_info_0, throws here even though that tag is valid for case 9.
        case  LAYOUT_ACTIVITYDEVICEADD: {
          if ("layout/activity_device_add_0".equals(tag)) {
            return new ActivityDeviceAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICEHISDATA: {
          if ("layout/activity_device_his_data_0".equals(tag)) {
            return new ActivityDeviceHisDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_his_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICEINFO: {
          if ("layout/activity_device_info_0".equals(tag)) {
            return new ActivityDeviceInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICEMAP: {
          if ("layout/activity_device_map_0".equals(tag)) {
            return new ActivityDeviceMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_map is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICEMAPFENCE: {
          if ("layout/activity_device_map_fence_0".equals(tag)) {
            return new ActivityDeviceMapFenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_map_fence is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICEMONITOR: {
          if ("layout/activity_device_monitor_0".equals(tag)) {
            return new ActivityDeviceMonitorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_monitor is invalid. Received: " + tag);
        }
        // Local id 13. The expected tag is the full resource name
        // activity_device_monitor_chart_set with the _0 suffix, so a tag for the shorter
        // activity_device_monitor layout does not match this case.
        case  LAYOUT_ACTIVITYDEVICEMONITORCHARTSET: {
          if ("layout/activity_device_monitor_chart_set_0".equals(tag)) {
            return new ActivityDeviceMonitorChartSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_monitor_chart_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICEMONITORREALUNITSET: {
          if ("layout/activity_device_monitor_real_unit_set_0".equals(tag)) {
            return new ActivityDeviceMonitorRealUnitSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_monitor_real_unit_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICEMULTIMONITOR: {
          if ("layout/activity_device_multi_monitor_0".equals(tag)) {
            return new ActivityDeviceMultiMonitorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_multi_monitor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICEMULTISELECT: {
          if ("layout/activity_device_multi_select_0".equals(tag)) {
            return new ActivityDeviceMultiSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_multi_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICEPARALLELADD: {
          if ("layout/activity_device_parallel_add_0".equals(tag)) {
            return new ActivityDeviceParallelAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_parallel_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICEREMOTESENSORCOORDINATE: {
          if ("layout/activity_device_remote_sensor_coordinate_0".equals(tag)) {
            return new ActivityDeviceRemoteSensorCoordinateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_remote_sensor_coordinate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICESEARCH: {
          if ("layout/activity_device_search_0".equals(tag)) {
            return new ActivityDeviceSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICESHARE: {
          if ("layout/activity_device_share_0".equals(tag)) {
            return new ActivityDeviceShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICETRACK: {
          if ("layout/activity_device_track_0".equals(tag)) {
            return new ActivityDeviceTrackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_track is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEMSDEVICEHISDATA: {
          if ("layout/activity_ems_device_his_data_0".equals(tag)) {
            return new ActivityEmsDeviceHisDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ems_device_his_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINFORMATION: {
          if ("layout/activity_information_0".equals(tag)) {
            return new ActivityInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_information is invalid. Received: " + tag);
        }
        // The worked example from the method comment ends here: local id 24, tag
        // layout/activity_login_0, result ActivityLoginBindingImpl.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Local id 25. activity_main is matched by its full tag layout/activity_main_0, the same
        // string InnerLayoutIdLookup uses as the key for R.layout.activity_main.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAPSELECT: {
          if ("layout/activity_map_select_0".equals(tag)) {
            return new ActivityMapSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_map_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMATTERINFO: {
          if ("layout/activity_matter_info_0".equals(tag)) {
            return new ActivityMatterInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_matter_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINESET: {
          if ("layout/activity_mine_set_0".equals(tag)) {
            return new ActivityMineSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETACCOUNT: {
          if ("layout/activity_set_account_0".equals(tag)) {
            return new ActivitySetAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETLANGUAGE: {
          if ("layout/activity_set_language_0".equals(tag)) {
            return new ActivitySetLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETMESSAGE: {
          if ("layout/activity_set_message_0".equals(tag)) {
            return new ActivitySetMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETPASSWORD: {
          if ("layout/activity_set_password_0".equals(tag)) {
            return new ActivitySetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTART: {
          if ("layout/activity_start_0".equals(tag)) {
            return new ActivityStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUGGESTION: {
          if ("layout/activity_suggestion_0".equals(tag)) {
            return new ActivitySuggestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_suggestion is invalid. Received: " + tag);
        }
        // First fragment case, id 36. Fragment roots are bound through the same check as activity
        // roots: exact tag match, or IllegalArgumentException.
        case  LAYOUT_FRAGMENTDEVICE: {
          if ("layout/fragment_device_0".equals(tag)) {
            return new FragmentDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEONE: {
          if ("layout/fragment_home_one_0".equals(tag)) {
            return new FragmentHomeOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_one is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMETWO: {
          if ("layout/fragment_home_two_0".equals(tag)) {
            return new FragmentHomeTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_two is invalid. Received: " + tag);
        }
        // Last fragment case, id 40. The next cases, from 41 on, cover item and partial layouts.
        case  LAYOUT_FRAGMENTUSER: {
          if ("layout/fragment_user_0".equals(tag)) {
            return new FragmentUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMPANYPERSONCHECK: {
          if ("layout/item_company_person_check_0".equals(tag)) {
            return new ItemCompanyPersonCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_company_person_check is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMPANYPERSONDEPT: {
          if ("layout/item_company_person_dept_0".equals(tag)) {
            return new ItemCompanyPersonDeptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_company_person_dept is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICEINFODATATIMEENERGY: {
          if ("layout/item_device_info_data_timeenergy_0".equals(tag)) {
            return new ItemDeviceInfoDataTimeenergyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_info_data_timeenergy is invalid. Received: " + tag);
        }
        // Local id 44. item_home_device and item_home_device_machine have separate cases and
        // separate tags, so a root of one layout is never bound with the other's class.
        case  LAYOUT_ITEMHOMEDEVICE: {
          if ("layout/item_home_device_0".equals(tag)) {
            return new ItemHomeDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEDEVICEMACHINE: {
          if ("layout/item_home_device_machine_0".equals(tag)) {
            return new ItemHomeDeviceMachineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_device_machine is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMULTIDEVICEADD: {
          if ("layout/item_multi_device_add_0".equals(tag)) {
            return new ItemMultiDeviceAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_multi_device_add is invalid. Received: " + tag);
        }
        // layout_brv_gray, id 47, is in this class's own table. Its binding is built here, not by
        // one of the mappers returned from collectDependencies.
        case  LAYOUT_LAYOUTBRVGRAY: {
          if ("layout/layout_brv_gray_0".equals(tag)) {
            return new LayoutBrvGrayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_brv_gray is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDEVICEINFOEDITITEM: {
          if ("layout/layout_device_info_edit_item_0".equals(tag)) {
            return new LayoutDeviceInfoEditItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_device_info_edit_item is invalid. Received: " + tag);
        }
        // Local id 49. The tag is compared in full as layout/layout_ems_device_monitor_0,
        // including the doubled layout prefix that comes from the resource name.
        case  LAYOUT_LAYOUTEMSDEVICEMONITOR: {
          if ("layout/layout_ems_device_monitor_0".equals(tag)) {
            return new LayoutEmsDeviceMonitorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ems_device_monitor is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMEMSREALTIMEITEM: {
          if ("layout/layout_item_ems_realtime_item_0".equals(tag)) {
            return new LayoutItemEmsRealtimeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_ems_realtime_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMATTER: {
          if ("layout/layout_matter_0".equals(tag)) {
            return new LayoutMatterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_matter is invalid. Received: " + tag);
        }
        // Last case, id 52. Its tag layout/layout_web_view_0 is also the last key in
        // InnerLayoutIdLookup, and the two strings must stay identical.
        case  LAYOUT_LAYOUTWEBVIEW: {
          if ("layout/layout_web_view_0".equals(tag)) {
            return new LayoutWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_web_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP. Null here means this
    // mapper has no binding for the layout.
    return null;
  }

  /**
   * Multi-root variant. It does the same id lookup but reads the tag from the first view only. The
   * switch below has no cases, so for every input this method either returns null or throws; it
   * throws only when the layout is known here and views[0] has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps the views[0] read
    // below within bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no cases, control leaves the switch at once and reaches the null return below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view tag to the layout resource id. Example:
   * "layout/fragment_home_0" returns R.layout.fragment_home, while a tag not among the 52 keys
   * returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value an unknown tag gives, so callers see one "not found"
    // value for both.
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers, and a missing key gives null. That null has to be checked
    // before unboxing to the int return type, or it would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding property index into its name. Indexes 0 to 3 are known; any other index
   * returns null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new ArrayList on each call, sized for exactly the three mappers added. The mapper
   * instances are also created fresh on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The AndroidX base adapters mapper is first, followed by the mappers from the com.drake.brv
    // and com.helper packages, in that fixed order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    result.add(new com.helper.DataBinderMapperImpl());
    return result;
  }

  /**
   * Index-to-name table for binding properties. Its four names are the only non-null values
   * convertBrIdToString can return.
   */
  public static class InnerBrLookup {
    /**
     * Initial capacity 4, matching the four indexes 0 to 3 put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Index 0, "_all", stands for every property at once in AndroidX data binding, as BR._all
      // does. The named properties take indexes 1 to 3.
      sKeys.put(0, "_all");
      sKeys.put(1, "brvData");
      sKeys.put(2, "click");
      sKeys.put(3, "viewModel");
    }
  }

  /**
   * Tag-to-resource table read by getLayoutId. Each key is the same string the matching switch
   * case in getDataBinder compares against, so changing a tag in one place only breaks either
   * binding or the reverse lookup.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Sized for the 52 tags put below, one per layout in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(52);

    static {
      // Each key is "layout/" plus the layout name plus "_0", and each value is the R.layout id
      // used as a key in INTERNAL_LAYOUT_ID_LOOKUP. Feeding getLayoutId's result into
      // getDataBinder therefore leads back to the same case: "layout/activity_about_us_0" gives
      // R.layout.activity_about_us, which gives local id 1, which gives
      // ActivityAboutUsBindingImpl.
      sKeys.put("layout/activity_about_us_0", com.example.smartgencloud.R.layout.activity_about_us);
      sKeys.put("layout/activity_checkbox_selector_0", com.example.smartgencloud.R.layout.activity_checkbox_selector);
      sKeys.put("layout/activity_company_manage_0", com.example.smartgencloud.R.layout.activity_company_manage);
      sKeys.put("layout/activity_company_person_info_0", com.example.smartgencloud.R.layout.activity_company_person_info);
      sKeys.put("layout/activity_company_review_info_one_0", com.example.smartgencloud.R.layout.activity_company_review_info_one);
      sKeys.put("layout/activity_company_review_info_two_0", com.example.smartgencloud.R.layout.activity_company_review_info_two);
      sKeys.put("layout/activity_device_add_0", com.example.smartgencloud.R.layout.activity_device_add);
      sKeys.put("layout/activity_device_his_data_0", com.example.smartgencloud.R.layout.activity_device_his_data);
      sKeys.put("layout/activity_device_info_0", com.example.smartgencloud.R.layout.activity_device_info);
      sKeys.put("layout/activity_device_map_0", com.example.smartgencloud.R.layout.activity_device_map);
      sKeys.put("layout/activity_device_map_fence_0", com.example.smartgencloud.R.layout.activity_device_map_fence);
      sKeys.put("layout/activity_device_monitor_0", com.example.smartgencloud.R.layout.activity_device_monitor);
      sKeys.put("layout/activity_device_monitor_chart_set_0", com.example.smartgencloud.R.layout.activity_device_monitor_chart_set);
      sKeys.put("layout/activity_device_monitor_real_unit_set_0", com.example.smartgencloud.R.layout.activity_device_monitor_real_unit_set);
      sKeys.put("layout/activity_device_multi_monitor_0", com.example.smartgencloud.R.layout.activity_device_multi_monitor);
      sKeys.put("layout/activity_device_multi_select_0", com.example.smartgencloud.R.layout.activity_device_multi_select);
      sKeys.put("layout/activity_device_parallel_add_0", com.example.smartgencloud.R.layout.activity_device_parallel_add);
      sKeys.put("layout/activity_device_remote_sensor_coordinate_0", com.example.smartgencloud.R.layout.activity_device_remote_sensor_coordinate);
      sKeys.put("layout/activity_device_search_0", com.example.smartgencloud.R.layout.activity_device_search);
      sKeys.put("layout/activity_device_share_0", com.example.smartgencloud.R.layout.activity_device_share);
      sKeys.put("layout/activity_device_track_0", com.example.smartgencloud.R.layout.activity_device_track);
      sKeys.put("layout/activity_ems_device_his_data_0", com.example.smartgencloud.R.layout.activity_ems_device_his_data);
      sKeys.put("layout/activity_information_0", com.example.smartgencloud.R.layout.activity_information);
      // "layout/activity_login_0" maps to R.layout.activity_login. That resource then maps to 24
      // in INTERNAL_LAYOUT_ID_LOOKUP, closing the loop traced on getDataBinder.
      sKeys.put("layout/activity_login_0", com.example.smartgencloud.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.example.smartgencloud.R.layout.activity_main);
      sKeys.put("layout/activity_map_select_0", com.example.smartgencloud.R.layout.activity_map_select);
      sKeys.put("layout/activity_matter_info_0", com.example.smartgencloud.R.layout.activity_matter_info);
      sKeys.put("layout/activity_mine_set_0", com.example.smartgencloud.R.layout.activity_mine_set);
      sKeys.put("layout/activity_register_0", com.example.smartgencloud.R.layout.activity_register);
      sKeys.put("layout/activity_set_account_0", com.example.smartgencloud.R.layout.activity_set_account);
      sKeys.put("layout/activity_set_language_0", com.example.smartgencloud.R.layout.activity_set_language);
      sKeys.put("layout/activity_set_message_0", com.example.smartgencloud.R.layout.activity_set_message);
      sKeys.put("layout/activity_set_password_0", com.example.smartgencloud.R.layout.activity_set_password);
      sKeys.put("layout/activity_start_0", com.example.smartgencloud.R.layout.activity_start);
      sKeys.put("layout/activity_suggestion_0", com.example.smartgencloud.R.layout.activity_suggestion);
      sKeys.put("layout/fragment_device_0", com.example.smartgencloud.R.layout.fragment_device);
      sKeys.put("layout/fragment_home_0", com.example.smartgencloud.R.layout.fragment_home);
      sKeys.put("layout/fragment_home_one_0", com.example.smartgencloud.R.layout.fragment_home_one);
      sKeys.put("layout/fragment_home_two_0", com.example.smartgencloud.R.layout.fragment_home_two);
      sKeys.put("layout/fragment_user_0", com.example.smartgencloud.R.layout.fragment_user);
      sKeys.put("layout/item_company_person_check_0", com.example.smartgencloud.R.layout.item_company_person_check);
      sKeys.put("layout/item_company_person_dept_0", com.example.smartgencloud.R.layout.item_company_person_dept);
      sKeys.put("layout/item_device_info_data_timeenergy_0", com.example.smartgencloud.R.layout.item_device_info_data_timeenergy);
      sKeys.put("layout/item_home_device_0", com.example.smartgencloud.R.layout.item_home_device);
      sKeys.put("layout/item_home_device_machine_0", com.example.smartgencloud.R.layout.item_home_device_machine);
      sKeys.put("layout/item_multi_device_add_0", com.example.smartgencloud.R.layout.item_multi_device_add);
      sKeys.put("layout/layout_brv_gray_0", com.example.smartgencloud.R.layout.layout_brv_gray);
      sKeys.put("layout/layout_device_info_edit_item_0", com.example.smartgencloud.R.layout.layout_device_info_edit_item);
      sKeys.put("layout/layout_ems_device_monitor_0", com.example.smartgencloud.R.layout.layout_ems_device_monitor);
      sKeys.put("layout/layout_item_ems_realtime_item_0", com.example.smartgencloud.R.layout.layout_item_ems_realtime_item);
      sKeys.put("layout/layout_matter_0", com.example.smartgencloud.R.layout.layout_matter);
      // Last of 52 keys. A layout added elsewhere in this class without a key here gets 0 from
      // getLayoutId.
      sKeys.put("layout/layout_web_view_0", com.example.smartgencloud.R.layout.layout_web_view);
    }
  }
}
