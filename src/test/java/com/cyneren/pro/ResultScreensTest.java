/*
 * Walks the buttons of the success and failure screens after real connects through the test
 * backend. assertOpens clicks a button, requires exactly one started activity of the expected
 * class, and requires the button's own screen to be finishing, so each of these buttons both
 * navigates and closes its screen. Every further button is therefore tried on a fresh launch,
 * because the previous instance is already finishing.
 */
package com.cyneren.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import app.databinding.SuccessBinding;
import backend.BackendServer;
import com.cyneren.pro.activity.CheckIpTestActivity;
import com.cyneren.pro.activity.ConnectActivity;
import com.cyneren.pro.activity.MainActivity;
import com.cyneren.pro.activity.SpeedTestActivity;
import com.cyneren.pro.activity.VpnFailedActivity;
import com.cyneren.pro.activity.VpnSuccessActivity;
import com.cyneren.pro.activity.VpsLIstActivity;
import com.cyneren.pro.entity.EventBusData;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultScreensTest {
    private final AppDriver app = new AppDriver();

    @BeforeClass
    public static void backend() {
        AppDriver.startBackend();
    }

    private static void assertOpens(Class<? extends Activity> screen, View button) {
        List<Intent> starts = AppDriver.startsDuring(button::performClick, 0);
        assertEquals(1, starts.size());
        assertEquals(screen.getName(), starts.get(0).getComponent().getClassName());
        // The button's context must be its activity, otherwise the cast throws.
        assertTrue(((Activity) button.getContext()).isFinishing());
    }

    @Test // The node's name and flag, speed test, check IP, back to the Tools tab
    public void connectedScreen() {
        app.connectTo("GB London");
        // Events are recorded from here, before the success screen appears.
        List<Integer> events = AppDriver.recordEvents();
        VpnSuccessActivity success = app.runUntilScreen(VpnSuccessActivity.class, 15_000);
        SuccessBinding b = success.successBinding;
        assertEquals("GB London", b.nodeName.getText().toString());
        assertEquals("gb", success.getResources().getResourceEntryName(shadowOf(b.countryIcon.getDrawable()).getCreatedFromResId()));
        assertOpens(SpeedTestActivity.class, b.btnSpeedTest);
        // A new success screen is launched because the first one is finishing after the speed test
        // click.
        assertOpens(CheckIpTestActivity.class, app.launch(VpnSuccessActivity.class, new Intent()).successBinding.btnCheckIp);
        VpnSuccessActivity last = app.launch(VpnSuccessActivity.class, new Intent());
        last.successBinding.btnBack.performClick();
        assertTrue(app.runUntil(last::isFinishing, 5_000));
        assertNotNull(app.runUntilScreen(MainActivity.class, 500));
        // Back from the success screen must land on the Tools tab (currentPage 1).
        assertEquals(1, MainActivity.currentPage);
        assertFalse(events.contains(EventBusData.EVENT_APP_COME_HOME));
    }

    @Test // Retry connects again, server list, speed test, back
    public void failedScreen() {
        app.connectTo("US Dallas");
        VpnFailedActivity failed = app.runUntilScreen(VpnFailedActivity.class, 15_000);
        // The upload count is taken after the first failure, so the retry's own report can be seen
        // arriving.
        int uploads = BackendServer.received("upload").size();
        failed.failedBinding.btnRetry.performClick();
        assertTrue(failed.isFinishing());
        // Retry finishes the failure screen and starts connecting again within 200 ms.
        assertNotNull(app.runUntilScreen(ConnectActivity.class, 200));
        VpnFailedActivity again = app.runUntilScreen(VpnFailedActivity.class, 15_000);
        // A different failure instance shows that the retry went through a whole new attempt
        // against the same node.
        assertNotSame(failed, again);
        assertTrue(app.runUntil(() -> BackendServer.received("upload").size() > uploads, 5_000));
        again.failedBinding.btnServerList.performClick();
        // The server list opens and the failure screen finishes with it.
        assertNotNull(app.runUntilScreen(VpsLIstActivity.class, 5_000));
        assertTrue(again.isFinishing());
        assertOpens(SpeedTestActivity.class, app.launch(VpnFailedActivity.class, new Intent()).failedBinding.btnSpeedTest);
        VpnFailedActivity last = app.launch(VpnFailedActivity.class, new Intent());
        last.failedBinding.btnBack.performClick();
        // For back, the test only checks that the screen finishes.
        assertTrue(app.runUntil(last::isFinishing, 5_000));
    }
}
