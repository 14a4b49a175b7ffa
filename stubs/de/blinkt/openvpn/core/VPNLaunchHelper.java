// Stand-in for the OpenVPN for Android library's VPNLaunchHelper. No OpenVPN process runs: on a thread it
// opens a TCP connection to each TCP remote of the profile in turn, within that remote's timeout, and reports
// CONNECTED (LEVEL_CONNECTED) for the first that answers, else NOPROCESS (LEVEL_NOTCONNECTED). UDP remotes
// cannot be checked this way and count as failed.
package de.blinkt.openvpn.core;

import android.content.Context;

import java.net.InetSocketAddress;
import java.net.Socket;

import de.blinkt.openvpn.VpnProfile;

public class VPNLaunchHelper {
    public static void startOpenVpn(VpnProfile profile, Context context) {
        new Thread(() -> {
            for (Connection remote : profile.mConnections) {
                if (remote.mUseUdp) {
                    continue;
                }
                try (Socket socket = new Socket()) {
                    socket.connect(new InetSocketAddress(remote.mServerName, Integer.parseInt(remote.mServerPort)),
                            remote.mConnectTimeout * 1000);
                    VpnStatus.updateStateString("CONNECTED", remote.mServerName + ":" + remote.mServerPort, 0,
                            ConnectionStatus.LEVEL_CONNECTED);
                    return;
                } catch (Exception e) {
                    // next remote
                }
            }
            VpnStatus.updateStateString("NOPROCESS", profile.mName, 0, ConnectionStatus.LEVEL_NOTCONNECTED);
        }).start();
    }
}
