/*
 * Listener for the error dialog on the server list. Confirming reloads the list, clears the
 * connected and node-changed flags, binds the VPN service and posts a stop-VPN event. Cancelling
 * only stops the swipe-refresh spinner, and throws if the list binding was never set.
 */
package app.base;

import androidx.annotation.NonNull;

import app.databinding.VpsBinding;
import app.dialog.MessageDialog;

import com.cyneren.pro.activity.VpsLIstActivity;
import com.cyneren.pro.common.VpnConnectManager;
import com.cyneren.pro.entity.EventBusData;

import kotlin.UninitializedPropertyAccessException;

public final class VpsErrorDialogListener implements MessageDialog.ButtonListener {


    @NonNull
    public final VpsLIstActivity activity;


    public VpsErrorDialogListener(@NonNull VpsLIstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        this.activity.requestVpsList();
        // Both flags are reset right after the reload request is made, and before the stop event
        // goes out.
        this.activity.vpnConnected = false;
        this.activity.nodeChanged = false;
        VpnConnectManager.Companion.getInstance().bindVpnService( this.activity );
        EventPublisher.post(EventBusData.EVENT_STOP_VPN, null, org.greenrobot.eventbus.EventBus.getDefault());
    }

    @Override
    public void onCancel() {
        VpsBinding binding = this.activity.vpsBinding;
        if (binding == null) {

            throw new UninitializedPropertyAccessException("vpsBinding");
        }
        binding.swipeRefreshLayout.setRefreshing(false);
    }
}
