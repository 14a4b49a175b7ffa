/*
 * Runs when RateDialog's 800 ms delay ends. It dismisses the dialog, and when openStore is set it
 * starts an ACTION_VIEW intent for this app's Google Play details page, built from the context's
 * package name, in a new task.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class StoreRedirectRunnable implements Runnable {
    public final RateDialog dialog;
    public final boolean openStore;

    public StoreRedirectRunnable(RateDialog rateDialog, boolean openStore) {
        this.dialog = rateDialog;
        this.openStore = openStore;
    }

    @Override
    public final void run() {
        Dialog dialog2 = this.dialog;
        Intrinsics.checkNotNullParameter(dialog2, "this$0");
        // The dismiss comes first, so the dialog closes whether or not the store page opens.
        dialog2.dismiss();
        if (this.openStore) {
            String packageName = dialog2.getContext().getPackageName();
            if (packageName != null) {
                Uri parse = Uri.parse("https://play.google.com/store/apps/details?id=" + packageName);
                Intent intent = new Intent("android.intent.action.VIEW", parse);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // If no installed app handles the URI, startActivity throws
                // ActivityNotFoundException, which is not caught here.
                dialog2.getContext().startActivity(intent);
            }
        }
    }
}
