/*
 * Runnable for the rating prompt on the success screen. When openStore is true, it opens the app's
 * Play Store page, built from the package name, in whatever app handles the view intent. Either
 * way it then hides the rate layout.
 */
package app.base;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;

import app.databinding.SuccessBinding;

import com.cyneren.pro.activity.VpnSuccessActivity;

import kotlin.UninitializedPropertyAccessException;

public final class VpnSuccessRunnable implements Runnable {

    public final boolean openStore;

    @NonNull
    public final VpnSuccessActivity activity;


    public VpnSuccessRunnable(boolean openStore, @NonNull VpnSuccessActivity activity) {
        this.openStore = openStore;
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (this.openStore) {
            String packageName = this.activity.getPackageName();
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + packageName);
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.activity.startActivity(intent);
        }
        // Reads the binding field directly; if it is still null an
        // UninitializedPropertyAccessException is thrown, after the store page may already have
        // been started.
        SuccessBinding binding = this.activity.successBinding;
        if (binding == null) {
            throw new UninitializedPropertyAccessException("successBinding");
        }
        binding.rateLayout.setVisibility(View.GONE);
    }
}
