package listener;

import android.view.View;

import androidx.annotation.NonNull;

import app.dialog.MessageDialog;

import kotlin.UninitializedPropertyAccessException;

/**
 * Click listener whose index picks the action on its target: 1 is the cancel button of a
 * MessageDialog.
 */
public final class IndexedClickListener implements View.OnClickListener {

    public final int which;

    @NonNull
    public final Object target;

    public IndexedClickListener(int which, @NonNull Object target) {
        this.which = which;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (which) {
            case 1: {
                // Like ConfirmClickListener: throws when no button listener is set, else onCancel
                // runs and the dialog closes.
                MessageDialog dialog = (MessageDialog) target;
                MessageDialog.ButtonListener buttonListener = dialog.buttonListener;
                if (buttonListener == null) {
                    throw new UninitializedPropertyAccessException("mDialogClickListener");
                }
                buttonListener.onCancel();
                dialog.dismiss();
                break;
            }
        }
    }
}
