/*
 * Start screen for a speed test. onCreate inflates the layout and empties the upload and download
 * sample lists held by the shared AppStateManager. It then routes the start and return views to
 * onClick. Start launches the speed-test activity and finishes this one, while return only
 * finishes. On every resume, onResume asks AdBannerHelper to show a native ad in the layout's ad
 * container.
 */
package com.cyneren.pro.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.ads.AdBannerHelper;
import app.databinding.StartBaseBinding;

import com.cyneren.pro.R;
import com.cyneren.pro.common.ActivityLauncher;
import com.cyneren.pro.common.AppStateManager;

import app.base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SpeedStartActivity extends BaseActivity implements View.OnClickListener {
    public StartBaseBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StartBaseBinding startBaseBinding = StartBaseBinding.inflate(LayoutInflater.from(this));
        Intrinsics.checkNotNullExpressionValue(startBaseBinding, "inflate(LayoutInflater.from(this))");
        this.binding = startBaseBinding;
        setContentView(startBaseBinding.getRoot());

        AppStateManager appStateManager = AppStateManager.Companion.getInstance();
        // Clearing both lists before any test is launched means the next test starts with no
        // samples from an earlier one.
        appStateManager.uploadSamples.clear();
        appStateManager.downloadSamples.clear();

        StartBaseBinding startBaseBinding2 = this.binding;
        if (startBaseBinding2 != null) {
            startBaseBinding2.tvStart.setOnClickListener(this);
            StartBaseBinding startBaseBinding3 = this.binding;
            if (startBaseBinding3 != null) {
                startBaseBinding3.ivReturn.setOnClickListener(this);
                return;
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("activitySpeedStartBinding");
        throw null;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        StartBaseBinding startBaseBinding;
        StartBaseBinding startBaseBinding2 = this.binding;
        // isReturn starts true so the start branch falls through to finish(); it is recomputed
        // only in the else branch, where a view that is neither start nor return returns without
        // finishing.
        boolean isReturn = true;
        if (startBaseBinding2 != null) {
            if (Intrinsics.areEqual(view, startBaseBinding2.tvStart)) {
                // Control then reaches finish() below, so this screen closes once the test screen
                // is started.
                ActivityLauncher.getInstance().startSpeedTestActivity(this);
            } else {
                startBaseBinding = this.binding;
                if (startBaseBinding != null) {
                    if (!Intrinsics.areEqual(view, startBaseBinding.ivReturn)) {
                        isReturn = false;
                    }
                    if (!isReturn) {
                        return;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("activitySpeedStartBinding");
                    throw null;
                }
            }
            finish();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("activitySpeedStartBinding");
        throw null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This runs on each resume, not only the first, so the ad request repeats whenever the
        // user returns to this screen.
        AdBannerHelper adBannerHelper = AdBannerHelper.getInstance();
        StartBaseBinding startBaseBinding = this.binding;
        if (startBaseBinding != null) {
            FrameLayout nativeAdLayout = startBaseBinding.nativeAdLayout;
            adBannerHelper.showNavAd(this, nativeAdLayout, 2);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("activitySpeedStartBinding");
        throw null;
    }
}
