// Stand-in for the OpenVPN for Android library's Connection: one remote (host, port, protocol) and its
// connect timeout in seconds.
package de.blinkt.openvpn.core;

public class Connection {
    public String mServerName;
    public String mServerPort;
    public boolean mUseUdp;
    public int mConnectTimeout;
}
