/*
 * Sends each click to onSingleClick, or to onRapidClick when the same view id is clicked again
 * within debounceMillis (800 ms) of the last click; the time and id of that click are stored after
 * the callback runs.
 */
package app.click;

import android.os.SystemClock;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public abstract class SafeClickListener implements View.OnClickListener {

    public long lastClickTime;
    public int lastViewId;
    public final long debounceMillis;

    public SafeClickListener() {
        debounceMillis = 800L;
    }

    public abstract void onSingleClick(View v);
    public abstract void onRapidClick();

    @Override
    public final void onClick(View v) {
        Intrinsics.checkParameterIsNotNull(v, "v");
        int currentId = v.getId();
        long nowMs = SystemClock.elapsedRealtime();

        // a second click on the same view within the debounce window
        boolean rapid =
                lastViewId == currentId &&
                        (nowMs - lastClickTime) <= debounceMillis;

        if (rapid) {
            onRapidClick();
        } else {
            onSingleClick(v);
        }

        // The clock is read again here, so the window counts from when the callback returned, and
        // each rapid click restarts it.
        lastClickTime = SystemClock.elapsedRealtime();
        lastViewId = currentId;
    }
}
