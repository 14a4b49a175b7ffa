// Stand-in for the OpenVPN for Android library's ConnectionStatus: the two levels the stand-in reports.
package de.blinkt.openvpn.core;

public enum ConnectionStatus {
    LEVEL_CONNECTED,
    LEVEL_NOTCONNECTED
}
