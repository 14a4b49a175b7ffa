/*
 * Tests the star rating shared by the success and disconnect screens, plus the disconnect screen's
 * own content. rate taps a view, collects the intents started within 600 ms, then checks three
 * things: stars up to the given index are filled and the rest are empty, the rate prompt is gone,
 * and only four or five stars open the store page. Each screen has a hint view that counts as the
 * fifth star and gives way to the real star once tapped.
 */
package com.cyneren.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import app.databinding.RateBaseBinding;
import app.databinding.SuccessBinding;
import com.cyneren.pro.activity.MainActivity;
import com.cyneren.pro.activity.VpnDisconnectActivity;
import com.cyneren.pro.activity.VpnSuccessActivity;
import com.cyneren.pro.common.AppStateManager;
import com.cyneren.pro.common.VpnConnectManager;
import com.cyneren.pro.entity.EventBusData;
import com.cyneren.pro.entity.VpsNodeData;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RatingTest {
    private final AppDriver app = new AppDriver();

    @BeforeClass
    public static void backend() {
        AppDriver.startBackend();
    }

    /**
     * i is the zero-based index of the last star expected to be filled; tap can be a hint view
     * rather than stars[i].
     */
    private static void rate(ImageView[] stars, View tap, int i, View prompt) {
        List<Intent> starts = AppDriver.startsDuring(tap::performClick, 600);
        for (int j = 0; j < 5; j++) {
            assertEquals(j <= i ? R.drawable.all_star : R.drawable.popover_star_default,
                    shadowOf(stars[j].getDrawable()).getCreatedFromResId());
        }
        assertEquals(View.GONE, prompt.getVisibility());
        // i of 3 or 4 means four or five stars, which must start exactly one view intent for the
        // app's store page; lower ratings start nothing.
        assertEquals(i >= 3 ? 1 : 0, starts.size());
        if (i >= 3) {
            assertEquals(Intent.ACTION_VIEW, starts.get(0).getAction());
            assertEquals("https://play.google.com/store/apps/details?id=com.cyneren.pro", starts.get(0).getDataString());
        }
    }

    @Test // Rule (jobs 7, 9): a star fills itself and those before; 1-3 stars keep the store closed, 4-5 (and the 5-star hints) open it
    public void onlyFourOrFiveStarsOpenTheStore() {
        SuccessBinding s = app.launch(VpnSuccessActivity.class, new Intent()).successBinding;
        ImageView[] stars = {s.star1, s.star2, s.star3, s.star4, s.star5};
        // Taps stars one to four in turn; for example, i = 2 fills three stars and starts nothing.
        for (int i = 0; i < 4; i++) rate(stars, stars[i], i, s.rateLayout);
        // Tapping the hint rates five stars, after which the hint is gone and star5 is visible.
        rate(stars, s.star5Hint, 4, s.rateLayout);
        assertEquals(View.VISIBLE, s.star5.getVisibility());
        assertEquals(View.GONE, s.star5Hint.getVisibility());
        // Tapping the real fifth star opens the store again, so a rating can be given more than
        // once.
        rate(stars, s.star5, 4, s.rateLayout);

        // The same rules apply on the disconnect screen, whose binding and hint view have their
        // own names.
        RateBaseBinding d = app.launch(VpnDisconnectActivity.class, new Intent()).getBinding();
        stars = new ImageView[] {d.star1, d.star2, d.star3, d.star4, d.star5};
        for (int i = 0; i < 4; i++) rate(stars, stars[i], i, d.rateLayout);
        rate(stars, d.rateStarAnim, 4, d.rateLayout);
        assertEquals(View.VISIBLE, d.star5.getVisibility());
        assertEquals(View.GONE, d.rateStarAnim.getVisibility());
        rate(stars, d.star5, 4, d.rateLayout);
    }

    @Test // The disconnected node's name and flag; return goes back to the main screen
    public void disconnectedScreen() {
        assertTrue(app.runUntilStartupStored());
        MainActivity main = app.startToMain();
        List<Integer> events = AppDriver.recordEvents();
        for (VpsNodeData.NodeDetail n : AppStateManager.get().getNodeDetailList()) {
            // The Tokyo node is made current before the screen launches, and the screen shows the
            // current node.
            if (n.getWebAlias().equals("JP Tokyo")) VpnConnectManager.Companion.getInstance().currentNode = n;
        }
        VpnDisconnectActivity screen = app.launch(VpnDisconnectActivity.class, new Intent());
        RateBaseBinding b = screen.getBinding();
        assertEquals("JP Tokyo", b.nodeName.getText().toString());
        // The flag is matched by its resource entry name rather than by a numeric id.
        assertEquals("jp", screen.getResources().getResourceEntryName(shadowOf(b.ivCountry.getDrawable()).getCreatedFromResId()));
        // Return finishes the screen and brings back the existing main instance without a
        // come-home event.
        b.ivReturn.performClick();
        assertTrue(app.runUntil(screen::isFinishing, 5_000));
        assertSame(main, app.runUntilScreen(MainActivity.class, 500));
        assertFalse(events.contains(EventBusData.EVENT_APP_COME_HOME));
    }
}
