/*
 * A centered message dialog with a scrollable text and two buttons, built entirely in its
 * constructor from its layout. Confirm clicks go through ConfirmClickListener, which calls
 * buttonListener.onConfirm and dismisses. Cancel clicks go to an IndexedClickListener created with
 * the value 1 and this dialog. The back key is consumed and outside touches are ignored, so the
 * dialog does not close on either. buttonListener must be assigned before confirm is clicked.
 */
package app.dialog;

import android.app.Dialog;
import android.content.res.Resources;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cyneren.pro.R;

import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import listener.IndexedClickListener;

public final class MessageDialog extends Dialog {
    public static final int NONE;
    /**
     * Must be set before a confirm click, or ConfirmClickListener throws
     * UninitializedPropertyAccessException.
     */
    public ButtonListener buttonListener;
    public TextView cancelButton;
    public TextView confirmButton;
    public TextView messageView;

    static {
        NONE = 0;
    }

    public interface ButtonListener {
        void onCancel();

        void onConfirm();
    }

    public final void setMessage(String str) {
        // Unlike IconDialog.setMessage, a null message throws here instead of hiding the view. An
        // empty message still hides it.
        Intrinsics.checkNotNullParameter(str, "message");
        if (TextUtils.isEmpty(str)) {
            TextView textView = this.messageView;
            if (textView != null) {
                textView.setVisibility(View.GONE);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mDialogMessage");
                throw null;
            }
        }
        // Line breaks become <br> before HTML parsing, so "Line one\nLine two" renders as two
        // lines.
        Pattern compile = Pattern.compile("\n");
        Intrinsics.checkNotNullExpressionValue(compile, "compile(pattern)");
        String str2 = compile.matcher(str).replaceAll("<br>");
        Intrinsics.checkNotNullExpressionValue(str2, "nativePattern.matcher(in…).replaceAll(replacement)");
        TextView textView2 = this.messageView;
        if (textView2 != null) {
            textView2.setText(Html.fromHtml(str2));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mDialogMessage");
            throw null;
        }
    }

    public MessageDialog(FragmentActivity activity) {
        super(activity, R.style.DialogStyle);

        Intrinsics.checkNotNullParameter(activity, "context");
        View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_layout, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layout.dialog_layout, null)");
        this.setContentView(inflate);
        this.setCanceledOnTouchOutside(false);

        Window window = this.getWindow();
        Intrinsics.checkNotNull(window);

        WindowManager.LayoutParams lp = window.getAttributes();
        Resources resources = activity.getResources();
        int width = resources.getDisplayMetrics().widthPixels;
        // Seven-eighths of the screen width: 1080 px gives 1080 - 135 = 945 px.
        lp.width = width - width / 8;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;

        window = this.getWindow();
        Intrinsics.checkNotNull(window);
        window.setAttributes(lp);

        View dialogMessage = findViewById(R.id.dialog_message);
        Intrinsics.checkNotNullExpressionValue(dialogMessage, "findViewById(R.id.dialog_message)");
        this.messageView = (TextView) dialogMessage;
        // The field was assigned from a checked lookup on the line above, so it is used without
        // the null guard the other methods carry.
        messageView.setMovementMethod(ScrollingMovementMethod.getInstance());
        View btnConfirm = findViewById(R.id.btn_confirm);
        Intrinsics.checkNotNullExpressionValue(btnConfirm, "findViewById(R.id.btn_confirm)");
        this.confirmButton = (TextView) btnConfirm;
        View btnCancel = findViewById(R.id.btn_cancel);
        Intrinsics.checkNotNullExpressionValue(btnCancel, "findViewById(R.id.btn_cancel)");
        this.cancelButton = (TextView) btnCancel;
        // BackKeyListener returns true for the back key, which consumes it, so back presses never
        // dismiss or cancel this dialog.
        this.setOnKeyListener(new BackKeyListener());
        confirmButton.setOnClickListener(new ConfirmClickListener(this));
        // Nothing in this class calls ButtonListener.onCancel. The cancel button is handled by
        // IndexedClickListener instead.
        cancelButton.setOnClickListener(new IndexedClickListener(1, this));
    }

    /**
     * The left text goes to the cancel button and the right text to the confirm button. For
     * example, ("Later", "OK") puts "OK" on confirm.
     */
    public final void setButtonLabels(String leftButtonText, String rightButtonText) {
        TextView textView = this.cancelButton;
        if (textView != null) {
            textView.setText(leftButtonText);
            TextView textView2 = this.confirmButton;
            if (textView2 != null) {
                textView2.setText(rightButtonText);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mConfirmBtn");
                throw null;
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("mCancelBtn");
        throw null;
    }
}
