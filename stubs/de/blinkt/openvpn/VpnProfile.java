// Stand-in for the OpenVPN for Android library's VpnProfile: the servers to try, the login and the apps
// kept out of the tunnel.
package de.blinkt.openvpn;

import java.util.HashSet;

import de.blinkt.openvpn.core.Connection;

public class VpnProfile {
    public String mName;
    public String mUsername;
    public String mPassword;
    public Connection[] mConnections = new Connection[0];
    /** Packages that do not use the tunnel. */
    public HashSet<String> mAllowedAppsVpn = new HashSet<>();

    public VpnProfile(String name) {
        mName = name;
    }
}
