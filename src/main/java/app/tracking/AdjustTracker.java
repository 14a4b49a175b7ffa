/*
 * Sends analytics events and ad revenue to the Adjust SDK. trackIronRevenue and trackUnitEvent
 * build string maps of callback parameters and pass them, each under a fixed event token, to
 * trackEvent. trackEvent attaches each entry to an AdjustEvent and submits it. trackAdRevenue
 * builds a separate AdjustAdRevenue record, and getNetworkName turns an adapter class name into a
 * short network label without calling the SDK.
 */
package app.tracking;

import android.text.TextUtils;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.adjust.sdk.AdjustEvent;

import java.util.HashMap;
import java.util.Map;

public final class AdjustTracker {
    /**
     * Checks run in order and the first match wins, so an adapter string containing both "unity"
     * and "vungle" gives "unity". Matching is case-sensitive, so "AdMobAdapter" must appear with
     * exactly that capitalisation; null, empty or unmatched input returns "".
     */
    public static String getNetworkName(String adapter) {
        if (TextUtils.isEmpty(adapter)) {
            return "";
        }
        String name = "";
        if (adapter.contains("AdMobAdapter")) {
            name = "admob";
        } else if (adapter.contains("adcolony")) {
            name = "adcolony";
        } else if (adapter.contains("chartboost")) {
            name = "chartboost";
        } else if (adapter.contains("inmobi")) {
            name = "inmobi";
        } else if (adapter.contains("ironsource")) {
            name = "ironsource";
        } else if (adapter.contains("pangle")) {
            name = "pangle";
        } else if (adapter.contains("unity")) {
            name = "unity";
        } else if (adapter.contains("vungle")) {
            name = "vungle";
        } else if (adapter.contains(".mtg")) {
            name = "mintegral";
        }
        return name;
    }

    public static void trackIronRevenue(String ad_unit, String ad_penny, String revenue) {
        HashMap<String, String> map = new HashMap<>();
        map.put("ironUnit", ad_unit);
        map.put("ironSite", ad_penny);
        map.put("ironRevenue", revenue);
        // The "ironSite" key is shared with trackUnitEvent, and all three values travel as
        // callback parameters of one event.
        trackEvent("wkgaos", map);
    }

    public static void trackUnitEvent(String ad_unit, String ad_penny) {
        HashMap<String, String> map = new HashMap<>();
        map.put("unit_ad_param_xyz", ad_unit);
        map.put("ironSite", ad_penny);
        trackEvent("za2r94", map);
    }

    public static void trackEvent(String token, HashMap<String, String> map) {
        AdjustEvent event = new AdjustEvent(token);
        // The isEmpty check only skips the loop, so an event with no parameters is still tracked.
        if (!map.isEmpty()) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                event.addCallbackParameter(entry.getKey(), entry.getValue());
            }
        }
        Adjust.trackEvent(event);
    }

    public static void trackAdRevenue(String currency, String adapter, String unit, String source, long revenue) {
        AdjustAdRevenue event = new AdjustAdRevenue("admob_sdk");
        // Revenue is passed in millionths of the currency unit and divided by 1,000,000, so
        // 2,500,000 becomes 2.5.
        event.setRevenue(((double) revenue) / 1000000.0d, currency);
        event.setAdRevenueNetwork(adapter);
        event.setAdRevenuePlacement(source);
        event.setAdRevenueUnit(unit);
        Adjust.trackAdRevenue(event);
    }
}
