/*
 * Drives the main screen's VPN tab end to end under Robolectric, against a backend started once
 * for the class. The test waits for the node list, opens the main activity, and then runs these
 * steps in order: the first-run guide, a connect, a disconnect confirmation, the rate dialog and
 * the server list. Each step relies on state left by the one before it, such as the current node,
 * the connection status and the guide-shown preference. The steps therefore can't be reordered or
 * split into separate tests unless that state is rebuilt first.
 */
package com.cyneren.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import app.databinding.MainTabsBindingBase;
import app.databinding.NodeGuideBindingBase;
import app.dialog.IconDialog;
import app.dialog.RateDialog;
import app.tracking.SharedPrefs;
import com.cyneren.pro.activity.ConnectActivity;
import com.cyneren.pro.activity.MainActivity;
import com.cyneren.pro.activity.VpsLIstActivity;
import com.cyneren.pro.common.AppStateManager;
import com.cyneren.pro.common.VpnConnectManager;
import com.cyneren.pro.entity.EventBusData;
import com.cyneren.pro.entity.VpsNodeData;
import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVpnService;

@RunWith(RobolectricTestRunner.class)
public class VpnTabTest {
    @BeforeClass
    public static void backend() {
        // Runs once before any test method, so every AppDriver in this class talks to the same
        // backend.
        AppDriver.startBackend();
    }

    @Test // Node shown, guide overlay, connect, disconnect dialog, rate dialog, server list
    public void vpnTabConnectsAndDisconnects() {
        // A null prepare result makes the shadowed VpnService.prepare report that no permission
        // screen is needed, so the connect step goes straight on.
        ShadowVpnService.setPrepareResult(null);
        AppDriver app = new AppDriver();
        // Waits up to 20,000 ms of app time for the backend's node list. If the main screen opened
        // earlier, the tab would have no node to show.
        assertTrue(app.runUntil(() -> !AppStateManager.get().getNodeDetailList().isEmpty(), 20_000));
        MainActivity main = app.startToMain();
        // The fragment's binding is read back from the view tag that data binding stores under
        // R.id.dataBinding.
        NodeGuideBindingBase tab = (NodeGuideBindingBase) main.vpfFragment.getView().getTag(R.id.dataBinding);
        VpnConnectManager vpn = VpnConnectManager.Companion.getInstance();
        VpsNodeData.NodeDetail node = vpn.currentNode;
        // With nothing chosen yet, the default node is the first node of the first group.
        assertSame(vpn.getNodeGroups().get(0).getNodeList().get(0), node);
        assertEquals(node.getWebAlias(), tab.nodeNameLabel.getText().toString());
        // The flag drawable's resource entry name must equal the node's country in lower case, for
        // example "US" gives "us".
        assertEquals(node.getCountryS().toLowerCase(), main.getResources()
                .getResourceEntryName(shadowOf(tab.nodeIcon.getDrawable()).getCreatedFromResId()));
        assertEquals(View.VISIBLE, tab.bgGuide.getVisibility());
        assertEquals(View.VISIBLE, tab.closeIcon.getVisibility());

        // When several nodes share the alias, the last match wins. When none matches, currentNode
        // stays the first node picked above.
        for (VpsNodeData.NodeDetail n : AppStateManager.get().getNodeDetailList()) {
            if (n.getWebAlias().equals("US New York")) vpn.currentNode = n;
        }
        // One click does three things: it starts ConnectActivity, hides the guide overlay and
        // stores HAS_SHOW_GUIDE as true.
        tab.startAnim.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ConnectActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(View.GONE, tab.bgGuide.getVisibility());
        assertTrue((Boolean) SharedPrefs.get(false, "HAS_SHOW_GUIDE"));
        assertTrue(app.runUntil(() -> "Connected".contentEquals(tab.connectStatusLabel.getText()), 20_000));
        // The main tabs layout, the first child of the content root, has its own guide overlay,
        // and that overlay must also be hidden after the connect.
        assertEquals(View.GONE, ((MainTabsBindingBase) ((ViewGroup) main.findViewById(android.R.id.content))
                .getChildAt(0).getTag(R.id.dataBinding)).bgGuide.getVisibility());
        assertEquals(View.VISIBLE, tab.connectedIcon.getVisibility());

        EventBus.getDefault().post(new EventBusData(EventBusData.EVENT_APP_COME_HOME, null)); // as going Home does: the tab stops listening
        tab.connectedIcon.performClick();
        // The dialog is taken as ShadowDialog's most recently shown one, so no other dialog may
        // appear between the click and this line.
        IconDialog disconnect = (IconDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to disconnect the VPN?", disconnect.messageView.getText().toString());
        disconnect.confirmButton.performClick();
        // Runs 200 ms so that the dismissal and the status change queued on the looper take effect
        // before the checks.
        app.run(200);
        assertFalse(disconnect.isShowing());
        assertEquals("STATUS_DISCONNECT", vpn.connectStatus);
        assertEquals("Tap to connect", tab.connectStatusLabel.getText().toString());
        assertEquals(View.VISIBLE, tab.startAnim.getVisibility());

        tab.rateIcon.performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate instanceof RateDialog && rate.isShowing());
        ((RateDialog) rate).firstStar.performClick();
        app.run(1_000);
        assertFalse(rate.isShowing());

        tab.nodeLayout.performClick();
        // runUntilScreen returns null if VpsLIstActivity hasn't started within 2,000 ms.
        assertNotNull(app.runUntilScreen(VpsLIstActivity.class, 2_000));
    }
}
