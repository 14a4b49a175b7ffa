/*
 * Robolectric test of the Adjust tracking during startup, the start ad and a connection. Events,
 * revenues and the resume flag are read straight from the fields of Adjust. The install referrer
 * event is counted before and after a second referrer connection, to check that it is tracked only
 * once.
 */
package com.cyneren.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.tracking.InstallReferrerReceiver;
import app.tracking.SharedPrefs;
import backend.BackendServer;
import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.adjust.sdk.AdjustEvent;
import com.android.installreferrer.api.InstallReferrerClient;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TrackingTest {
    @BeforeClass
    public static void backend() {
        AppDriver.startBackend();
    }

    private static List<AdjustEvent> events(String token) {
        // Filters the recorded events by token while holding the Adjust class lock.
        synchronized (Adjust.class) {
            return Adjust.events.stream().filter(e -> token.equals(e.eventToken)).collect(Collectors.toList());
        }
    }

    // The install referrer is tracked once; the start ad's load is tracked; the screens hand resume to Adjust; no revenue while disconnected, an ad shown while connected reports its revenue.
    @Test
    public void adjustEventsAndReferrerOnce() {
        AppDriver app = new AppDriver();
        assertTrue(app.runUntilStartupStored());
        // Startup tracks the referrer event exactly once, with an empty ironFBinstallproxy
        // parameter, and stores the sp_referrer_trace flag.
        assertEquals(1, events("dujfn8").size());
        assertEquals("", events("dujfn8").get(0).callbackParameters.get("ironFBinstallproxy"));
        assertTrue((Boolean) SharedPrefs.get(false, "sp_referrer_trace"));
        InstallReferrerClient client = InstallReferrerClient.newBuilder(RuntimeEnvironment.getApplication()).build();
        // A second referrer connection after the flag is set must add no event, as the count below
        // checks.
        client.startConnection(new InstallReferrerReceiver(client));
        app.run(100);
        assertEquals(1, events("dujfn8").size());

        assertNotNull(app.startToMain());
        // Showing the start ad tracks two events: one with the ad unit and site start, and one
        // with the unit and the network as ironRevenue.
        AdjustEvent unit = events("za2r94").get(0);
        assertEquals("standin/start-open", unit.callbackParameters.get("unit_ad_param_xyz"));
        assertEquals("start", unit.callbackParameters.get("ironSite"));
        AdjustEvent loaded = events("wkgaos").get(0);
        assertEquals("standin/start-open", loaded.callbackParameters.get("ironUnit"));
        assertEquals("admob", loaded.callbackParameters.get("ironRevenue"));
        assertTrue(Adjust.resumed);
        // While the VPN is disconnected, no ad revenue reaches Adjust and no adPaid request
        // reaches the backend.
        assertTrue(Adjust.adRevenues.isEmpty());
        assertTrue(BackendServer.received("adPaid").isEmpty());

        assertNotNull(app.connectTo("US New York"));
        // After connecting to US New York, the finish ad reports 0.001 USD from the admob network
        // for unit standin/finish-int.
        assertTrue(app.runUntil(() -> !Adjust.adRevenues.isEmpty(), 30_000));
        AdjustAdRevenue revenue = Adjust.adRevenues.get(0);
        assertEquals("admob_sdk", revenue.source);
        assertEquals(0.001, revenue.revenue, 1e-9);
        assertEquals("USD", revenue.currency);
        assertEquals("admob", revenue.network);
        assertEquals("finish", revenue.placement);
        assertEquals("standin/finish-int", revenue.unit);
    }
}
