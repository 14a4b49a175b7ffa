/*
 * Checks the privacy policy gate at launch. On first start the splash leads to the policy screen:
 * its link starts the web screen with the privacy URL, and its accept button finishes it and
 * reaches main. A second splash launch must land on main without the policy, so the acceptance has
 * to persist. Opening the policy screen directly and closing it only finishes the screen.
 */
package com.cyneren.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.cyneren.pro.activity.MainActivity;
import com.cyneren.pro.activity.PolicyActivity;
import com.cyneren.pro.activity.SplashActivity;
import com.cyneren.pro.activity.WebActivity;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class PolicyTest {
    @BeforeClass
    public static void backend() {
        AppDriver.startBackend();
    }

    // The first open shows the policy before the main screen (link: web screen, accept: main screen), a second open skips it, close finishes.
    @Test
    public void policyOnFirstOpenOnly() {
        AppDriver app = new AppDriver();
        ShadowApplication started = shadowOf(RuntimeEnvironment.getApplication());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // Stored startup data is awaited before the first splash launch.
        assertTrue(app.runUntilStartupStored());
        app.launch(SplashActivity.class, launcher);
        PolicyActivity policy = app.runUntilScreen(PolicyActivity.class, 15_000);
        assertNotNull(policy);
        policy.findViewById(R.id.policy_link).performClick();
        // The link's start is taken from the queue of started intents; the policy screen stays
        // open.
        Intent web = started.getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(policy.getString(R.string.PRIVACY_URL), web.getStringExtra("web_path"));
        assertFalse(policy.isFinishing());
        policy.findViewById(R.id.agree).performClick();
        assertTrue(policy.isFinishing());
        assertNotNull(app.runUntilScreen(MainActivity.class, 5_000));

        app.launch(SplashActivity.class, launcher);
        // Waits for either screen and then asserts which one appeared, so a policy screen shown
        // again fails at once instead of timing out.
        app.runUntil(() -> app.top() instanceof MainActivity || app.top() instanceof PolicyActivity, 15_000);
        assertTrue(app.top() instanceof MainActivity);

        PolicyActivity again = app.launch(PolicyActivity.class, new Intent());
        again.findViewById(R.id.iv_close).performClick();
        assertTrue(again.isFinishing());
        // Closing must leave nothing in the started-intent queue.
        assertNull(started.peekNextStartedActivity());
    }
}
