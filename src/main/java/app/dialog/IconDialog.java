/*
 * A centered dialog with an optional icon, a scrollable message and confirm and cancel buttons,
 * all taken from its own layout in the constructor. The constructor sizes the window and attaches
 * IconConfirmClickListener and IconCancelClickListener. Each of these reports to buttonListener
 * and then dismisses. Callers must assign buttonListener before either button is clicked, and may
 * call setMessage, setButtonLabels and setIcon to fill the content. Touches outside the window do
 * not close it.
 */
package app.dialog;

import android.app.Dialog;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cyneren.pro.R;

import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class IconDialog extends Dialog {
    /**
     * Must be assigned before a button click; both click listeners throw
     * UninitializedPropertyAccessException while it is null.
     */
    public IconButtonListener buttonListener;
    public TextView cancelButton;
    public TextView confirmButton;
    public TextView messageView;
    /**
     * Stays null until setIcon receives a non-zero resource id.
     */
    public ImageView iconView;

    public interface IconButtonListener {
        void onCancel();

        void onConfirm();
    }

    /**
     * A null or empty message hides the text view. Nothing in this method makes the view visible
     * again afterwards.
     */
    public final void setMessage(String str) {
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
        // Newlines become <br> before HTML parsing, so "a\nb" renders on two lines. Any other HTML
        // tags in the message are interpreted too.
        Pattern compile = Pattern.compile("\n");
        Intrinsics.checkNotNullExpressionValue(compile, "compile(pattern)");
        String replaceAll = compile.matcher(str).replaceAll("<br>");
        Intrinsics.checkNotNullExpressionValue(replaceAll, "nativePattern.matcher(in…).replaceAll(replacement)");
        TextView textView2 = this.messageView;
        if (textView2 != null) {
            textView2.setText(Html.fromHtml(replaceAll));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mDialogMessage");
            throw null;
        }
    }

    public IconDialog(FragmentActivity context) {
        super(context, R.style.DialogStyle);
        Intrinsics.checkNotNullParameter(context, "context");
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_icon_layout, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou…dialog_icon_layout, null)");
        setContentView(inflate);
        // Only outside touches are blocked here. No key listener is set, so the back key is not
        // intercepted by this class.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        Intrinsics.checkNotNull(window);
        WindowManager.LayoutParams attributes = window.getAttributes();
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // Four-fifths of the screen width: 1080 px gives 1080 - 216 = 864 px.
        attributes.width = screenWidth - screenWidth / 5;
        // The height wraps the content, and the window is centered on screen.
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;
        Window window2 = getWindow();
        Intrinsics.checkNotNull(window2);
        window2.setAttributes(attributes);
        View findViewById = findViewById(R.id.dialog_message);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.dialog_message)");
        this.messageView = (TextView) findViewById;
        TextView textView = this.messageView;
        if (textView != null) {
            // Lets a message longer than the view's height scroll inside the view.
            textView.setMovementMethod(ScrollingMovementMethod.getInstance());
            View findViewById2 = findViewById(R.id.btn_confirm);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.btn_confirm)");
            this.confirmButton = (TextView) findViewById2;
            View findViewById3 = findViewById(R.id.btn_cancel);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.btn_cancel)");
            this.cancelButton = (TextView) findViewById3;
            // Each view was assigned from a lookup checked non-null just above, so none of the
            // throw branches in this chain is reached.
            TextView textView2 = this.confirmButton;
            if (textView2 != null) {
                textView2.setOnClickListener(new IconConfirmClickListener(this));
                TextView textView3 = this.cancelButton;
                if (textView3 != null) {
                    textView3.setOnClickListener(new IconCancelClickListener(this));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mCancelBtn");
                    throw null;
                }
            }
            Intrinsics.throwUninitializedPropertyAccessException("mConfirmBtn");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mDialogMessage");
        throw null;
    }

    /**
     * The first argument labels the cancel button and the second labels the confirm button. For
     * example, ("No", "Yes") puts "Yes" on confirm.
     */
    public final void setButtonLabels(String str, String str2) {
        TextView textView = this.confirmButton;
        if (textView != null) {
            textView.setText(str2);
            TextView textView2 = this.cancelButton;
            if (textView2 != null) {
                textView2.setText(str);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mCancelBtn");
                throw null;
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("mConfirmBtn");
        throw null;
    }

    // A resource id of 0 leaves the icon hidden.
    public final void setIcon(int iconResId) {
        if (iconResId != 0) {
            // The icon view is looked up on each non-zero call and made visible before its
            // drawable is set.
            View findViewById = findViewById(R.id.dialog_image);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.dialog_image)");
            this.iconView = (ImageView) findViewById;
            ImageView imageView = this.iconView;
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
                ImageView imageView2 = this.iconView;
                if (imageView2 != null) {
                    imageView2.setImageResource(iconResId);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mDialogIcon");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mDialogIcon");
                throw null;
            }
        }
    }
}
