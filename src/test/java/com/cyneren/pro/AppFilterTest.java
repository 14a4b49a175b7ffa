/*
 * Checks the per-app filter end to end. Two packages are installed in Robolectric's package
 * manager, the filter screen is opened from the Tools tab, and ticks are toggled and read back. A
 * connection attempt then starts, so the VpnProfile passed to VPNLaunchHelper can be inspected.
 * The LaunchRecorder shadow replaces startOpenVpn: it keeps the profile and reports NOPROCESS at
 * not-connected level, and no tunnel is started.
 */
package com.cyneren.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import com.cyneren.pro.activity.FilterAppActivity;
import com.cyneren.pro.common.ActivityLauncher;
import com.cyneren.pro.common.AppStateManager;
import com.cyneren.pro.common.VpnConnectManager;
import com.cyneren.pro.entity.EventBusData;
import de.blinkt.openvpn.VpnProfile;
import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.VPNLaunchHelper;
import de.blinkt.openvpn.core.VpnStatus;
import java.util.Collections;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowVpnService;

/**
 * instrumentedPackages makes Robolectric instrument the OpenVPN core classes, which the shadow
 * needs before it can apply to VPNLaunchHelper.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppFilterTest.LaunchRecorder.class, instrumentedPackages = "de.blinkt.openvpn.core")
public class AppFilterTest {
    /** Keeps the profile the app hands OpenVPN; the attempt fails. */
    @Implements(VPNLaunchHelper.class)
    public static class LaunchRecorder {
        /**
         * Declared volatile so that the value startOpenVpn writes is seen by the test thread
         * polling it in runUntil.
         */
        static volatile VpnProfile profile;

        @Implementation
        protected static void startOpenVpn(VpnProfile started, Context context) {
            profile = started;
            VpnStatus.updateStateString("NOPROCESS", started.mName, 0, ConnectionStatus.LEVEL_NOTCONNECTED);
        }
    }

    @BeforeClass
    public static void backend() {
        AppDriver.startBackend();
    }

    @Test // Tools tab → installed apps with check boxes; ticked apps stay out of the VPN profile, also after a server-list reload
    public void tickedAppsAreKeptOutOfTheVpn() {
        // The labels come from substring(12), which drops the 12-character "org.example." prefix,
        // so the rows read mail and maps.
        for (String name : new String[] {"org.example.mail", "org.example.maps"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = name;
            info.applicationInfo.nonLocalizedLabel = name.substring(12);
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
        List<Integer> events = AppDriver.recordEvents();
        AppDriver app = new AppDriver();
        // The first ping-finish event is awaited here, so that after the reload below exactly two
        // are counted.
        assertTrue(app.runUntil(() -> events.contains(EventBusData.EVENT_TO_PING_FINISH), 20_000));
        app.openToolsTab().appFilterLayout.performClick();
        FilterAppActivity filter = app.runUntilScreen(FilterAppActivity.class, 1_000);
        ViewGroup rows = filter.findViewById(R.id.filter_recycler);
        assertEquals(2, rows.getChildCount());
        // Mail is ticked once and maps twice, so only mail ends up ticked and noVpnPackages holds
        // just its package name.
        row(rows, "mail").performClick();
        row(rows, "maps").performClick();
        row(rows, "maps").performClick();
        assertTrue(box(rows, "mail").isChecked() && !box(rows, "maps").isChecked());
        assertEquals(Collections.singleton("org.example.mail"), AppStateManager.get().noVpnPackages);

        // Leaving and reopening the screen shows the ticks are rebuilt from state, not kept only
        // in the first screen's views.
        filter.onBackPressed();
        app.run(500);
        app.openToolsTab().appFilterLayout.performClick();
        rows = app.runUntilScreen(FilterAppActivity.class, 1_000).findViewById(R.id.filter_recycler);
        assertTrue(box(rows, "mail").isChecked() && !box(rows, "maps").isChecked());

        // Queues the server-list work again and waits for a second ping-finish, so the profile
        // checked below is built after a reload.
        ActivityLauncher.getInstance().enqueueWorkAction(app.top(), "get_vps_list");
        assertTrue(app.runUntil(() -> events.stream().filter(code -> code == EventBusData.EVENT_TO_PING_FINISH).count() == 2, 20_000));
        ShadowVpnService.setPrepareResult(null);
        VpnConnectManager.Companion.getInstance().startConnect(AppStateManager.Companion.getTacticsConnections(), app.top());
        assertTrue(app.runUntil(() -> LaunchRecorder.profile != null, 5_000));
        assertEquals(Collections.singleton("org.example.mail"), LaunchRecorder.profile.mAllowedAppsVpn);
    }

    /**
     * Searches only the children the list has attached, which covers both rows here. It throws an
     * AssertionError naming the label when no row matches.
     */
    private static View row(ViewGroup rows, String label) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (label.equals(((TextView) rows.getChildAt(i).findViewById(R.id.tv_name)).getText().toString())) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError(label);
    }

    private static CheckBox box(ViewGroup rows, String label) {
        CheckBox box = row(rows, label).findViewById(R.id.cb_app);
        assertNotNull(box);
        return box;
    }
}
