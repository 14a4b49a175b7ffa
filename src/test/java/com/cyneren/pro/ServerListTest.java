/*
 * Robolectric tests of the node list screen, run against the backend that is started once per
 * class. Each test first waits for a ping round to finish, opens the main screen and then the list
 * through openListAfterPings. The tests then read rows from the list's adapter and tap them
 * through pick. Connection state is read straight from the shared VpnConnectManager instance in
 * the vpn field. Upload counts are taken before each pick, so that uploadedAlias reads the upload
 * that this connect caused and not an earlier one.
 */
package com.cyneren.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import app.dialog.MessageDialog;
import app.dialog.VpsNodeAdapter;
import backend.BackendServer;
import com.cyneren.pro.activity.ConnectActivity;
import com.cyneren.pro.activity.VpsLIstActivity;
import com.cyneren.pro.common.AppStateManager;
import com.cyneren.pro.common.VpnConnectManager;
import com.cyneren.pro.entity.EventBusData;
import com.cyneren.pro.entity.VpsNodeData.NodeDetail;
import java.util.ArrayList;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVpnService;

@RunWith(RobolectricTestRunner.class)
public class ServerListTest {
    private final AppDriver app = new AppDriver();
    /**
     * This is the same singleton the app uses, so currentNode and connectStatus show what the
     * screens did without any callback.
     */
    private final VpnConnectManager vpn = VpnConnectManager.Companion.getInstance();

    @BeforeClass
    public static void backend() {
        // Runs once before any test in the class, so every test in it talks to the same backend.
        AppDriver.startBackend();
    }

    @Test // One row per country (its fastest node) by ping; a pick connects; a pick while connected asks, then reconnects
    public void rowsByCountryAndPingAndPickConnectsThenReconnects() {
        VpsLIstActivity list = openListAfterPings();
        List<NodeDetail> rows = new ArrayList<>(adapter(list).getData());
        List<NodeDetail> nodes = AppStateManager.get().getNodeDetailList();
        // Data index 1 holds an item of type 1, not a node row. It is removed so that the checks
        // below see only country rows.
        assertEquals(1, rows.get(1).getItemType());
        rows.remove(1);
        // There is one row per distinct country. For example, nodes in US, US and GB give 2 rows.
        assertEquals(nodes.stream().map(NodeDetail::getCountryS).distinct().count(), rows.size());
        for (int i = 0; i < rows.size(); i++) {
            NodeDetail row = rows.get(i);
            // No node of the same country may have a lower ping, so each row is that country's
            // fastest node.
            assertTrue(nodes.stream().noneMatch(n -> n.getCountryS().equals(row.getCountryS()) && n.getPing() < row.getPing()));
            // Pings never decrease down the list. For example, 40, 40, 85 passes but 85, 40 fails.
            assertTrue(i == 0 || rows.get(i - 1).getPing() <= row.getPing());
        }

        // The current upload count becomes the index of the upload this connect will add.
        int uploads = BackendServer.received("upload").size();
        // Nothing is connected yet, so tapping the GB row connects directly and no dialog appears.
        NodeDetail london = pick(list, "GB");
        assertSame(london, vpn.currentNode);
        assertNotNull(app.runUntilScreen(ConnectActivity.class, 1_000));
        assertTrue(app.runUntil(() -> "STATUS_CONNECTED".equals(vpn.connectStatus), 20_000));
        assertEquals(london.getWebAlias(), uploadedAlias(uploads));

        list = app.launch(VpsLIstActivity.class, new Intent());
        String inUse = adapter(list).getSelectedNode().getServerIp();
        // Takes the first node row (type 0) whose server IP differs from the node in use, so that
        // the pick is a real switch.
        NodeDetail other = adapter(list).getData().stream().filter(n -> n.getItemType() == 0 && !n.getServerIp().equals(inUse)).findFirst().get();
        int reuploads = BackendServer.received("upload").size();
        pick(list, other.getCountryS());
        MessageDialog dialog = (MessageDialog) ShadowDialog.getLatestDialog();
        assertEquals("Switching node will reconnect the VPN, Are you sure?", dialog.messageView.getText().toString());
        // While the confirm dialog is open, the list stays on top; no connect screen has opened
        // yet.
        assertSame(list, app.top());
        dialog.confirmButton.performClick();
        assertSame(other, vpn.currentNode);
        assertNotNull(app.runUntilScreen(ConnectActivity.class, 1_000));
        assertEquals(other.getWebAlias(), uploadedAlias(reuploads));
    }

