/*
 * Runnable for the rating prompt on the disconnect screen. When openStore is true, it opens the
 * app's Play Store page, built from the package name, in whatever app handles the view intent.
 * Either way it then hides the rate layout.
 */
package app.base;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;

import com.cyneren.pro.activity.VpnDisconnectActivity;

public final class VpnDisconnectRunnable implements Runnable {

    public final boolean openStore;

    @NonNull
    public final VpnDisconnectActivity activity;


    public VpnDisconnectRunnable(boolean openStore, @NonNull VpnDisconnectActivity activity) {
        this.openStore = openStore;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // False means the prompt is only dismissed, without opening the store.
        if (this.openStore) {
            String packageName = this.activity.getPackageName();
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + packageName);
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.activity.startActivity(intent);
        }
        this.activity.getBinding().rateLayout.setVisibility(View.GONE);
    }
}
