/*
 * Ad listener holding the connect screen, which ConnectStatusRunnable installs on the ad manager
 * before preloading; it declares nothing beyond its constructor.
 */
package app.base;

import androidx.annotation.NonNull;

import app.ads.AdManager;

import com.cyneren.pro.activity.ConnectActivity;

public final class ConnectVpnCallback implements AdManager.AdListener {

    @NonNull
    public final ConnectActivity activity;


    public ConnectVpnCallback(@NonNull ConnectActivity activity) {
        super();
        this.activity = activity;
    }
}
