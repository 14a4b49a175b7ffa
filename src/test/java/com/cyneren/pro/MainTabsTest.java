/*
 * Walks MainActivity's three tabs and the EventBus events it reacts to. Each tab click must show
 * its fragment, set MainActivity.currentPage (0 VPN, 1 Tools, 2 Settings) and mark its tab view
 * selected. Posted events are checked next: the tool-page event moves the pager, the hide-guide
 * event removes the guide background, and the update event must raise no dialog.
 */
package com.cyneren.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import app.databinding.MainTabsBindingBase;
import com.cyneren.pro.activity.MainActivity;
import com.cyneren.pro.entity.EventBusData;
import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    @BeforeClass
    public static void backend() {
        AppDriver.startBackend();
    }

    @Test // Tapping a tab shows its page (currentPage); 118 opens Tools; 117 hides the guide background; a config no newer than the app offers no update
    public void tabsShowTheirPages() {
        AppDriver app = new AppDriver();
        assertTrue(app.runUntilStartupStored());
        MainActivity main = app.startToMain();
        // Data binding stores the binding as a tag on the layout's root view, so it is read back
        // from the first child of the content frame.
        MainTabsBindingBase tabs = (MainTabsBindingBase) ((ViewGroup) main.findViewById(android.R.id.content))
                .getChildAt(0).getTag(R.id.dataBinding);
        // 200 ms of driven time lets the pager settle before each check.
        app.run(200);
        assertTrue(onScreen(main.vpfFragment));
        assertEquals(View.VISIBLE, tabs.bgGuide.getVisibility());

        tabs.toolsTab.performClick();
        app.run(200);
        assertEquals(1, MainActivity.currentPage);
        assertTrue(onScreen(main.toolsFragment) && tabs.toolsTab.isSelected());
        assertFalse(onScreen(main.vpfFragment));

        tabs.settingTab.performClick();
        app.run(200);
        assertEquals(2, MainActivity.currentPage);
        assertTrue(onScreen(main.settingsFragment) && !tabs.toolsTab.isSelected());

        tabs.vpnTab.performClick();
        app.run(200);
        assertEquals(0, MainActivity.currentPage);
        assertTrue(onScreen(main.vpfFragment) && tabs.vpnTab.isSelected());
        assertFalse(onScreen(main.settingsFragment));

        // Posting on the default bus reaches the registered MainActivity, which should move the
        // pager to item 1.
        EventBus.getDefault().post(new EventBusData(EventBusData.EVENT_TO_HOME_TOOL_PAGE, null));
        app.run(200);
        assertEquals(1, tabs.viewPager.getCurrentItem());
        assertTrue(onScreen(main.toolsFragment));
        EventBus.getDefault().post(new EventBusData(EventBusData.EVENT_HIDE_GUIDE_BG, null));
        app.run(100);
        assertEquals(View.GONE, tabs.bgGuide.getVisibility());
        EventBus.getDefault().post(new EventBusData(EventBusData.EVENT_TO_UPDATE_APP, null));
        // No dialog at all shows that the update prompt stayed closed.
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * A page counts as on screen only if its view exists, is shown, sits at left 0 and has a
     * width. A neighbouring pager page kept alive offscreen has a non-zero left, so this tells the
     * current page apart from it.
     */
    private static boolean onScreen(Fragment page) {
        View view = page.getView();
        return view != null && view.isShown() && view.getLeft() == 0 && view.getWidth() > 0;
    }
}
