/*
 * Robolectric test that runs the speed test from the Tools tab through the start, test and result
 * screens. It feeds byte counts through ShadowTrafficStats and checks the speed texts that the
 * screens derive from them.
 */
package com.cyneren.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.cyneren.pro.activity.SpeedResultActivity;
import com.cyneren.pro.activity.SpeedStartActivity;
import com.cyneren.pro.activity.SpeedTestActivity;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTrafficStats;

@RunWith(RobolectricTestRunner.class)
public class SpeedTestTest {
    @BeforeClass
    public static void backend() {
        AppDriver.startBackend();
    }

    @Test // Tools tab → start screen → test screen samples the traffic five times → result shows the mean up/down speeds
    public void speedTestShowsUploadAndDownloadSpeeds() {
        AppDriver app = new AppDriver();
        // Baseline counters, so that the first sample measures only the bytes added below.
        ShadowTrafficStats.setTotalTxBytes(1000);
        ShadowTrafficStats.setTotalRxBytes(1000);
        app.openToolsTab().speedLayoutAnim.performClick();
        SpeedStartActivity start = app.runUntilScreen(SpeedStartActivity.class, 1_000);
        start.binding.tvStart.performClick();
        SpeedTestActivity test = app.runUntilScreen(SpeedTestActivity.class, 1_000);
        assertTrue(start.isFinishing());
        // Adds 10 KiB sent and 5 MiB received in the first second, which the test screen shows as
        // 10.00KB/s and 5.00MB/s.
        ShadowTrafficStats.setTotalTxBytes(1000 + 10 * 1024);
        ShadowTrafficStats.setTotalRxBytes(1000 + 5 * 1024 * 1024);
        app.run(1_000);
        assertEquals("10.00KB/s", test.getActivitySpeedTestBinding().uploadValue.getText().toString());
        assertEquals("5.00MB/s", test.getActivitySpeedTestBinding().downValue.getText().toString());

        SpeedResultActivity result = app.runUntilScreen(SpeedResultActivity.class, 6_000);
        assertNotNull(result);
        assertEquals(5, test.getCounter());
        // The counters do not change after the first second, so five samples average to 10 KB / 5
        // = 2.00KB/s up and 5 MB / 5 = 1.00MB/s down.
        assertEquals("2.00KB/s", ((TextView) result.findViewById(R.id.upload_value)).getText().toString());
        assertEquals("1.00MB/s", ((TextView) result.findViewById(R.id.down_value)).getText().toString());
        app.run(500);
        // The test screen closes within 500 ms after the result opens.
        assertTrue(test.isFinishing());
    }
}
