/*
 * Maps layout resource ids and view tags to generated data-binding classes. A static
 * SparseIntArray turns each of 19 R.layout ids into a small internal code, and getDataBinder
 * switches on that code. It then checks the root view's tag against the one expected string and
 * builds the matching binding. getLayoutId goes the other way, from tag string to R.layout id,
 * through InnerLayoutIdLookup. Layouts not listed here yield null or 0, and collectDependencies
 * adds the base adapters mapper alongside this one.
 */
package com.cyneren.pro;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import bindings.AboutBinding;
import app.databinding.AppFilterBinding;
import bindings.CheckIpBinding;
import bindings.CheckIpTestBinding;
import app.databinding.FeedbackBinding;
import app.databinding.LoadingBinding;
import app.databinding.MainConnectBinding;
import app.databinding.MainTabsBinding;
import app.databinding.MoreSettingsBinding;
import app.databinding.NodeGuideBinding;
import app.databinding.PolicyBinding;
import app.databinding.RateBinding;
import app.databinding.SpeedAnimBinding;
import app.databinding.SpeedResultBinding;
import app.databinding.SpeedTestBinding;
import app.databinding.StartBinding;
import bindings.VpnFailedBinding;
import bindings.VpnSuccessBinding;
import bindings.VpsListBinding;

