/*
 * Drives the check-IP flow end to end under Robolectric against a test backend started once for
 * the class. It waits for the app's own location, opens the check screen from the Tools tab and
 * checks the three views: IP text, ISP text and flag drawable. It then connects the VPN to a GB
 * node and opens the screen again, expecting the same views to show that node's fields. The second
 * half therefore depends on the connection reaching the connected status.
 */
package com.cyneren.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import app.databinding.ActivityCheckIpBinding;
import com.cyneren.pro.activity.CheckIpActivity;
import com.cyneren.pro.activity.CheckIpTestActivity;
import com.cyneren.pro.common.AppStateManager;
import com.cyneren.pro.common.VpnConnectManager;
import com.cyneren.pro.entity.VpsNodeData.NodeDetail;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVpnService;

@RunWith(RobolectricTestRunner.class)
public class CheckIpTest {
    @BeforeClass
    public static void backend() {
        AppDriver.startBackend();
    }

    @Test // Tools tab → loading screen → IP, ISP and flag of the own location; when connected, of the node
    public void showsOwnLocationThenTheConnectedNode() {
        AppDriver app = new AppDriver();
        // The location must be known before the check screen is opened; the wait allows up to 20 s
        // of driven time.
        assertTrue(app.runUntil(() -> AppStateManager.get().location != null, 20_000));
        app.openToolsTab().checkLayoutAnim.performClick();
        // The loading screen must appear within 1 s, and the check screen itself within a further
        // 6 s.
        assertNotNull(app.runUntilScreen(CheckIpTestActivity.class, 1_000));
        CheckIpActivity check = app.runUntilScreen(CheckIpActivity.class, 6_000);
        ActivityCheckIpBinding view = check.activityCheckIpBinding;
        assertEquals("203.0.113.7", view.ipTextview.getText().toString());
        assertEquals("United States", view.ispTextview.getText().toString());
        // The flag is compared by the resource id that the Robolectric drawable shadow records,
        // not by pixels.
        assertEquals(R.drawable.us, shadowOf(view.flagImageview.getDrawable()).getCreatedFromResId());

        VpnConnectManager vpn = VpnConnectManager.Companion.getInstance();
        // get() fails the test if the node list holds no node with country code GB.
        NodeDetail london = AppStateManager.get().getNodeDetailList().stream().filter(n -> n.getCountryS().equals("GB")).findFirst().get();
        vpn.currentNode = london;
        // A null prepare result makes the shadowed VpnService report permission as already
        // granted, so startConnect needs no consent step.
        ShadowVpnService.setPrepareResult(null);
        vpn.startConnect(AppStateManager.Companion.getTacticsConnections(), check);
        assertTrue(app.runUntil(() -> "STATUS_CONNECTED".equals(vpn.connectStatus), 20_000));
        // A fresh launch is used so the screen reads its values after the connection is up.
        view = app.launch(CheckIpActivity.class, new Intent()).activityCheckIpBinding;
        assertEquals(london.getServerIp(), view.ipTextview.getText().toString());
        assertEquals(london.getClusterName(), view.ispTextview.getText().toString());
        assertEquals(R.drawable.gb, shadowOf(view.flagImageview.getDrawable()).getCreatedFromResId());
    }
}
