/*
 * Runnable that ends the splash screen: on a cold start it opens the main screen first, while on a
 * hot start it only finishes the splash.
 */
package app.base;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.cyneren.pro.activity.MainActivity;
import com.cyneren.pro.activity.SplashActivity;

public final class SplashNavigator implements Runnable {


    @NonNull
    public final SplashActivity activity;


    public SplashNavigator(@NonNull SplashActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (!this.activity.isHotStart) {
            this.activity.startActivity(new Intent(this.activity, MainActivity.class));
        }
        this.activity.finish();
    }
}
