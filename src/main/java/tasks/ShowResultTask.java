package tasks;

import androidx.annotation.NonNull;

import com.cyneren.pro.activity.SpeedTestActivity;

/**
 * Closes the speed test screen once its result screen has been opened.
 */
public final class ShowResultTask implements Runnable {

    @NonNull
    public final SpeedTestActivity activity;

    public ShowResultTask(@NonNull SpeedTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.finish();
    }
}
