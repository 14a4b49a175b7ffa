/*
 * Binds to the OpenVPN service only to stop its tunnel. On connection it asks the service's
 * internal interface to stop, unbinds itself through the application, and clears VpnManager's
 * shared serviceConnection field if that field still points to this binding.
 */
package vpn;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.cyneren.pro.common.AppStateManager;

import de.blinkt.openvpn.core.IOpenVPNServiceInternal;

/**
 * Binding of OpenVPNService made to stop the tunnel: once connected it calls stopVPN and unbinds.
 */
public final class VpnServiceConnection implements ServiceConnection {
    private final VpnManager manager;

    public VpnServiceConnection(VpnManager manager) {
        this.manager = manager;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // A binder of any other type skips the stop call but is still unbound below.
        if (service instanceof IOpenVPNServiceInternal) {
            try {
                ((IOpenVPNServiceInternal) service).stopVPN(false);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        AppStateManager.Companion.getInstance().getApplication().unbindService(this);
        // A newer binding may have taken the field meanwhile, so only this binding's own entry is
        // cleared and a later one stays reachable.
        if (manager.serviceConnection == this) {
            manager.serviceConnection = null;
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
