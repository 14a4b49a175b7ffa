/*
 * Checks how VpnConnectManager.startConnect works through a plan of connection tactics: tried in
 * order until one connects, cut by the configured time limit, and dropped when a stop arrives
 * mid-plan. A status listener records every non-running status with a wall-clock stamp, so tests
 * can wait for the first final result and measure how long the plan took. The "silent" node points
 * at a loopback server socket whose backlog is filled beforehand and which never accepts, so
 * further connects to it are left waiting until their timeout. The manager's uploadServer report
 * holds one entry per attempt, with its join status, plus the link protocol used.
 */
package com.cyneren.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import app.tracking.SharedPrefs;
import com.cyneren.pro.common.AppStateManager;
import com.cyneren.pro.common.VpnConnectManager;
import com.cyneren.pro.entity.ConfigData;
import com.cyneren.pro.entity.UploadServerData;
import com.cyneren.pro.entity.VpsNodeData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVpnService;

@RunWith(RobolectricTestRunner.class)
public class ConnectTacticsTest {
    private final AppDriver app = new AppDriver();
    private final VpnConnectManager vpn = VpnConnectManager.Companion.getInstance();
    /**
     * A copy-on-write list, so the listener can append while the test thread reads; entries look
     * like "STATUS_CONNECTED@<millis>".
     */
    private final List<String> finals = new CopyOnWriteArrayList<>();
    /**
     * Only final statuses (running false) are kept; progress reports while running are ignored.
     */
    private final VpnConnectManager.StatusListener listener = (status, running) -> {
        if (!running) finals.add(status + "@" + System.currentTimeMillis());
    };
    /**
     * These sockets occupy the backlog and stay open until tearDown, so the backlog stays full for
     * the whole test.
     */
    private final List<Socket> queued = new ArrayList<>();
    private ServerSocket fullBacklog;
    private Activity activity;

    @BeforeClass
    public static void backend() {
        AppDriver.startBackend();
    }

    @Before
    public void setUp() throws Exception {
        assertTrue(app.runUntilStartupStored());
        ShadowVpnService.setPrepareResult(null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Port 0 picks a free port; a backlog of 1 on loopback is easy to fill.
        fullBacklog = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        // Two client connections that are never accepted fill the backlog, since the server socket
        // never calls accept.
        for (int i = 0; i < 2; i++) queued.add(new Socket(fullBacklog.getInetAddress(), fullBacklog.getLocalPort()));
        // The listener is added only after setup succeeds, and tearDown removes it so the
        // singleton stops writing into this test's list.
        vpn.statusListeners.add(listener);
    }

    @After
    public void tearDown() throws Exception {
        vpn.statusListeners.remove(listener);
        for (Socket s : queued) s.close();
        fullBacklog.close();
    }

    private void useSilentNode() {
        // Gson parses leniently here, accepting unquoted keys and single quotes; oports
        // "tcp:<port>" aims the node's TCP port at the full-backlog socket.
        vpn.currentNode = new Gson().fromJson("{webAlias:'silent', serverIp:'" + fullBacklog.getInetAddress().getHostAddress()
                + "', countryS:'US', oports:'tcp:" + fullBacklog.getLocalPort() + "'}", VpsNodeData.NodeDetail.class);
    }

    /**
     * Arguments come as pairs of protocol type and timeout, all under the first connect type of
     * the stored config. For example, tactics(1, 5, 2, 5) builds two TacticsConn objects: type 1
     * with timeout 5, then type 2 with timeout 5. An odd count throws
     * ArrayIndexOutOfBoundsException.
     */
    private ArrayList<Object> tactics(int... typeAndTimeout) {
        ConfigData.ConnectType type = AppStateManager.Companion.loadConfig().getConnctTypes().get(0);
        ArrayList<Object> list = new ArrayList<>();
        for (int i = 0; i < typeAndTimeout.length; i += 2) list.add(type.new TacticsConn(typeAndTimeout[i], typeAndTimeout[i + 1]));
        return list;
    }

    /**
     * The attempt records written by the last plan, one per tactic that actually started.
     */
    private List<UploadServerData.ServerInfo.UploadNode> attempts() {
        return vpn.uploadServer.getServ_info().getNoteList();
    }

    @Test // Rule: tactics are tried in turn on their own protocol until one connects
    public void tacticsTriedInTurnUntilOneConnects() {
        for (VpsNodeData.NodeDetail n : AppStateManager.get().getNodeDetailList()) {
            if (n.getWebAlias().equals("US New York")) vpn.currentNode = n;
        }
        // Plan type 1, type 2, type 1 against New York. The first attempt fails (joinStatus 0) and
        // the second connects (joinStatus 1), so only two attempts are recorded and linkProt
        // records type 2.
        assertTrue(vpn.startConnect(tactics(1, 5, 2, 5, 1, 5), activity));
        assertTrue(app.runUntil(() -> !finals.isEmpty(), 20_000));
        assertTrue(finals.get(0).startsWith("STATUS_CONNECTED@"));
        assertEquals("STATUS_CONNECTED", vpn.connectStatus);
        assertEquals(2, attempts().size());
        assertEquals(0, attempts().get(0).getJoinStatus());
        assertEquals(1, attempts().get(1).getJoinStatus());
        assertEquals(2, vpn.uploadServer.getServ_info().getLinkProt());
    }

    @Test // Rule: each attempt gets at most the time left of connectMaxTimeLimit, none starts with under a second left
    public void timeLimitCutsThePlan() {
        // Rewrites connectMaxTimeLimit to 3 in the stored config JSON before connecting, so this
        // plan runs under a 3 s limit.
        JsonObject config = JsonParser.parseString((String) SharedPrefs.get("", "iron_config")).getAsJsonObject();
        config.addProperty("connectMaxTimeLimit", 3);
        SharedPrefs.put(config.toString(), "iron_config");
        useSilentNode();
        long start = System.currentTimeMillis();
        // Plan 1 s, 10 s, 1 s against the silent node. The first attempt times out, the second's
        // 10 s is cut to what is left of the 3 s limit, and the third never starts, giving two
        // attempts in between 2 and 3 s.
        assertTrue(vpn.startConnect(tactics(2, 1, 2, 10, 2, 1), activity));
        assertTrue(app.runUntil(() -> !finals.isEmpty(), 30_000));
        // The duration runs from the test's start to the stamp the listener put on the first final
        // status.
        long took = Long.parseLong(finals.get(0).split("@")[1]) - start;
        assertTrue(finals.get(0).startsWith("STATUS_DISCONNECT@"));
        assertEquals(2, attempts().size());
        assertTrue("took " + took, took >= 2_000 && took < 3_000);
    }

    @Test // Rule: a stop during the plan ends it without a result
    public void stopDuringThePlanDropsItsResult() throws InterruptedException {
        useSilentNode();
        UploadServerData before = vpn.uploadServer;
        assertTrue(vpn.startConnect(tactics(2, 1, 2, 1), activity));
        // Called while the plan is running; the status reads disconnected straight afterwards.
        vpn.bindVpnService(RuntimeEnvironment.getApplication());
        assertEquals("STATUS_DISCONNECT", vpn.connectStatus);
        // Waits past the first attempt's 1 s timeout, so a plan that kept going would have had
        // time to report.
        Thread.sleep(1_500);
        assertTrue(finals.isEmpty());
        // The same uploadServer object means the dropped plan wrote no attempt report.
        assertSame(before, vpn.uploadServer);
        assertEquals("STATUS_DISCONNECT", vpn.connectStatus);
    }
}
