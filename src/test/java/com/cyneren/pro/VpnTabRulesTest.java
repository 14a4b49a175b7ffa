/*
 * Robolectric tests of the rules the VPN tab's connect button applies before it connects: a SIM
 * country of cn, no network, and the VPN permission prompt. vpnTab builds the app, opens the main
 * screen and stores the driver, the main activity and the current connect status in fields. Each
 * test then checks that a refused case leaves that status unchanged and starts no screen.
 */
package com.cyneren.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.view.View;
import app.databinding.NodeGuideBindingBase;
import app.dialog.IconDialog;
import com.cyneren.pro.activity.ConnectActivity;
import com.cyneren.pro.activity.MainActivity;
import com.cyneren.pro.common.AppStateManager;
import com.cyneren.pro.common.VpnConnectManager;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

@RunWith(RobolectricTestRunner.class)
public class VpnTabRulesTest {
    private AppDriver app;
    private MainActivity main;
    /**
     * The status when the tab opens. A refused connect must leave it unchanged.
     */
    private String status;

    @BeforeClass
    public static void backend() {
        AppDriver.startBackend();
    }

    private NodeGuideBindingBase vpnTab() {
        app = new AppDriver();
        // Waits for the node list, so that the connect button has a node to use.
        assertTrue(app.runUntil(() -> !AppStateManager.get().getNodeDetailList().isEmpty(), 20_000));
        main = app.startToMain();
        status = VpnConnectManager.Companion.getInstance().connectStatus;
        return (NodeGuideBindingBase) main.vpfFragment.getView().getTag(R.id.dataBinding);
    }

    private static ShadowApplication started() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    @Test // Rule: in China (SIM country cn) connect shows the suspension notice instead of connecting
    public void chinaGetsNoticeNotConnection() {
        ShadowVpnService.setPrepareResult(null);
        NodeGuideBindingBase tab = vpnTab();
        // Sets the SIM country to cn after the main screen opens, so that only the button's check
        // sees it.
        shadowOf((TelephonyManager) main.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("cn");
        tab.startAnim.performClick();
        IconDialog notice = (IconDialog) ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing() && notice.messageView.getText().toString().contains("mainland China"));
        // The notice has only an OK button; cancel is hidden.
        assertEquals(View.GONE, notice.cancelButton.getVisibility());
        assertEquals("OK", notice.confirmButton.getText().toString());
        // peekNextStartedActivity leaves the queue unchanged, and no screen was started.
        assertNull(started().peekNextStartedActivity());
        assertEquals(View.VISIBLE, tab.bgGuide.getVisibility());
        assertEquals(status, VpnConnectManager.Companion.getInstance().connectStatus);
    }

    @Test // Rule: with no connected network, connect shows a toast and does not connect
    public void noNetworkToastNoConnection() {
        ShadowVpnService.setPrepareResult(null);
        NodeGuideBindingBase tab = vpnTab();
        ShadowConnectivityManager network = shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE));
        network.setActiveNetworkInfo(null);
        // Clears the active network and marks mobile as disconnected, so that no connected network
        // is found.
        network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
        tab.startAnim.performClick();
        assertEquals("Please check if the network is connected", ShadowToast.getTextOfLatestToast());
        assertNull(started().peekNextStartedActivity());
        assertEquals(status, VpnConnectManager.Companion.getInstance().connectStatus);
    }

    @Test // Rule: VPN permission asked; refused does not connect, granted connects and opens the connecting screen
    public void vpnPermissionResult() {
        Intent permission = new Intent("android.net.vpn.PREPARE");
        // A non-null prepare result means the permission is missing, so connecting starts this
        // intent for a result.
        ShadowVpnService.setPrepareResult(permission);
        NodeGuideBindingBase tab = vpnTab();
        tab.startAnim.performClick();
        ShadowActivity shadowMain = shadowOf(main);
        ShadowActivity.IntentForResult asked = shadowMain.getNextStartedActivityForResult();
        assertEquals("android.net.vpn.PREPARE", asked.intent.getAction());
        // The permission is requested with request code 0.
        assertEquals(0, asked.requestCode);
        app.run(200);
        assertEquals(status, VpnConnectManager.Companion.getInstance().connectStatus);

        // A cancelled permission result shows a toast and does not connect.
        shadowMain.receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        assertEquals("Permission Deny !!", ShadowToast.getTextOfLatestToast());
        assertNull(started().peekNextStartedActivity());
        assertEquals(status, VpnConnectManager.Companion.getInstance().connectStatus);

        // Clears the prepare result first, so that after RESULT_OK the permission counts as
        // granted and the connect goes on.
        ShadowVpnService.setPrepareResult(null);
        shadowMain.receiveResult(asked.intent, Activity.RESULT_OK, null);
        assertEquals(ConnectActivity.class.getName(), started().getNextStartedActivity().getComponent().getClassName());
        VpnConnectManager vpn = VpnConnectManager.Companion.getInstance();
        // The connect screen opened; the wait ends once the status leaves STATUS_CONNECTING.
        assertTrue(app.runUntil(() -> !vpn.connectStatus.equals("STATUS_CONNECTING"), 20_000));
    }
}
