package vpn;

import android.content.ServiceConnection;

/**
 * Holds the connection of the latest OpenVPNService binding made by VpnStartTask.
 */
public final class VpnManager {
    private static final VpnManager INSTANCE = new VpnManager();

    public ServiceConnection serviceConnection;

    public static VpnManager getInstance() {
        return INSTANCE;
    }
}
