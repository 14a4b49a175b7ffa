// Stand-in for the OpenVPN for Android library's OpenVPNService. A binding with the action
// de.blinkt.openvpn.START_SERVICE gets its control interface; stopVPN ends the connection and reports
// NOPROCESS (LEVEL_NOTCONNECTED).
package de.blinkt.openvpn.core;

import android.content.Intent;
import android.net.VpnService;
import android.os.Binder;
import android.os.IBinder;

public class OpenVPNService extends VpnService {
    @Override
    public IBinder onBind(Intent intent) {
        if ("de.blinkt.openvpn.START_SERVICE".equals(intent.getAction())) {
            return new ControlBinder();
        }
        return super.onBind(intent);
    }

    static final class ControlBinder extends Binder implements IOpenVPNServiceInternal {
        @Override
        public boolean stopVPN(boolean replaceConnection) {
            VpnStatus.updateStateString("NOPROCESS", "stopped", 0, ConnectionStatus.LEVEL_NOTCONNECTED);
            return true;
        }
    }
}
