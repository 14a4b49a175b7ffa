package com.cyneren.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ProgressBar;
import app.ads.StartAdManager;
import app.tracking.SharedPrefs;
import com.cyneren.pro.activity.SplashActivity;
import com.cyneren.pro.entity.EventBusData;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The splash's tick rules, without the backend: each case stores its own config. */
@RunWith(RobolectricTestRunner.class)
public class SplashRulesTest {
    private static void config(int limit, boolean startOn, String startUnit, boolean firstOpenAd, String homeClass) {
        SharedPrefs.put("{\"adConfigList\":[{\"localAd\":\"start\",\"closeSwitch\":" + startOn
                + ",\"advInner\":[{\"ad_place\":\"" + startUnit + "\",\"adWeight\":10,\"adClass\":\"open\"}]},"
                + "{\"localAd\":\"home\",\"closeSwitch\":true,\"advInner\":[{\"ad_place\":\"h\",\"adWeight\":10,\"adClass\":\""
                + homeClass + "\"}]}],\"launchTimeMaxLimit\":" + limit + ",\"firstOpenShowStartAd\":" + firstOpenAd + "}",
                "iron_config");
    }

    /** Runs a splash with no cached start ad: "progress after tick 2, ms until it finishes, screen it opened[, ad]". */
    private static String launch(boolean firstOpen, boolean hot) {
        StartAdManager.instance = null;
        SharedPrefs.put(firstOpen, "is_first_open");
        List<Integer> events = AppDriver.recordEvents();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtra("top_activity", hot);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, intent).setup();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        looper.idleFor(Duration.ofMillis(1_500));
        int progress = splash.get().<ProgressBar>findViewById(R.id.progressbar).getProgress();
        long ms = 1_500;
        for (; ms < 12_000 && !splash.get().isFinishing(); ms += 500) {
            looper.idleFor(Duration.ofMillis(500));
        }
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        splash.pause().stop().destroy();
        return progress + "% " + ms + " " + (next == null ? "none" : next.getComponent().getClassName().replaceAll(".*\\.", ""))
                + (events.contains(EventBusData.EVENT_OPEN_AD_SHOW) ? " ad" : "");
    }

    // Rule: the tick limit is the config's launchTimeMaxLimit, 10 when 0, at least 3; the bar shows ticks / limit.
    @Test
    public void tickLimitFromConfig() {
        config(0, true, "", true, "ban");
        assertEquals("20% 9500 MainActivity", launch(false, false));
        config(2, true, "", true, "ban");
        assertEquals("66% 2500 MainActivity", launch(false, false));
        config(4, true, "", true, "ban");
        assertEquals("50% 3500 MainActivity", launch(false, false));
    }

    // Rule: a cold start stops waiting at tick 3 when no ad may come, waits for the ad when one is required, else shows it at the limit.
    @Test
    public void coldStartWaitRules() {
        config(10, false, "", true, "ban");
        assertEquals("20% 2500 MainActivity", launch(false, false));
        config(10, true, "standin/start-open", false, "nav");
        assertEquals("20% 2500 PolicyActivity", launch(true, false));
        config(10, true, "standin/start-open", true, "ban");
        assertEquals("20% 3000 PolicyActivity ad", launch(true, false));
        config(10, true, "standin/start-open", true, "nav");
        assertEquals("20% 10000 PolicyActivity ad", launch(true, false));
    }

    // Rule: a hot start shows a ready ad or leaves at tick 3, and never opens the main screen.
    @Test
    public void hotStartLeavesWithoutMainScreen() {
        config(10, true, "standin/start-open", true, "ban");
        assertEquals("20% 3000 none ad", launch(false, true));
        config(10, true, "", true, "ban");
        assertEquals("20% 2500 none", launch(false, true));
    }

    // Rule: a splash destroyed while it ticks (a configuration change) opens no screen later.
    @Test
    public void destroyedSplashTicksNoMore() {
        config(10, false, "", true, "ban");
        StartAdManager.instance = null;
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_000));
        splash.pause().stop().destroy();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(12_000));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
