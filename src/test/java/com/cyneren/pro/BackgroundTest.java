/*
 * Checks a trip to the background. The test pauses and stops the main screen itself, which must
 * post the come-home event and clear the foreground flag. Resuming it must start SplashActivity
 * marked as a return, and the splash then shows the start ad and finishes back to the same main
 * screen.
 */
package com.cyneren.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.cyneren.pro.activity.MainActivity;
import com.cyneren.pro.activity.SplashActivity;
import com.cyneren.pro.common.IronApplication;
import com.cyneren.pro.entity.EventBusData;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {
    @BeforeClass
    public static void backend() {
        AppDriver.startBackend();
    }

    // Going to the background posts 104; coming back relaunches the splash as a hot start, which shows the start ad and returns to the main screen left.
    @Test
    public void returnFromBackgroundRelaunchesSplash() {
        AppDriver app = new AppDriver();
        assertTrue(app.runUntilStartupStored());
        assertNotNull(app.startToMain());
        ActivityController<? extends Activity> main = app.current;
        // Recording starts just before the pause, so only events of the trip out and back are
        // seen.
        List<Integer> events = AppDriver.recordEvents();
        main.pause().stop();
        assertTrue(events.contains(EventBusData.EVENT_APP_COME_HOME));
        assertFalse(IronApplication.isInForeground);

        main.restart().resume();
        // peekNextStartedActivity leaves the intent queued, so AppDriver can still follow it to
        // the splash.
        Intent relaunch = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), relaunch.getComponent().getClassName());
        assertTrue(relaunch.getBooleanExtra("top_activity", false));
        SplashActivity splash = app.runUntilScreen(SplashActivity.class, 1_000);
        assertTrue(app.runUntil(splash::isFinishing, 15_000));
        // assertSame requires the main screen left earlier, brought back from AppDriver's stack
        // rather than built anew.
        assertSame(main.get(), app.runUntilScreen(MainActivity.class, 500));
        assertTrue(events.indexOf(EventBusData.EVENT_OPEN_AD_SHOW) >= 0
                && events.indexOf(EventBusData.EVENT_OPEN_AD_SHOW) < events.indexOf(EventBusData.EVENT_OPEN_AD_FINISH));
    }
}
