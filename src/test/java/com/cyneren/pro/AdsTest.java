/*
 * Runs one full session and checks the ads at each step. It covers the start ad events from the
 * splash to the main screen and native ad views on the home page and the success screen. It also
 * checks the paid report for the finish interstitial, both as sent to the backend's adPaid
 * endpoint and as tracked through Adjust.
 */
package com.cyneren.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import backend.BackendServer;
import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.cyneren.pro.activity.MainActivity;
import com.cyneren.pro.activity.VpnSuccessActivity;
import com.cyneren.pro.common.VpnConnectManager;
import com.cyneren.pro.entity.EventBusData;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVpnService;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @BeforeClass
    public static void backend() {
        AppDriver.startBackend();
    }

    /** Start ad at the splash, native ads in the home and report slots, the connect interstitial with its revenue sent and tracked. */
    @Test
    public void adSlotsShowAndRevenueIsReported() {
        AppDriver app = new AppDriver();
        ShadowVpnService.setPrepareResult(null);
        assertTrue(app.runUntilStartupStored());
        // Recording starts after startup is stored, so only events from startToMain on are seen.
        List<Integer> events = AppDriver.recordEvents();
        MainActivity main = app.startToMain();
        assertTrue(events.containsAll(List.of(EventBusData.EVENT_OPEN_AD_LOAD_SUCCEED, EventBusData.EVENT_OPEN_AD_SHOW,
                EventBusData.EVENT_OPEN_AD_FINISH, EventBusData.EVENT_FINISH_AD_CLOSE)));
        app.run(500);
        View vpnPage = main.getVpfFragment().getView();
        assertTrue(((ViewGroup) vpnPage.findViewById(R.id.ad_view)).getChildAt(0) instanceof NativeAdView);

        vpnPage.findViewById(R.id.start_anim).performClick();
        VpnSuccessActivity success = app.runUntilScreen(VpnSuccessActivity.class, 30_000);
        assertNotNull(success);
        assertTrue(success.successBinding.adContainer.getChildAt(0) instanceof NativeAdView);
        // The paid report comes in asynchronously, so the test waits up to ten seconds of looper
        // time for a body under adPaid.
        assertTrue(app.runUntil(() -> !BackendServer.received("adPaid").isEmpty(), 10_000));
        JsonObject paid = null;
        // Several bodies may arrive, each holding a list, and the last item whose adunit matches
        // is the one kept.
        for (JsonObject body : BackendServer.received("adPaid")) {
            for (JsonElement item : body.getAsJsonArray("adValuesDataList")) {
                if ("standin/finish-int".equals(item.getAsJsonObject().get("adunit").getAsString())) paid = item.getAsJsonObject();
            }
        }
        assertNotNull(paid);
        assertEquals("int", paid.get("adformat").getAsString());
        assertEquals(VpnConnectManager.Companion.getInstance().currentNode.getServerIp(), paid.get("serverIp").getAsString());
        // 1000 micros is 0.001 of the currency, the revenue Adjust is expected to record below.
        assertEquals(1000, paid.get("valueMicros").getAsLong());
        AdjustAdRevenue tracked = null;
        for (AdjustAdRevenue revenue : Adjust.adRevenues) {
            // When several revenues have placement finish, the last one is checked.
            if ("finish".equals(revenue.placement)) tracked = revenue;
        }
        assertNotNull(tracked);
        assertEquals("standin/finish-int", tracked.unit);
        assertEquals(0.001, tracked.revenue, 1e-9);
        assertEquals("USD", tracked.currency);
        assertEquals("admob", tracked.network);
    }
}
