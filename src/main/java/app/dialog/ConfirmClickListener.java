/*
 * Confirm-button handler for a MessageDialog: it calls the dialog's ButtonListener.onConfirm and
 * then dismisses the dialog.
 */
package app.dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmClickListener implements View.OnClickListener {
    public final MessageDialog dialog;

    public ConfirmClickListener(MessageDialog messageDialog) {
        this.dialog = messageDialog;
    }

    @Override
    public final void onClick(View view) {
        MessageDialog messageDialog = this.dialog;
        Intrinsics.checkNotNullParameter(messageDialog, "this$0");
        MessageDialog.ButtonListener buttonListener = messageDialog.buttonListener;
        if (buttonListener != null) {
            buttonListener.onConfirm();
            messageDialog.dismiss();
            return;
        }
        // With no ButtonListener assigned, the click throws UninitializedPropertyAccessException
        // and the dialog stays open.
        Intrinsics.throwUninitializedPropertyAccessException("mDialogClickListener");
        throw null;
    }
}
