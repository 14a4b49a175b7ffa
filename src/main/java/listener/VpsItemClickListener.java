package listener;

import android.view.View;

import androidx.annotation.NonNull;

import app.base.VpsDetailDialogListener;
import app.dialog.MessageDialog;
import app.dialog.VpsNodeAdapter;

import adapter.ItemAdapter;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cyneren.pro.activity.VpsLIstActivity;
import com.cyneren.pro.entity.VpsNodeData;

/**
 * Picks the tapped node of the server list. The ad row is ignored; while the VPN is connected,
 * another node is taken only after the reconnect is confirmed.
 */
public final class VpsItemClickListener implements OnItemClickListener {

    @NonNull
    public final VpsLIstActivity activity;

    public VpsItemClickListener(@NonNull VpsLIstActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(@NonNull ItemAdapter<?, ?> adapter, @NonNull View view, int position) {
        VpsNodeData.NodeDetail node = (VpsNodeData.NodeDetail) adapter.getData().get(position);
        if (node.getItemType() == VpsNodeData.TYPE_AD) {
            return;
        }
        if (!activity.vpnConnected) {
            activity.selectNode(node, position);
            return;
        }
        VpsNodeData.NodeDetail selected = ((VpsNodeAdapter) adapter).getSelectedNode();
        // The node already in use: leave the list without reconnecting.
        if (selected != null && node.getServerIp().equals(selected.getServerIp())) {
            activity.finish();
            return;
        }
        MessageDialog dialog = new MessageDialog(activity);
        dialog.setMessage("Switching node will reconnect the VPN, Are you sure?");
        dialog.setButtonLabels("cancel", "Reconnect");
        dialog.buttonListener = new VpsDetailDialogListener(activity, node, position);
        dialog.show();
    }
}
