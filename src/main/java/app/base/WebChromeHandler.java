/*
 * Chrome client for the in-app web screen. It copies page load progress into the activity's
 * progress bar and shows each page title in the activity's title view. It also accepts JavaScript
 * alerts without displaying them.
 */
package app.base;

import android.annotation.TargetApi;
import android.os.Build;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cyneren.pro.activity.WebActivity;

public final class WebChromeHandler extends WebChromeClient {


    @NonNull
    public final WebActivity activity;

    public WebChromeHandler(@NonNull WebActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Returning true tells WebView the alert is handled here, so its default dialog is not shown; it
     * is confirmed at once, so the page's script goes on.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public boolean onJsAlert(@NonNull WebView view, @NonNull String url, @NonNull String message, @NonNull JsResult result) {
        result.confirm();
        return true;
    }

    @Override
    public void onProgressChanged(@NonNull WebView view, int newProgress) {
        // The progress value WebView reports, from 0 to 100, is passed straight to the bar before
        // the base class is called.
        ProgressBar progressBar = activity.progressBar;
        progressBar.setProgress(newProgress);
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(@NonNull WebView view, @NonNull String title) {
        super.onReceivedTitle(view, title );
        // A title containing privacy_policy, for example privacy_policy.html, is shown as Privacy
        // Policy; any other title is shown unchanged.
        if (title.contains("privacy_policy")) {
            title = "Privacy Policy";
        }

        TextView textView = activity.titleView;
        textView.setText(title);
    }
}
