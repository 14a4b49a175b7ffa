/*
 * Robolectric tests of the Settings tab and the screens it opens. Clicks are made on the real
 * bindings, and their results are read from the application's queue of started activities, the
 * latest dialog and the latest toast. started pops one intent per call, so each call must come
 * straight after the click that should have started a screen. The second test drives the web
 * screen's WebView through its shadow, so that its clients' callbacks and its back history can be
 * tested without loading a network page.
 */
package com.cyneren.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import app.dialog.RateDialog;
import com.cyneren.pro.activity.AboutActivity;
import com.cyneren.pro.activity.FeedBackActivity;
import com.cyneren.pro.activity.MainActivity;
import com.cyneren.pro.activity.WebActivity;
import com.cyneren.pro.entity.EventBusData;
import com.cyneren.pro.fragment.SettingsFragment;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @BeforeClass
    public static void backend() {
        AppDriver.startBackend();
    }

    private static Intent started() {
        Application app = RuntimeEnvironment.getApplication();
        // Each call takes the oldest queued intent out, so the calls have to match the clicks one
        // for one and in order.
        return shadowOf(app).getNextStartedActivity();
    }

    private static String screen(Intent intent) {
        // Only used for explicit intents. The share intent has no component, so it is checked by
        // its action and type instead.
        return intent.getComponent().getClassName();
    }

    /** The Settings tab's rows open feedback, share, about, the rate dialog and the privacy page. */
    @Test
    public void settingsRowsOpenTheirScreens() {
        AppDriver app = new AppDriver();
        MainActivity main = app.startToMain();
        main.findViewById(R.id.setting_lab).performClick();
        // Gives the tab switch 300 ms to show the settings fragment before its root is checked.
        app.run(300);
        SettingsFragment settings = main.settingsFragment;
        assertTrue(settings.settingsFragmentBinding.getRoot().isShown());

        settings.settingsFragmentBinding.feedbackButton.performClick();
        assertEquals(FeedBackActivity.class.getName(), screen(started()));
        settings.settingsFragmentBinding.shareButton.performClick();
        Intent share = started();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("https://play.google.com/store/apps/details?id=com.cyneren.pro", share.getStringExtra(Intent.EXTRA_TEXT));
        settings.settingsFragmentBinding.aboutButton.performClick();
        assertEquals(AboutActivity.class.getName(), screen(started()));
        // Opens a dialog and starts no activity, so started() is not called here.
        settings.settingsFragmentBinding.rateButton.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof RateDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        settings.settingsFragmentBinding.privacyButton.performClick();
        Intent privacy = started();
        assertEquals(WebActivity.class.getName(), screen(privacy));
        // The web screen gets its URL from the web_path extra.
        assertEquals(main.getString(R.string.PRIVACY_URL), privacy.getStringExtra("web_path"));
    }

    /** The About screen shows the version and closes; the web screen loads its page, back walks its history, then exits on a second press; each returns to the main screen. */
    @Test
    public void aboutAndWebScreens() {
        AppDriver app = new AppDriver();
        MainActivity main = app.startToMain();
        List<Integer> events = AppDriver.recordEvents();
        AboutActivity about = app.launch(AboutActivity.class, new Intent());
        assertEquals("Current Version: 1.0.5", about.binding.versionText.getText().toString());
        about.binding.closeButton.performClick();
        assertTrue(about.isFinishing());
        // Closing About must return to the same main activity instance, not a new one.
        assertSame(main, app.runUntilScreen(MainActivity.class, 500));

        String page = "https://api.backend.example/privacy";
        WebActivity web = app.launch(WebActivity.class, new Intent().putExtra("web_path", page));
        WebView view = web.webView;
        // The shadow records the URL the screen loaded from its extra.
        assertEquals(page, shadowOf(view).getLastLoadedUrl());
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, "privacy_policy");
        // The screen maps the page title privacy_policy to the display text Privacy Policy.
        assertEquals("Privacy Policy", web.titleView.getText().toString());
        shadowOf(view).performSuccessfulPageLoadClientCallbacks();
        // Returning false lets the WebView load a link on the same site itself. After 100 ms, the
        // view's URL is /terms and the progress bar is hidden.
        assertFalse(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, page + "/terms"));
        app.run(100);
        assertEquals(page + "/terms", view.getUrl());
        assertEquals(View.GONE, web.progressBar.getVisibility());
        shadowOf(view).performNoPageLoadClientCallbacks(); // a destroyed WebView calls back no more; the shadow would
        // Builds a two-entry history of page and then /terms, so that the first back press goes to
        // page.
        shadowOf(view).pushEntryToHistory(page);
        shadowOf(view).pushEntryToHistory(page + "/terms");
        // A mailto link is handled by the screen, which returns true and starts an ACTION_VIEW
        // intent.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "mailto:help@backend.example"));
        assertEquals(Intent.ACTION_VIEW, started().getAction());

        // Back presses go: first back in history, then a toast that leaves the screen open, then
        // the screen closes.
        web.onBackPressed();
        assertEquals(page, view.getUrl());
        assertFalse(web.isFinishing());
        web.onBackPressed();
        assertEquals("Click the back button again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(web.isFinishing());
        web.onBackPressed();
        assertTrue(web.isFinishing());
        assertSame(main, app.runUntilScreen(MainActivity.class, 500));

        web = app.launch(WebActivity.class, new Intent().putExtra("web_path", page));
        // The iv_return button closes the screen at once, with no history walk or toast.
        web.findViewById(R.id.iv_return).performClick();
        assertTrue(web.isFinishing());
        assertSame(main, app.runUntilScreen(MainActivity.class, 500));
        // None of these returns to the main screen posted EVENT_APP_COME_HOME.
        assertFalse(events.contains(EventBusData.EVENT_APP_COME_HOME));
    }
}
