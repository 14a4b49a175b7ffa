/*
 * Cancel-button handler for an IconDialog: it calls the dialog's IconButtonListener.onCancel and
 * then dismisses the dialog.
 */
package app.dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class IconCancelClickListener implements View.OnClickListener {
    public final IconDialog dialog;

    public IconCancelClickListener(IconDialog iconDialog) {
        this.dialog = iconDialog;
    }

    @Override
    public final void onClick(View view) {
        IconDialog iconDialog = this.dialog;
        Intrinsics.checkNotNullParameter(iconDialog, "this$0");
        IconDialog.IconButtonListener iconButtonListener = iconDialog.buttonListener;
        if (iconButtonListener != null) {
            iconButtonListener.onCancel();
            iconDialog.dismiss();
            return;
        }
        // With no IconButtonListener assigned, the click throws
        // UninitializedPropertyAccessException and the dialog stays open.
        Intrinsics.throwUninitializedPropertyAccessException("mDialogClickListener");
        throw null;
    }
}
