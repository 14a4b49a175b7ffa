/*
 * Runnable that reacts to a connection status string on the connect screen, doing nothing when
 * flag is true. A connected status records the connection. It then shows the result at once when
 * an ad is ready; otherwise it schedules the activity's listener after ten seconds and preloads an
 * ad with a callback attached. A disconnect status shows the failure icon and, if no ad is shown,
 * opens the failure screen and finishes this one. Any other status does nothing.
 */
package app.base;

import android.content.Intent;

import androidx.annotation.NonNull;

import app.ads.AdManager;
import app.ads.ConnectionTracker;
import app.databinding.ActivityConnectBinding;

import com.cyneren.pro.R;
import com.cyneren.pro.activity.ConnectActivity;
import com.cyneren.pro.activity.VpnFailedActivity;

import kotlin.UninitializedPropertyAccessException;

public final class ConnectStatusRunnable implements Runnable {

    /**
     * When true, run skips all work regardless of status.
     */
    public final boolean flag;

    @NonNull
    public final String status;

    @NonNull
    public final ConnectActivity activity;

    public ConnectStatusRunnable(boolean flag, String status, @NonNull ConnectActivity activity) {
        this.flag = flag;
        this.status = status;
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (!flag) {
            if ("STATUS_CONNECTED".equals(status)) {
                ConnectionTracker.getInstance().onConnected(activity);
                if (AdManager.getInstance().isAdAvailable()) {
                    activity.showConnectResult();
                } else {
                    // 10000 ms delay; the post is made before the callback is set and the preload
                    // starts.
                    activity.handler.postDelayed(activity.listener, 10000L);
                    AdManager adManager = AdManager.getInstance();
                    adManager.listener = new ConnectVpnCallback(activity);
                    adManager.preload(activity);
                }
            } else if ("STATUS_DISCONNECT".equals(status)) {
                ActivityConnectBinding binding = activity.connectBinding;
                // A null binding raises the same exception Kotlin uses for an unset lateinit
                // property.
                if (binding == null) {
                    throw new UninitializedPropertyAccessException("connectBinding");
                }
                binding.statusIcon.setImageResource(R.drawable.network_scan_failure);
                if (!AdManager.getInstance().show(true, activity, 2, false)) {
                    activity.startActivity(new Intent(activity, VpnFailedActivity.class));
                    activity.finish();
                }
            }
        }
    }
}
