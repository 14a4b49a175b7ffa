/*
 * Robolectric tests of background work against the backend: the upload of a connection result, the
 * re-ping of the node list, and the timed config refetch. Each test makes its own AppDriver and
 * drives the main looper with runUntil or idleFor until the backend has seen the expected
 * requests. The backend keeps each received request body by name, and the lists from
 * BackendServer.received are read both before and after each action.
 */
package com.cyneren.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.databinding.NodeGuideBindingBase;
import app.tracking.SharedPrefs;
import backend.BackendServer;
import com.cyneren.pro.activity.MainActivity;
import com.cyneren.pro.common.ActivityLauncher;
import com.cyneren.pro.common.AppStateManager;
import com.cyneren.pro.common.VpnConnectManager;
import com.cyneren.pro.entity.EventBusData;
import com.cyneren.pro.entity.VpsNodeData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVpnService;

@RunWith(RobolectricTestRunner.class)
public class ServerWorkTest {
    @BeforeClass
    public static void backend() {
        AppDriver.startBackend();
    }

    @Test // After each connection attempt the result is uploaded (failed node, then a node that answers)
    public void connectionResultUploaded() {
        // Marks the VPN permission as granted, so that the connect button starts a connection at
        // once.
        ShadowVpnService.setPrepareResult(null);
        AppDriver app = new AppDriver();
        // The upload carries the location's query as clientIp, so the test waits for both the
        // nodes and a location.
        assertTrue(app.runUntil(() -> !AppStateManager.get().getNodeDetailList().isEmpty()
                && AppStateManager.get().location != null, 20_000));
        MainActivity main = app.startToMain();
        // The VPN tab's binding is stored as a tag on the fragment's root view.
        NodeGuideBindingBase tab = (NodeGuideBindingBase) main.vpfFragment.getView().getTag(R.id.dataBinding);
        VpnConnectManager vpn = VpnConnectManager.Companion.getInstance();
        List<JsonObject> uploads = BackendServer.received("upload");
        String[] nodes = {"US Dallas", "US New York"};
        for (int i = 0; i < 2; i++) {
            for (VpsNodeData.NodeDetail n : AppStateManager.get().getNodeDetailList()) {
                // Picks the node by its web alias. If no alias matches, currentNode keeps its
                // earlier value.
                if (n.getWebAlias().equals(nodes[i])) vpn.currentNode = n;
            }
            int before = uploads.size();
            tab.startAnim.performClick();
            // Takes the started connect screen out of the queue, so the next pass does not see it.
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertTrue(app.runUntil(() -> uploads.size() > before, 20_000));
            JsonObject sent = uploads.get(before);
            JsonObject servInfo = sent.getAsJsonObject("serv_info");
            assertEquals(AppStateManager.get().location.getQuery(), sent.get("clientIp").getAsString());
            assertEquals(vpn.currentNode.getServerIp(), servInfo.get("proxIp").getAsString());
            assertEquals(nodes[i], servInfo.get("alissName").getAsString());
            // For US Dallas, linkProt is 0, joinStatus is 0 and the status ends STATUS_DISCONNECT.
            // For US New York they are 2, 1 and STATUS_CONNECTED.
            assertEquals(i == 0 ? 0 : 2, servInfo.get("linkProt").getAsInt());
            assertEquals(2, servInfo.getAsJsonArray("noteList").size());
            assertEquals(i, servInfo.getAsJsonArray("noteList").get(1).getAsJsonObject().get("joinStatus").getAsInt());
            assertEquals(i == 0 ? "STATUS_DISCONNECT" : "STATUS_CONNECTED", vpn.connectStatus);
        }
    }

    @Test // A node-list refresh pings each node (PingRunManage), stores the pings and posts 111
    public void nodePingsUpdateList() throws Exception {
        AppDriver app = new AppDriver();
        Map<String, Integer> filePing = new HashMap<>();
        // The pings in the backend's nodes.json are keyed by web alias. After a refresh, every
        // node should carry a measured ping instead of the file's value.
        for (VpsNodeData.NodeDetail n : new Gson().fromJson(Files.readString(Path.of(System.getProperty("backend.data"),
                "nodes.json")), VpsNodeData.class).getFreeLists()) {
            filePing.put(n.getWebAlias(), n.getPing());
        }
        List<Integer> events = AppDriver.recordEvents();
        // Enqueues the same work action the app uses to fetch the node list.
        ActivityLauncher.getInstance().enqueueWorkAction(RuntimeEnvironment.getApplication(), "get_vps_list");
        assertTrue(app.runUntil(() -> {
            HashSet<String> seen = new HashSet<>();
            List<VpsNodeData.NodeDetail> list = AppStateManager.get().nodeDetailList;
            for (VpsNodeData.NodeDetail n : list) {
                // Only the first node for each server IP is checked. While any such node still has
                // its file ping, the condition returns false and the wait goes on.
                if (seen.add(n.getServerIp()) && n.getPing() == filePing.get(n.getWebAlias())) return false;
            }
            // The wait is done once the ping-finish event has been posted and the list holds as
            // many nodes as the file.
            return events.contains(EventBusData.EVENT_TO_PING_FINISH) && list.size() == filePing.size();
        }, 20_000));
    }

    @Test // After a config fetch the next one is scheduled getObtainGapTime (30) minutes later
    public void configRefetchedAfterGap() {
        AppDriver app = new AppDriver();
        List<JsonObject> configs = BackendServer.received("config");
        // Waits until a config has been stored under iron_config, which means the first fetch has
        // finished.
        assertTrue(app.runUntil(() -> !"".equals(SharedPrefs.get("", "iron_config")), 20_000));
        // Lets the fetch settle before the count is taken as the baseline.
        app.run(200);
        int fetched = configs.size();
        assertEquals(30, AppStateManager.Companion.loadConfig().getGetObtainGapTime());
        // After 29 of the 30 minutes, no new fetch may have happened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(29));
        app.run(1_000);
        assertEquals(fetched, configs.size());
        // One more minute reaches the 30-minute gap, which must trigger exactly one more fetch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertTrue(app.runUntil(() -> configs.size() == fetched + 1, 10_000));
        // Checks that at least one fetch happened before the count, so the equality above means
        // something.
        assertNotEquals(0, fetched);
    }
}
