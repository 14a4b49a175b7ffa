package tasks;

import android.net.TrafficStats;

import androidx.annotation.NonNull;

import app.databinding.SpeedAnimBaseBinding;
import app.tracking.FileSizeFormatter;

import com.cyneren.pro.activity.SpeedTestActivity;
import com.cyneren.pro.common.AppStateManager;

/**
 * Runs the speed test: starts the animation, then takes one traffic sample a second, five in all.
 * Bytes sent since the last sample go to uploadSamples and bytes received to downloadSamples; the
 * result screen sums each list and divides by 5.
 */
public final class StartSpeedTask implements Runnable {

    @NonNull
    public final SpeedTestActivity activity;

    private long lastSent = TrafficStats.getTotalTxBytes();
    private long lastReceived = TrafficStats.getTotalRxBytes();

    public StartSpeedTask(@NonNull SpeedTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SpeedAnimBaseBinding binding = activity.getActivitySpeedTestBinding();
        if (activity.getCounter() == 0) {
            binding.speedAnim.playAnimation();
        }
        long sent = TrafficStats.getTotalTxBytes();
        long received = TrafficStats.getTotalRxBytes();
        AppStateManager.Companion.getInstance().uploadSamples.add(sent - lastSent);
        AppStateManager.Companion.getInstance().downloadSamples.add(received - lastReceived);
        binding.uploadValue.setText(FileSizeFormatter.formatFileSize(sent - lastSent) + "/s");
        binding.downValue.setText(FileSizeFormatter.formatFileSize(received - lastReceived) + "/s");
        lastSent = sent;
        lastReceived = received;
        activity.setCounter(activity.getCounter() + 1);
        if (activity.getCounter() < 5) {
            binding.speedAnim.postDelayed(this, 1000);
        }
    }
}
