package com.cyneren.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import app.ads.AdBannerHelper;
import app.ads.AdManager;
import app.ads.ConnectionTracker;
import app.ads.StartAdManager;
import app.tracking.SharedPrefs;
import com.cyneren.pro.activity.MainActivity;
import com.cyneren.pro.activity.VpnSuccessActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVpnService;

@RunWith(RobolectricTestRunner.class)
public class AdRulesTest {
    @BeforeClass
    public static void backend() {
        AppDriver.startBackend();
    }

    private static String slot(String place, boolean on, String... units) {
        return "{\"localAd\":\"" + place + "\",\"closeSwitch\":" + on + ",\"advInner\":[" + String.join(",", units) + "]}";
    }

    private static String unit(String id, int weight, String adClass) {
        return "{\"ad_place\":\"" + id + "\",\"adWeight\":" + weight + ",\"adClass\":\"" + adClass + "\",\"closeSize\":0}";
    }

    private static void storeSlots(String... slots) {
        JsonObject config = JsonParser.parseString((String) SharedPrefs.get("", "iron_config")).getAsJsonObject();
        config.add("adConfigList", JsonParser.parseString("[" + String.join(",", slots) + "]"));
        SharedPrefs.put(config.toString(), "iron_config");
    }

    /** Rule: each slot tries its units by weight, highest first, past a failing one; a slot switched off loads nothing. */
    @Test
    public void weightsOrderLoadsAndSwitchesStopThem() {
        AppDriver app = new AppDriver();
        ShadowVpnService.setPrepareResult(null);
        assertTrue(app.runUntilStartupStored());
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
        assertEquals("Placeholder banner of unit rule/home-ban-high", placeholder.getText().toString());
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertFalse(ConnectionTracker.getInstance().isAdReady());

        storeSlots(start, finishOff, reportOff, slot("home", false, unit("rule/home-ban-high", 8, "ban")));
        AdBannerHelper.getInstance().showBanner(main, banner);
        assertEquals(View.INVISIBLE, banner.getVisibility());

        main.findViewById(R.id.start_anim).performClick();
        assertNotNull(app.runUntilScreen(VpnSuccessActivity.class, 30_000));
        assertEquals("STATUS_CONNECTED", com.cyneren.pro.common.VpnConnectManager.Companion.getInstance().connectStatus);
        assertNull(AdManager.getInstance().cachedAd);
        assertFalse(ConnectionTracker.getInstance().isAdReady());
    }
}
