/*
 * Robolectric test of a cold start from the launcher intent: the splash fills its progress bar,
 * shows the start ad from the backend's config and then opens the main screen.
 */
package com.cyneren.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ProgressBar;
import app.tracking.SharedPrefs;
import com.cyneren.pro.activity.MainActivity;
import com.cyneren.pro.activity.SplashActivity;
import com.cyneren.pro.entity.EventBusData;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @BeforeClass
    public static void backend() {
        AppDriver.startBackend();
    }

    // A cold start fills the bar, shows the start ad of the backend's config and opens the main screen when it closes.
    @Test
    public void coldStartShowsStartAdThenMainScreen() {
        AppDriver app = new AppDriver();
        // Waits until the app has stored its startup data from the backend, so the splash reads
        // the backend's ad config.
        assertTrue(app.runUntilStartupStored());
        // Marks the app as opened before, so that the splash goes to the main screen.
        SharedPrefs.put(false, "is_first_open");
        List<Integer> events = AppDriver.recordEvents();
        SplashActivity splash = app.launch(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        ProgressBar bar = splash.findViewById(R.id.progressbar);
        app.run(1_600);
        // After 1.6 s the bar shows 20%.
        assertEquals(20, bar.getProgress());
        assertNotNull(app.runUntilScreen(MainActivity.class, 15_000));
        assertTrue(splash.isFinishing());
        // The open-ad show event must come before the open-ad finish event, and both must have
        // been posted.
        assertTrue(events.indexOf(EventBusData.EVENT_OPEN_AD_SHOW) >= 0
                && events.indexOf(EventBusData.EVENT_OPEN_AD_SHOW) < events.indexOf(EventBusData.EVENT_OPEN_AD_FINISH));
    }
}
