/*
 * Binds to the OpenVPN service from the application context, first storing a new connection on the
 * VpnManager singleton.
 */
package app.click;

import android.content.Context;
import android.content.Intent;

import com.cyneren.pro.common.AppStateManager;

import de.blinkt.openvpn.core.OpenVPNService;

import vpn.VpnServiceConnection;
import vpn.VpnManager;

public final class VpnStartTask implements Runnable {

    @Override
    public final void run() {
        var vpnManager = VpnManager.getInstance();
        var context = AppStateManager.Companion.getInstance().getApplication();

        vpnManager.serviceConnection = new VpnServiceConnection(vpnManager);


        Intent intent = new Intent(context, OpenVPNService.class);
        intent.setAction("de.blinkt.openvpn.START_SERVICE");
        // BIND_AUTO_CREATE creates the service if it is not running, and the stored connection
        // receives the bind callbacks.
        context.bindService(intent, vpnManager.serviceConnection, Context.BIND_AUTO_CREATE);
    }
}
