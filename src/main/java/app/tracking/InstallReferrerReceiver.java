/*
 * Listens for the install-referrer connection and, on a successful setup, reports the install
 * referrer string to Adjust once. A boolean flag stored in SharedPrefs under "sp_referrer_trace"
 * records that the event was sent, so later connections skip it.
 */
package app.tracking;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

public final class InstallReferrerReceiver implements InstallReferrerStateListener {
    public final InstallReferrerClient client;

    public InstallReferrerReceiver(InstallReferrerClient client) {
        this.client = client;
    }

    @Override
    public final void onInstallReferrerServiceDisconnected() {
    }

    @Override
    public final void onInstallReferrerSetupFinished(int responseCode) {
        // Only response code 0 reads the referrer.
        if (responseCode == 0) {
            try {
                // The flag is set only after trackEvent returns. If reading the referrer throws,
                // the flag stays false and a later connection tries again.
                if (!((Boolean) SharedPrefs.get(false, "sp_referrer_trace")).booleanValue()) {
                    String referrer = this.client.getInstallReferrer().getInstallReferrer();
                    AdjustEvent adjustEvent = new AdjustEvent("dujfn8");
                    adjustEvent.addCallbackParameter("ironFBinstallproxy", referrer);
                    Adjust.trackEvent(adjustEvent);
                    SharedPrefs.put(true, "sp_referrer_trace");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The connection is released whatever the code and whether the try threw.
        this.client.endConnection();
    }
}
