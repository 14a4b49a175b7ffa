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
        // Connects to the node chosen in the list, passing the list activity along.
        VpnConnectManager.Companion.getInstance().startConnect(AppStateManager.Companion.getTacticsConnections(), this.activity);
    }
}