/**
 * A layout's binding class name need not match the layout name: activity_connect builds
 * MainConnectBinding, activity_start builds LoadingBinding and tools_fragment builds
 * SpeedTestBinding, so look up the case rather than guessing from the name.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal codes run from 1 to 19 with no gaps or repeats, and 0 is left free because
   * SparseIntArray.get returns 0 for an absent key. Adding a layout needs an unused code here, a
   * put in both static tables and a case in the switch.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYCHECKIP = 2;

  private static final int LAYOUT_ACTIVITYCHECKIPTEST = 3;

  private static final int LAYOUT_ACTIVITYCONNECT = 4;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 5;

  private static final int LAYOUT_ACTIVITYFILTERAPP = 6;

  private static final int LAYOUT_ACTIVITYMAIN = 7;

  private static final int LAYOUT_ACTIVITYPOLICY = 8;

  private static final int LAYOUT_ACTIVITYSPEEDRESULT = 9;

  private static final int LAYOUT_ACTIVITYSPEEDSTART = 10;

  private static final int LAYOUT_ACTIVITYSPEEDTEST = 11;

  private static final int LAYOUT_ACTIVITYSTART = 12;

  private static final int LAYOUT_ACTIVITYVPNDISCONNECT = 13;

  private static final int LAYOUT_ACTIVITYVPNFAILED = 14;

  private static final int LAYOUT_ACTIVITYVPNSUCCESS = 15;

  private static final int LAYOUT_ACTIVITYVPSLIST = 16;

  private static final int LAYOUT_SETTINGSFRAGMENT = 17;

  private static final int LAYOUT_TOOLSFRAGMENT = 18;

  private static final int LAYOUT_VPNFRAGMENT = 19;

  /**
   * Keyed by R.layout id and valued by the codes above, sized for the 19 entries put below. It is
   * public and mutable, so any write to it changes what getDataBinder recognises.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_ip, LAYOUT_ACTIVITYCHECKIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_ip_test, LAYOUT_ACTIVITYCHECKIPTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_connect, LAYOUT_ACTIVITYCONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filter_app, LAYOUT_ACTIVITYFILTERAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_policy, LAYOUT_ACTIVITYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_speed_result, LAYOUT_ACTIVITYSPEEDRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_speed_start, LAYOUT_ACTIVITYSPEEDSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_speed_test, LAYOUT_ACTIVITYSPEEDTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start, LAYOUT_ACTIVITYSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vpn_disconnect, LAYOUT_ACTIVITYVPNDISCONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vpn_failed, LAYOUT_ACTIVITYVPNFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vpn_success, LAYOUT_ACTIVITYVPNSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vps_list, LAYOUT_ACTIVITYVPSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_fragment, LAYOUT_SETTINGSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tools_fragment, LAYOUT_TOOLSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vpn_fragment, LAYOUT_VPNFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_start gives 12 (LAYOUT_ACTIVITYSTART), while an id never put
    // gives the default 0, which skips straight to returning null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be in the table, so an untagged view of
      // a foreign layout still gets null instead of an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: an exact equals match on the tag builds the binding over
      // view with the given component. Any other tag throws IllegalArgumentException naming the
      // layout and the tag received, and no case falls through.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // equals is called on the literal, so a tag that is not a String simply fails the match,
          // and so does "layout/activity_about_1"; both end in the throw below.
          if ("layout/activity_about_0".equals(tag)) {
            return new AboutBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHECKIP: {
          if ("layout/activity_check_ip_0".equals(tag)) {
            return new CheckIpBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_check_ip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHECKIPTEST: {
          if ("layout/activity_check_ip_test_0".equals(tag)) {
            return new CheckIpTestBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_check_ip_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONNECT: {
          if ("layout/activity_connect_0".equals(tag)) {
            return new MainConnectBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_connect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feed_back_0".equals(tag)) {
            return new FeedbackBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFILTERAPP: {
          if ("layout/activity_filter_app_0".equals(tag)) {
            return new AppFilterBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_filter_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainTabsBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOLICY: {
          if ("layout/activity_policy_0".equals(tag)) {
            return new PolicyBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPEEDRESULT: {
          if ("layout/activity_speed_result_0".equals(tag)) {
            return new SpeedResultBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_speed_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPEEDSTART: {
          if ("layout/activity_speed_start_0".equals(tag)) {
            return new StartBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_speed_start is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPEEDTEST: {
          if ("layout/activity_speed_test_0".equals(tag)) {
            return new SpeedAnimBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_speed_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTART: {
          if ("layout/activity_start_0".equals(tag)) {
            return new LoadingBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVPNDISCONNECT: {
          if ("layout/activity_vpn_disconnect_0".equals(tag)) {
            return new RateBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_vpn_disconnect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVPNFAILED: {
          if ("layout/activity_vpn_failed_0".equals(tag)) {
            return new VpnFailedBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_vpn_failed is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVPNSUCCESS: {
          if ("layout/activity_vpn_success_0".equals(tag)) {
            return new VpnSuccessBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_vpn_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVPSLIST: {
          if ("layout/activity_vps_list_0".equals(tag)) {
            return new VpsListBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_vps_list is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSFRAGMENT: {
          if ("layout/settings_fragment_0".equals(tag)) {
            return new MoreSettingsBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for settings_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLSFRAGMENT: {
          if ("layout/tools_fragment_0".equals(tag)) {
            return new SpeedTestBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for tools_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_VPNFRAGMENT: {
          if ("layout/vpn_fragment_0".equals(tag)) {
            return new NodeGuideBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for vpn_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP, since each of the 19
    // codes now in the table has a case that either returns or throws.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a fresh single-element list on each call, holding a new base adapters mapper, so the
    // layouts that library maps are offered alongside these.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Reverse of the first lookup. For example, "layout/vpn_fragment_0" gives R.layout.vpn_fragment,
   * while null, an unknown tag or a tag with another suffix gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check guards the unboxing, which would otherwise throw NullPointerException for a
    // missing key.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Being a nested class, its HashMap is built when sKeys is first touched, not when the outer
   * class loads.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings getDataBinder compares against, each mapped to the layout
     * whose case expects it. Both tables must list the same layouts with the same tags.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_check_ip_0", R.layout.activity_check_ip);
      sKeys.put("layout/activity_check_ip_test_0", R.layout.activity_check_ip_test);
      sKeys.put("layout/activity_connect_0", R.layout.activity_connect);
      sKeys.put("layout/activity_feed_back_0", R.layout.activity_feed_back);
      sKeys.put("layout/activity_filter_app_0", R.layout.activity_filter_app);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_policy_0", R.layout.activity_policy);
      sKeys.put("layout/activity_speed_result_0", R.layout.activity_speed_result);
      sKeys.put("layout/activity_speed_start_0", R.layout.activity_speed_start);
      sKeys.put("layout/activity_speed_test_0", R.layout.activity_speed_test);
      sKeys.put("layout/activity_start_0", R.layout.activity_start);
      sKeys.put("layout/activity_vpn_disconnect_0", R.layout.activity_vpn_disconnect);
      sKeys.put("layout/activity_vpn_failed_0", R.layout.activity_vpn_failed);
      sKeys.put("layout/activity_vpn_success_0", R.layout.activity_vpn_success);
      sKeys.put("layout/activity_vps_list_0", R.layout.activity_vps_list);
      sKeys.put("layout/settings_fragment_0", R.layout.settings_fragment);
      sKeys.put("layout/tools_fragment_0", R.layout.tools_fragment);
      sKeys.put("layout/vpn_fragment_0", R.layout.vpn_fragment);
    }
  }
}
