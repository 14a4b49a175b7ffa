// Stand-in for the OpenVPN for Android library's IOpenVPNServiceInternal: the control interface that a
// START_SERVICE binding of OpenVPNService gets.
package de.blinkt.openvpn.core;

import android.os.RemoteException;

public interface IOpenVPNServiceInternal {
    boolean stopVPN(boolean replaceConnection) throws RemoteException;
}
