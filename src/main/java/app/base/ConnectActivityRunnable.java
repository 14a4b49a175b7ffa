/*
 * Runnable that, when run, tells the held connect activity to show its connection result; it keeps
 * no state beyond that activity.
 */
package app.base;

import androidx.annotation.NonNull;

import com.cyneren.pro.activity.ConnectActivity;

public final class ConnectActivityRunnable implements Runnable {


    @NonNull
    public final ConnectActivity activity;


    public ConnectActivityRunnable(@NonNull ConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.showConnectResult();
    }
}
