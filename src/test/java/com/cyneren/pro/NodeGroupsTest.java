/*
 * Feeds a fixed list of five nodes into AppStateManager, lets VpnConnectManager group them by
 * country code, then checks both the group order and the server list screen built from the groups.
 * Groups sort ascending by their lowest ping, and the nodes inside a group also sort by ping. The
 * list screen shows one row per group with its fastest node's alias and a ping colour chosen by
 * band, with an ad row after the first group.
 */
package com.cyneren.pro;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;
import com.cyneren.pro.activity.VpsLIstActivity;
import com.cyneren.pro.common.AppStateManager;
import com.cyneren.pro.common.VpnConnectManager;
import com.cyneren.pro.entity.NodeGroupData;
import com.cyneren.pro.entity.VpsNodeData;
import java.util.ArrayList;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NodeGroupsTest {
    @Test // Rule: groups by countryS, nodes by ping, groups by min ping; one row per group with its ping band colour
    public void groupsSortByPingAndRowsShowPingBands() {
        ArrayList<VpsNodeData.NodeDetail> nodes = new ArrayList<>();
        nodes.add(node("US", "us-a", 150));
        nodes.add(node("GB", "gb-a", 250));
        nodes.add(node("US", "us-b", 120));
        nodes.add(node("DE", "de-a", 450));
        nodes.add(node("JP", "jp-a", 30));
        // Replacing the shared list here means the groups below come only from these five nodes.
        AppStateManager.get().nodeDetailList = nodes;
        VpnConnectManager vpn = VpnConnectManager.Companion.getInstance();
        // getVps rebuilds the groups from nodeDetailList, so it must run after the list is
        // replaced.
        vpn.getVps();
        ArrayList<NodeGroupData> groups = vpn.getNodeGroups();
        // Trace: JP 30, US min(150, 120) = 120, GB 250, DE 450, which gives JP, US, GB, DE.
        assertEquals("[JP, US, GB, DE]", groups.stream().map(NodeGroupData::getCountry).collect(Collectors.toList()).toString());
        assertEquals(120, groups.get(1).getMinPing());
        assertEquals("us-b", groups.get(1).getNodeList().get(0).getWebAlias());
        assertEquals("us-a", groups.get(1).getNodeList().get(1).getWebAlias());

        VpsLIstActivity list = new AppDriver().launch(VpsLIstActivity.class, new Intent());
        ViewGroup rows = list.vpsBinding.vpsRecyclerView;
        // Child 0 is the header, so group rows start at index 1 and the ad row sits at index 2.
        assertEquals(6, rows.getChildCount()); // header, JP, ad row, US, GB, DE
        String[] aliases = {"jp-a", null, "us-b", "gb-a", "de-a"};
        // Pings 30 and 120 share the first colour, 250 gets the second and 450 the third; the 0
        // for the ad row is never read.
        int[] colours = {R.color.ff87ecaf, 0, R.color.ff87ecaf, R.color.fff4a760, R.color.ffff5f5f};
        for (int i = 0; i < aliases.length; i++) {
            if (aliases[i] == null) {
                // The ad row is recognised by having no country_name view.
                assertEquals(null, rows.getChildAt(i + 1).findViewById(R.id.country_name));
                continue;
            }
            TextView name = rows.getChildAt(i + 1).findViewById(R.id.country_name);
            TextView ping = rows.getChildAt(i + 1).findViewById(R.id.tv_ping_speed);
            assertEquals(aliases[i], name.getText().toString());
            assertEquals(list.getColor(colours[i]), ping.getCurrentTextColor());
        }
        // Child 4 is GB's row, and its text carries the group's ping of 250.
        assertEquals("Time delay:250ms", ((TextView) rows.getChildAt(4).findViewById(R.id.tv_ping_speed)).getText().toString());
    }

    private static VpsNodeData.NodeDetail node(String country, String alias, int ping) {
        VpsNodeData.NodeDetail node = new VpsNodeData.NodeDetail();
        node.setCountryS(country);
        node.setWebAlias(alias);
        node.setServerIp(alias);
        node.setPing(ping);
        return node;
    }
}
