/*
 * Starts the app and waits up to 20 seconds for three startup results: a location, a stored node
 * list and a stored config. It then checks their contents, including that the config read back is
 * the fetched one.
 */
package com.cyneren.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.tracking.SharedPrefs;
import com.cyneren.pro.common.AppStateManager;
import com.cyneren.pro.entity.ConfigData;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Application queues the ip-location, config and server-list work; their results are stored. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @BeforeClass
    public static void backend() {
        AppDriver.startBackend();
    }

    @Test
    public void startupWorkStoresLocationConfigAndNodes() {
        AppDriver app = new AppDriver();
        // The location is tested for null first because getCountryCode is called on it below.
        assertTrue(app.runUntil(() -> AppStateManager.get().location != null
                && !"".equals(SharedPrefs.get("", "app_node_list"))
                && !"".equals(SharedPrefs.get("", "iron_config")), 20_000));
        assertEquals("US", AppStateManager.get().location.getCountryCode());
        assertEquals(6, AppStateManager.get().getNodeDetailList().size());
        ConfigData config = AppStateManager.Companion.loadConfig();
        assertNotNull(config);
        // The fetched config, not the built-in default (which waits 60 minutes between fetches).
        assertEquals(30, config.getGetObtainGapTime());
    }
}
