/*
 * Covers the three exits of the connecting screen: a reachable node leads to the success screen,
 * an unreachable node to the failure screen, and a confirmed cancel to the disconnect screen. Each
 * test starts with AppDriver.connectTo and a node alias served by the backend, then waits for the
 * result screen. It then runs 11 s more and checks that the same screen instance is still on top,
 * which catches any later second navigation. The VpnConnectManager singleton's connectStatus is
 * read directly as the source of truth.
 */
package com.cyneren.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import app.dialog.MessageDialog;
import com.cyneren.pro.activity.ConnectActivity;
import com.cyneren.pro.activity.VpnDisconnectActivity;
import com.cyneren.pro.activity.VpnFailedActivity;
import com.cyneren.pro.activity.VpnSuccessActivity;
import com.cyneren.pro.common.VpnConnectManager;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ConnectScreenTest {
    private final AppDriver app = new AppDriver();
    private final VpnConnectManager vpn = VpnConnectManager.Companion.getInstance();

    @BeforeClass
    public static void backend() {
        AppDriver.startBackend();
    }

    @Test // A node that answers: connected, then the success screen, once
    public void reachableNodeGoesOnToSuccess() {
        assertNotNull(app.connectTo("US New York"));
        VpnSuccessActivity success = app.runUntilScreen(VpnSuccessActivity.class, 15_000);
        assertNotNull(success);
        assertEquals("STATUS_CONNECTED", vpn.connectStatus);
        // Running 11 s past the result gives any delayed follow-up navigation time to fire;
        // assertSame then shows that none did.
        app.run(11_000);
        assertSame(success, app.top());
    }

    @Test // A node that does not answer: the failure screen, once
    public void unreachableNodeGoesOnToFailure() {
        assertNotNull(app.connectTo("US Dallas"));
        VpnFailedActivity failed = app.runUntilScreen(VpnFailedActivity.class, 15_000);
        assertNotNull(failed);
        // A failed attempt must leave the manager disconnected rather than still connecting.
        assertEquals("STATUS_DISCONNECT", vpn.connectStatus);
        app.run(11_000);
        assertSame(failed, app.top());
    }

    @Test // Back is ignored; cancel asks, "Cancel" stays, "Disconnect" stops the VPN and opens the disconnect screen
    public void cancelDialogStopsAndGoesOn() {
        ConnectActivity connecting = app.connectTo("US New York");
        // A back press must not close the connecting screen; the isFinishing check after the
        // dialog confirms it is still open.
        connecting.onBackPressed();
        connecting.findViewById(R.id.iv_return).performClick();
        MessageDialog dialog = (MessageDialog) ShadowDialog.getLatestDialog();
        assertEquals("VPN is connecting, are you sure you want to cancel the connection?", dialog.messageView.getText().toString());
        // "Cancel" only dismisses the dialog and leaves the connection attempt running.
        dialog.cancelButton.performClick();
        assertFalse(dialog.isShowing());
        assertFalse(connecting.isFinishing());
        connecting.findViewById(R.id.iv_return).performClick();
        ((MessageDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
        // The status is already disconnected right after confirming, before the disconnect screen
        // is awaited.
        assertEquals("STATUS_DISCONNECT", vpn.connectStatus);
        VpnDisconnectActivity disconnected = app.runUntilScreen(VpnDisconnectActivity.class, 5_000);
        assertNotNull(disconnected);
        app.run(11_000);
        assertSame(disconnected, app.top());
        // The status is checked again after 11 s, so a connect that completed late cannot have
        // flipped it back to connected.
        assertEquals("STATUS_DISCONNECT", vpn.connectStatus);
    }
}
