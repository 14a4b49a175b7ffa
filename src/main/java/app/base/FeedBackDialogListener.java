/*
 * Listener for the icon dialog shown after feedback is sent: confirming finishes the feedback
 * screen, cancelling does nothing.
 */
package app.base;

import androidx.annotation.NonNull;

import app.dialog.IconDialog;

import com.cyneren.pro.activity.FeedBackActivity;

public final class FeedBackDialogListener implements IconDialog.IconButtonListener {


    @NonNull
    public final FeedBackActivity activity;


    public FeedBackDialogListener(@NonNull FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public void onConfirm() {
        this.activity.finish();
    }
}
