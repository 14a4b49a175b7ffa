/*
 * Checks the ad rules read from the stored config's adConfigList: which unit each slot loads, that
 * a switched-off slot loads and shows nothing, that an empty unit list does not block a later
 * load, and that a home ad offered to a finishing screen is replaced. Each case drives the app
 * through AppDriver, then rewrites the stored slots and calls the ad managers directly.
 */
package com.cyneren.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import app.ads.AdBannerHelper;
import app.ads.AdManager;
import app.ads.CachedNativeAd;
import app.ads.ConnectionTracker;
import app.ads.HomeNativeAdManager;
import app.ads.StartAdManager;
import app.tracking.SharedPrefs;
import com.cyneren.pro.activity.MainActivity;
import com.cyneren.pro.activity.VpnSuccessActivity;
import com.cyneren.pro.common.VpnConnectManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVpnService;

@RunWith(RobolectricTestRunner.class)
public class AdRulesTest {
    @BeforeClass
    public static void backend() {
        AppDriver.startBackend();
    }

    /**
     * Builds one slot as JSON text, with the units joined into advInner. For example,
     * slot("start", true) gives {"localAd":"start","closeSwitch":true,"advInner":[]}.
     */
    private static String slot(String place, boolean on, String... units) {
        return "{\"localAd\":\"" + place + "\",\"closeSwitch\":" + on + ",\"advInner\":[" + String.join(",", units) + "]}";
    }

    /**
     * One unit with its id, weight and class (open, int, nav or ban here), and closeSize fixed at
     * 0.
     */
    private static String unit(String id, int weight, String adClass) {
        return "{\"ad_place\":\"" + id + "\",\"adWeight\":" + weight + ",\"adClass\":\"" + adClass + "\",\"closeSize\":0}";
    }

    /** Each case starts with no ad cached and the VPN down. */
    @Before
    public void noAdCached() {
        StartAdManager.instance = null;
        AdManager.instance = null;
        HomeNativeAdManager.instance = null;
        VpnConnectManager.Companion.getInstance().connectStatus = "STATUS_DISCONNECT";
    }

    private static void storeSlots(String... slots) {
        // Parses the config text that startup stored under iron_config, so runUntilStartupStored
        // must have run first. It replaces adConfigList with the given slots and writes the config
        // back.
        JsonObject config = JsonParser.parseString((String) SharedPrefs.get("", "iron_config")).getAsJsonObject();
        config.add("adConfigList", JsonParser.parseString("[" + String.join(",", slots) + "]"));
        SharedPrefs.put(config.toString(), "iron_config");
    }

    /** Rule: each slot tries its units by weight, highest first, past a failing one; a slot switched off loads nothing. */
    @Test
    public void weightsOrderLoadsAndSwitchesStopThem() {
        AppDriver app = new AppDriver();
        // A null prepare result makes VpnService.prepare report permission granted, so the VPN
        // permission screen is never asked for.
        ShadowVpnService.setPrepareResult(null);
        assertTrue(app.runUntilStartupStored());
        // By weight the start units run empty id (20), rule/start-open (9), rule/start-int (3).
        // The assertion below expects rule/start-open, so the empty-id unit is passed over as
        // failing and the open unit is loaded before the int one.
        String start = slot("start", true, unit("", 20, "open"), unit("rule/start-int", 3, "int"), unit("rule/start-open", 9, "open"));
        String finishOff = slot("finish", false, unit("rule/finish-int", 10, "int"));
        String reportOff = slot("report", false, unit("rule/report-nav", 10, "nav"));
        storeSlots(start, finishOff, reportOff, slot("home", true, unit("rule/home-ban-low", 4, "ban"), unit("rule/home-ban-high", 8, "ban")));
        MainActivity main = app.startToMain();
        app.run(500);

        assertEquals("rule/start-open", StartAdManager.getInstance().cachedStartAd.adObject.a());
        assertNull(StartAdManager.getInstance().cachedOpenAd);
        FrameLayout banner = main.getVpfFragment().getView().findViewById(R.id.ad_view);
        TextView placeholder = (TextView) ((ViewGroup) banner.getChildAt(0)).getChildAt(0);
        // The home banners weigh 4 and 8, and the placeholder must name the unit of weight 8.
        assertEquals("Placeholder banner of unit rule/home-ban-high", placeholder.getText().toString());
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertFalse(ConnectionTracker.getInstance().isAdReady());

        // With home switched off, showing the banner again must hide the view instead of keeping
        // the banner from before.
        storeSlots(start, finishOff, reportOff, slot("home", false, unit("rule/home-ban-high", 8, "ban")));
        AdBannerHelper.getInstance().showBanner(main, banner);
        assertEquals(View.INVISIBLE, banner.getVisibility());

        main.findViewById(R.id.start_anim).performClick();
        // With finish and report off, connecting still reaches the success screen, but no finish
        // interstitial gets cached.
        assertNotNull(app.runUntilScreen(VpnSuccessActivity.class, 30_000));
        assertEquals("STATUS_CONNECTED", VpnConnectManager.Companion.getInstance().connectStatus);
        assertNull(AdManager.getInstance().cachedAd);
        assertFalse(ConnectionTracker.getInstance().isAdReady());
    }

    private static void loadStartFinishAndHome(Context context) {
        StartAdManager.getInstance().loadStartAd(context);
        AdManager.getInstance().preload(context);
        HomeNativeAdManager.getInstance().loadHomeAd(context);
    }

    /** Rule: a round that finds its slot's list empty ends, so a load once units are there runs; a home ad offered to a finishing screen is dropped for a new one. */
    @Test
    public void emptyListsEndTheRoundAndFinishingScreensDropTheHomeAd() {
        AppDriver app = new AppDriver();
        assertTrue(app.runUntilStartupStored());
        VpnConnectManager.Companion.getInstance().connectStatus = "STATUS_CONNECTED";
        Context context = RuntimeEnvironment.getApplication();
        // First round: each slot's unit list is empty, and the status is set to connected before
        // loading.
        storeSlots(slot("start", true), slot("finish", true), slot("home", true));
        loadStartFinishAndHome(context);
        storeSlots(slot("start", true, unit("rule/start-open", 9, "open")), slot("finish", true, unit("rule/finish-int", 5, "int")),
                slot("home", true, unit("rule/home-nav", 5, "nav")));
        // Second round, one unit per slot. The readiness checks below show that the empty first
        // round did not keep these loads from running.
        loadStartFinishAndHome(context);
        app.run(500);
        assertTrue(StartAdManager.getInstance().isStartAdReady());
        assertTrue(AdManager.getInstance().isAdAvailable());
        HomeNativeAdManager home = HomeNativeAdManager.getInstance();
        CachedNativeAd first = home.cachedAd;
        assertTrue(home.isAdReady());

        Activity finishing = Robolectric.buildActivity(Activity.class).setup().get();
        finishing.finish();
        assertFalse(home.showInLayout(true, finishing, new FrameLayout(finishing), 1));
        Activity live = Robolectric.buildActivity(Activity.class).setup().get();
        // The live screen also gets false, yet after the looper runs a different ad is cached and
        // ready.
        assertFalse(home.showInLayout(true, live, new FrameLayout(live), 1));
        app.run(500);
        assertTrue(home.isAdReady());
        assertNotSame(first, home.cachedAd);
    }
}
