/*
 * Shows a web page whose address comes from the web_path intent extra. onCreate binds the header
 * views, clears the WebView cache and enables JavaScript, DOM storage, zoom without on-screen
 * controls and wide-viewport layout. It also attaches chrome and client handlers that receive this
 * activity, then loads the address. Both the return button and system back first step back through
 * page history. When there is no history, the button finishes at once, but back needs two presses
 * within two seconds. onDestroy detaches and tears down the WebView before the activity is
 * destroyed.
 */
package com.cyneren.pro.activity;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.base.WebChromeHandler;
import app.base.WebViewHandler;

import com.cyneren.pro.R;

import org.greenrobot.eventbus.EventBus;

public class WebActivity extends AppCompatActivity implements View.OnClickListener, DialogInterface.OnCancelListener {
    public ProgressBar progressBar;
    public ImageView returnButton;
    public TextView titleView;
    public WebView webView;
    public String logTag = "---WebViewActivity---";
    public String webPath = "";
    public long lastBackPressTime = 0L;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        // The window pans rather than resizes when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        this.titleView = findViewById(R.id.header_title);
        this.returnButton = findViewById(R.id.iv_return);
        this.progressBar = findViewById(R.id.pb_web_base);
        this.webView = findViewById(R.id.web_base);
        this.webView.clearCache(true);
        // 100 matches the 0 to 100 range in which WebView reports page-load progress.
        this.progressBar.setMax(100);

        this.webPath = getIntent().getStringExtra("web_path");

        WebSettings webSettings = this.webView.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setLoadsImagesAutomatically(true);
        this.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        this.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // Together with setLoadWithOverviewMode below, pages lay out at their declared viewport
        // width and open zoomed out to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        this.webView.setSaveEnabled(true);
        // Keeps the display awake while the WebView is on screen.
        this.webView.setKeepScreenOn(true);
        this.webView.setWebChromeClient(new WebChromeHandler(this));
        this.webView.setWebViewClient(new WebViewHandler(this));
        this.webView.loadUrl(this.webPath);
        Log.v(this.logTag, this.webPath);
        getIntent().getStringExtra("");
        this.returnButton.setOnClickListener(this);
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
    }

    @Override
    public void onClick(View view) {
        // Only the return button is handled; taps on other views do nothing.
        if (view == this.returnButton) {
            if (this.webView.canGoBack()) {
                this.webView.goBack();
            } else {
                finish();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        if (this.webView.canGoBack()) {
            this.webView.goBack();
        } else if (this.lastBackPressTime + 2000 > System.currentTimeMillis()) {
            super.onBackPressed();
        } else {
            // A failing toast is caught and logged, so the timestamp below is still recorded.
            try {
                Toast.makeText(getBaseContext(), "Click the back button again to exit", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.lastBackPressTime = System.currentTimeMillis();
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        try {
            super.onConfigurationChanged(newConfig);
            // This only logs the new orientation; exceptions from the super call or the lookup are
            // swallowed.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                Log.v(this.logTag, "onConfigurationChanged_ORIENTATION_LANDSCAPE");
            } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                Log.v(this.logTag, "onConfigurationChanged_ORIENTATION_PORTRAIT");
            }
        } catch (Exception unused) {
        }
    }

    @Override
    public final void onDestroy() {
        // Removes the view from its parent, stops loading, blanks the page and destroys it, then
        // nulls the field so this block is skipped whenever webView is already null.
        if (this.webView != null) {
            ((ViewGroup) this.webView.getParent()).removeView(this.webView);
            this.webView.stopLoading();
            this.webView.getSettings().setJavaScriptEnabled(false);
            this.webView.clearHistory();
            this.webView.loadUrl("about:blank");
            this.webView.removeAllViews();
            this.webView.destroy();
            this.webView = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the current page address under "url"; onCreate reads only web_path.
        outState.putString("url", this.webView.getUrl());
    }

}
