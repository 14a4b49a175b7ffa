package tasks;

import android.content.Intent;

import androidx.annotation.NonNull;

import app.ads.AdManager;

import com.cyneren.pro.activity.SpeedResultActivity;
import com.cyneren.pro.activity.SpeedTestActivity;

/**
 * Ends the speed test with the interstitial at position 10; the screen waits for event 113 with
 * 10. With no ad shown, it opens the result screen at once, as that event would.
 */
public final class ShowAdTask implements Runnable {

    @NonNull
    public final SpeedTestActivity activity;

    public ShowAdTask(@NonNull SpeedTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (!AdManager.getInstance().show(true, activity, 10, false)) {
            activity.startActivity(new Intent(activity, SpeedResultActivity.class));
            activity.getActivitySpeedTestBinding().speedAnim.postDelayed(new ShowResultTask(activity), 200);
        }
    }
}
