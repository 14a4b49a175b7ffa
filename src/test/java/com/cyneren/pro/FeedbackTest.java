/*
 * Exercises the feedback screen against the test backend. In the first test, choosing a type
 * enables send, sending posts the type label and the text, and the thanks dialog's confirm closes
 * the screen back to the existing main screen. In the second test, sending without a type gives a
 * toast and no request, and sending to a stopped backend gives the retry toast. Both tests read
 * BackendServer.received("feedback") to see what reached the server; the second compares counts
 * because requests from other tests may already be stored.
 */
package com.cyneren.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import app.dialog.IconDialog;
import backend.BackendServer;
import com.cyneren.pro.activity.FeedBackActivity;
import com.cyneren.pro.activity.MainActivity;
import com.cyneren.pro.entity.EventBusData;
import com.google.gson.JsonObject;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    @BeforeClass
    public static void backend() {
        AppDriver.startBackend();
    }

    /** A type and text sent reach the backend; the thanks dialog's OK returns to the main screen. */
    @Test
    public void sendFeedbackShowsThanks() {
        AppDriver app = new AppDriver();
        MainActivity main = app.startToMain();
        // Event codes are recorded from this point, so the later check covers only what happens
        // after main is shown.
        List<Integer> events = AppDriver.recordEvents();
        FeedBackActivity feedback = app.launch(FeedBackActivity.class, new Intent());
        // Selecting a type is what enables the send button.
        feedback.binding.slowSpeedLabel.performClick();
        assertTrue(feedback.binding.sendButton.isEnabled());
        feedback.binding.feedbackText.setText("pages load slowly");
        feedback.binding.sendButton.performClick();
        // Loading begins on the click itself, before the request completes.
        assertTrue(feedback.isLoading());
        assertTrue(app.runUntil(() -> ShadowDialog.getLatestDialog() instanceof IconDialog, 10_000));
        JsonObject sent = BackendServer.received("feedback").get(0);
        // The backend receives the chosen type's label text, not an index.
        assertEquals("Slow Speed", sent.get("feedTitle").getAsString());
        assertEquals("pages load slowly", sent.get("description").getAsString());
        assertEquals("com.cyneren.pro", sent.get("projectName").getAsString());
        assertFalse(feedback.isLoading());
        IconDialog thanks = (IconDialog) ShadowDialog.getLatestDialog();
        assertEquals("We have received your feedback and thank you for your support.", thanks.messageView.getText().toString());
        thanks.confirmButton.performClick();
        // Confirming the dialog finishes the feedback screen, and the same main instance comes
        // back rather than a new one.
        assertTrue(feedback.isFinishing());
        assertSame(main, app.runUntilScreen(MainActivity.class, 500));
        // Returning to main must not go through the come-home event.
        assertFalse(events.contains(EventBusData.EVENT_APP_COME_HOME));
    }

    /** Rule: send is refused without a type (toast, nothing sent); a failed send shows the retry toast. */
    @Test
    public void sendWithoutTypeOrBackendFails() throws Exception {
        // The count is taken first because received() also holds earlier requests.
        int before = BackendServer.received("feedback").size();
        AppDriver app = new AppDriver();
        app.startToMain();
        FeedBackActivity feedback = app.launch(FeedBackActivity.class, new Intent());
        // Without a type the button is disabled, yet the click still reaches the handler that
        // shows the toast.
        assertFalse(feedback.binding.sendButton.isEnabled());
        feedback.binding.sendButton.performClick();
        assertEquals("Please select feedback type first", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isLoading());

        // The backend is stopped inside try/finally, so it is restarted for later tests even if
        // the wait fails.
        BackendServer.stop();
        try {
            feedback.binding.othersLabel.performClick();
            feedback.binding.sendButton.performClick();
            assertTrue(app.runUntil(() -> "Send FeedBack failed ,please try again".equals(ShadowToast.getTextOfLatestToast()), 10_000));
        } finally {
            BackendServer.start();
        }
        assertFalse(feedback.isLoading());
        assertFalse(feedback.isFinishing());
        // A failed send adds nothing on the server and leaves the screen open for a retry.
        assertEquals(before, BackendServer.received("feedback").size());
    }
}
