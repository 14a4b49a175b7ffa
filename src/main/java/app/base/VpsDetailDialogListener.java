/*
 * Dialog listener used when choosing a server node from the list. Confirming binds the VPN service
 * and posts a stop-VPN event on the default event bus. It then selects the given node at its list
 * position and marks the list as not connected. Cancelling does nothing.
 */
package app.base;

import androidx.annotation.NonNull;

import app.dialog.MessageDialog;

import com.cyneren.pro.activity.VpsLIstActivity;
import com.cyneren.pro.common.VpnConnectManager;
import com.cyneren.pro.entity.EventBusData;
import com.cyneren.pro.entity.VpsNodeData;

public final class VpsDetailDialogListener implements MessageDialog.ButtonListener {

    @NonNull
    public final VpsLIstActivity activity;

    @NonNull
    public final VpsNodeData.NodeDetail detail;

    public final int position;


    public VpsDetailDialogListener(@NonNull VpsLIstActivity activity, @NonNull VpsNodeData.NodeDetail detail, int position) {
        this.activity = activity;
        this.detail = detail;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        VpnConnectManager.Companion.getInstance().bindVpnService( this.activity );

        // The stop event is posted before the new node is selected and before the connected flag
        // is cleared.
        EventPublisher.post(EventBusData.EVENT_STOP_VPN, null, org.greenrobot.eventbus.EventBus.getDefault());
        this.activity.selectNode( this.detail, this.position);
        this.activity.vpnConnected = false;
    }

    @Override
    public final void onCancel() {
    }
}
