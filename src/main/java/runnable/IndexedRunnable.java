package runnable;

import androidx.annotation.NonNull;

import app.base.VpsErrorDialogListener;
import app.dialog.MessageDialog;

import com.cyneren.pro.activity.VpsLIstActivity;

/**
 * Runnable whose index picks the action on its target: 2 is the 20 s timeout of a server list
 * refresh on VpsLIstActivity.
 */
public final class IndexedRunnable implements Runnable {

    public final int which;

    @NonNull
    public final Object target;

    public IndexedRunnable(int which, @NonNull Object target) {
        this.which = which;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (which) {
            case 2: {
                // The list arrived in time (event 111 hid the loading) or the screen is closing:
                // nothing to do. Otherwise the refresh failed: retry asks first.
                VpsLIstActivity activity = (VpsLIstActivity) target;
                if (!activity.isLoading() || activity.isFinishing()) {
                    return;
                }
                activity.hideLoading();
                activity.vpsBinding.swipeRefreshLayout.setRefreshing(false);
                MessageDialog dialog = new MessageDialog(activity);
                dialog.setMessage("Failed to get the server list. Retrying will disconnect the VPN, are you sure?");
                dialog.setButtonLabels("cancel", "Retry");
                dialog.buttonListener = new VpsErrorDialogListener(activity);
                dialog.show();
                break;
            }
        }
    }
}
