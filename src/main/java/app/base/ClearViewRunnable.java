package app.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * Hides and empties the owner's native ad container, then records that no native ad is showing.
 */
public final class ClearViewRunnable implements Runnable {

    @NonNull
    public final BaseActivity owner;


    public ClearViewRunnable(@NonNull BaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        View view = owner.nativeAdContainer;
        view.setVisibility(View.GONE);
        ViewGroup group = owner.nativeAdContainer;
        group.removeAllViews();
        ViewGroup layoutGroup = owner.nativeAdContainer;
        layoutGroup.removeAllViewsInLayout();
        owner.nativeAdShowing = false;
    }
}
