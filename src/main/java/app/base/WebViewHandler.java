/*
 * Page client for the in-app web screen. It shows the progress bar when a page starts loading and
 * hides it when loading ends. After a page finishes it turns automatic image loading on. Links
 * with a scheme other than http or https go to outside apps.
 */
package app.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyneren.pro.activity.WebActivity;

public final class WebViewHandler extends WebViewClient {

    @NonNull
    public final WebActivity activity;


    public WebViewHandler(@NonNull WebActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPageFinished(@NonNull WebView view, @NonNull String url) {
        super.onPageFinished(view, url);
        // If automatic image loading is off when a page finishes, it is switched on, so later
        // pages load images by default.
        if (!activity.webView.getSettings().getLoadsImagesAutomatically()) {
            activity.webView.getSettings().setLoadsImagesAutomatically(true);
        }


        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onPageStarted(@NonNull WebView view, @NonNull String url, @Nullable Bitmap favicon) {
        activity.progressBar.setVisibility(View.VISIBLE);
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public boolean shouldOverrideUrlLoading(@NonNull WebView view, @NonNull String url) {
        // For example, a mailto: link becomes a view intent; if no app can open it, the exception
        // is printed and the link is still reported as handled.
        if (!url.startsWith("http:") && !url.startsWith("https:")) {
            try {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                this.activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        view.loadUrl(url);
        return false;
    }
}
