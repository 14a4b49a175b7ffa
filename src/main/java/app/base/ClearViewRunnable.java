/*
 * Runnable that tears down the native ad area of a BaseActivity: it hides the owner's container,
 * removes all its child views, then sets the owner's nativeAdShowing flag to false.
 */
package app.base;

import android.view.View;

import androidx.annotation.NonNull;

public final class ClearViewRunnable implements Runnable {

    @NonNull
    public final BaseActivity owner;


    public ClearViewRunnable(@NonNull BaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.nativeAdContainer.setVisibility(View.GONE);
        owner.nativeAdContainer.removeAllViews();
        owner.nativeAdContainer.removeAllViewsInLayout();
        owner.nativeAdShowing = false;
    }
}
