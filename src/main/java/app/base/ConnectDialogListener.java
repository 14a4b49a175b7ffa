/*
 * Button listener for a message dialog on the connect screen. Confirming binds the VPN service to
 * this activity, then tries to show an ad through the shared ad manager. If no ad is shown, it
 * opens the disconnect screen and finishes the connect screen. Cancelling does nothing.
 */
package app.base;

import android.util.Log;

import androidx.annotation.NonNull;

import app.ads.AdManager;
import app.dialog.MessageDialog;

import com.cyneren.pro.activity.ConnectActivity;
import com.cyneren.pro.common.ActivityLauncher;
import com.cyneren.pro.common.VpnConnectManager;

public final class ConnectDialogListener implements MessageDialog.ButtonListener {

    @NonNull
    public final ConnectActivity activity;


    public ConnectDialogListener(@NonNull ConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        VpnConnectManager.Companion.getInstance().bindVpnService( this.activity );
        // show returns whether an ad was shown, and the listener navigates itself only when it was
        // not.
        boolean isShow = AdManager.getInstance().show(true, this.activity, 12, false);
        Log.i("Iron Proxy", "connectActivity isShow is : " + isShow);
        if (!isShow) {
            ActivityLauncher.Companion.getInstance().startVpnDisconnectActivity( this.activity );
            this.activity.finish();
        }
    }

    @Override
    public final void onCancel() {
    }
}