    @Test // The refresh button and a pull reload the list; the reload selects the fastest node under the ticked header
    public void refreshButtonAndPullReloadTheList() {
        // Starts this test with the VPN stopped.
        vpn.stopVpnService(RuntimeEnvironment.getApplication());
        VpsLIstActivity list = openListAfterPings();
        // Events are recorded only after the list is open, so the ping event waited for below is
        // the one the reload posts.
        List<Integer> events = AppDriver.recordEvents();
        int requests = BackendServer.received("vpsList").size();
        list.vpsBinding.refreshButton.performClick();
        assertTrue(list.isLoading());
        assertTrue(app.runUntil(() -> events.contains(EventBusData.EVENT_TO_PING_FINISH), 20_000));
        assertEquals(requests + 1, BackendServer.received("vpsList").size());
        // Gives the main looper 100 ms after the ping event, so that loading ends and the header
        // box is ticked before the checks.
        app.run(100);
        assertTrue(!list.isLoading() && ((CheckBox) list.findViewById(R.id.cb_choice)).isChecked());
        assertSame(adapter(list).getData().get(0), adapter(list).getSelectedNode());

        ViewGroup swipe = list.vpsBinding.swipeRefreshLayout;
        long t = SystemClock.uptimeMillis();
        // A pull gesture at x 100: down at y 10, moves to 60 and then 400, and lifts at 400. That
        // drags 390 px, which starts a refresh.
        for (int[] step : new int[][] {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 60}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, step[0], 100, step[1], 0));
        }
        assertTrue(list.isLoading());
        // The button reload made request +1, so this pull must make request +2.
        assertTrue(app.runUntil(() -> BackendServer.received("vpsList").size() == requests + 2, 20_000));
    }

    private VpsLIstActivity openListAfterPings() {
        // A null prepare result means the VPN permission counts as granted, so a pick connects
        // without a permission prompt.
        ShadowVpnService.setPrepareResult(null);
        List<Integer> events = AppDriver.recordEvents();
        // Waits up to 20 s for the first ping round before any screen is opened.
        assertTrue(app.runUntil(() -> events.contains(EventBusData.EVENT_TO_PING_FINISH), 20_000));
        app.startToMain();
        return app.launch(VpsLIstActivity.class, new Intent());
    }

    /** Waits for the server upload after a connection attempt; returns its node name. */
    private String uploadedAlias(int index) {
        assertTrue(app.runUntil(() -> BackendServer.received("upload").size() > index, 20_000));
        // Reads the node name the backend received, from serv_info.alissName of the upload at the
        // given index.
        return BackendServer.received("upload").get(index).getAsJsonObject("serv_info").get("alissName").getAsString();
    }

    private static VpsNodeAdapter adapter(VpsLIstActivity list) {
        return (VpsNodeAdapter) list.vpsBinding.vpsRecyclerView.getAdapter();
    }

    /** Taps the row of the given country; returns its node. */
    private static NodeDetail pick(VpsLIstActivity list, String country) {
        List<NodeDetail> rows = adapter(list).getData();
        for (int i = 0; i < rows.size(); i++) {
            if (country.equals(rows.get(i).getCountryS())) {
                // The recycler's child views run one ahead of the data rows, so row i is child
                // i+1. The row's view must be laid out, or getChildAt returns null.
                list.vpsBinding.vpsRecyclerView.getChildAt(i + 1).performClick();
                return rows.get(i);
            }
        }
        // Thrown when no row has the country, with the country code as the message.
        throw new AssertionError(country);
    }
}
