/*
 * Observer for the feedback submission result. Both outcomes hide the loading indicator first. An
 * error logs the throwable and shows a retry toast. A result opens an icon dialog with a thank-you
 * message and a single OK button whose listener closes the feedback screen. Subscription and
 * completion are ignored.
 */
package app.base;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.dialog.IconDialog;

import com.cyneren.pro.R;
import com.cyneren.pro.activity.FeedBackActivity;
import com.cyneren.pro.entity.ResultData;

import kotlin.UninitializedPropertyAccessException;

public final class FeedBackObserver implements io.reactivex.Observer<ResultData> {

    @NonNull
    public final FeedBackActivity activity;


    public FeedBackObserver(@NonNull FeedBackActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSubscribe(@NonNull io.reactivex.disposables.Disposable d) {
    }

    @Override
    public void onError(@NonNull Throwable e) {
        Log.i("Iron Proxy", "e is :" + e);
        Toast.makeText(this.activity, "Send FeedBack failed ,please try again", Toast.LENGTH_SHORT).show();
        this.activity.hideLoading();
    }

    @Override
    public void onNext(@NonNull ResultData result) {
        activity.hideLoading();

        IconDialog dialog = new IconDialog( activity );
        dialog.setMessage("We have received your feedback and thank you for your support.");
        dialog.setIcon(R.mipmap.popover_complete );
        // The dialog's cancel button must already exist; it is hidden so only the confirm button
        // remains.
        View cancelBtn = dialog.cancelButton;
        if (cancelBtn == null) {
            throw new UninitializedPropertyAccessException("mCancelBtn");
        }
        cancelBtn.setVisibility(View.GONE);
        // The cancel label is empty because that button is hidden; the listener is set before show
        // so the OK press is handled.
        dialog.setButtonLabels("", "OK");
        dialog.buttonListener = new FeedBackDialogListener( activity );
        dialog.show();
    }

    @Override
    public void onComplete() {
    }
}
