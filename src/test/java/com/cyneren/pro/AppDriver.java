package com.cyneren.pro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Runs the app under Robolectric as the system would: the main looper runs while the background
 * work runs in real time, and every activity the app starts is created, started and resumed in
 * turn, the one it leaves paused and stopped (destroyed when it finished).
 */
public final class AppDriver {
    public ActivityController<? extends Activity> current;

    /**
     * Starts the backend stand-in (idempotent); call before the Application's work needs it. Its TLS
     * is Conscrypt's, which Robolectric puts first for the app: the JDK's fails once Conscrypt is in.
     */
    public static void startBackend() {
        if (java.security.Security.getProvider("Conscrypt") == null) {
            java.security.Security.insertProviderAt(org.conscrypt.Conscrypt.newProvider(), 1);
        }
        try {
            backend.BackendServer.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Launches an activity as the launcher or another app would. */
    public <T extends Activity> T launch(Class<T> activity, Intent intent) {
        return activity.cast(enter(Robolectric.buildActivity(activity, intent)));
    }

    /** Runs the main looper for ms of its clock, following activity starts; sleeps a little each step for background threads. */
    public void run(long ms) {
        runUntil(() -> false, ms);
    }

    /** Runs until cond holds or ms of the looper's clock pass; true when cond holds. */
    public boolean runUntil(BooleanSupplier cond, long ms) {
        for (long t = 0; t <= ms; t += 50) {
            if (cond.getAsBoolean()) return true;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            follow();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return cond.getAsBoolean();
    }

    /** Runs until the screen on top is of the given class. */
    public <T extends Activity> T runUntilScreen(Class<T> screen, long ms) {
        runUntil(() -> screen.isInstance(top()), ms);
        return screen.isInstance(top()) ? screen.cast(top()) : null;
    }

    public Activity top() {
        return current == null ? null : current.get();
    }

    /** Starts the next activity the app asked for, if any, leaving the current one. */
    public Activity follow() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) {
            if (current != null && current.get().isFinishing()) {
                current.pause().stop().destroy();
                current = null;
            }
            return top();
        }
        try {
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            return enter(Robolectric.buildActivity(cls, next));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private Activity enter(ActivityController<? extends Activity> next) {
        ActivityController<? extends Activity> previous = current;
        if (previous != null) previous.pause();
        current = next;
        next.setup();
        System.out.println("screen: " + next.get().getClass().getSimpleName());
        if (previous != null) {
            previous.stop();
            if (previous.get().isFinishing()) previous.destroy();
        }
        return next.get();
    }
}
