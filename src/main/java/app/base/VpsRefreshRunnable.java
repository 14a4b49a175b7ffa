package app.base;

import androidx.annotation.NonNull;

import com.cyneren.pro.activity.VpsLIstActivity;
import com.cyneren.pro.common.AppStateManager;
import com.cyneren.pro.common.VpnConnectManager;

public final class VpsRefreshRunnable implements Runnable {

    @NonNull
    public final VpsLIstActivity activity;

    public VpsRefreshRunnable(@NonNull VpsLIstActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Refreshes the node list for the current app state, passing the list activity along.
        VpnConnectManager manager = VpnConnectManager.Companion.getInstance();
        manager.startConnect(AppStateManager.Companion.getTacticsConnections(), this.activity);
    }
}
