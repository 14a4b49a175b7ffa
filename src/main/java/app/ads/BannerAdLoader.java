/*
 * Builds a banner sized to the slot's width, swaps it into the given FrameLayout and requests it.
 * A failure retries with the next unit from adConfigs, and a success makes the slot visible.
 * Callers must set index and adConfigs before the first call, as AdBannerHelper.showBanner does.
 */
package app.ads;

import a6.j40;
import a6.pq1;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;

import com.cyneren.pro.entity.ConfigData;

import java.util.ArrayList;

public final class BannerAdLoader {
    public static BannerAdLoader instance;
    public int index;
    public ArrayList adConfigs;

    public final void loadBanner(final Activity activity, final FrameLayout layout, final String adUnitId, final t4.b_2 adView) {
        Log.i("Nova Tunnel", "开始拉取banner 广告 ，广告单元ID： " + adUnitId);
        adView.setAdUnitId(adUnitId);
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(outMetrics);
        float density = outMetrics.density;
        float width = (float) layout.getWidth();
        // Before the first layout pass the view width is 0, so the screen width is used instead.
        if (width == 0.0f) {
            width = (float) outMetrics.widthPixels;
        }
        // Width in dp: for example, 1080 px at density 2.625 gives 411.
        int deviceWidth = (int) (width / density);

        s4.f_2 adSize;
        s4.f_2 bannerSize = s4.f_2.i;
        pq1 adsUtil = j40.b;
        Context context = activity;
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            context = applicationContext;
        }
        Resources resources = context.getResources();
        // -1 marks that screen height could not be read, which selects the fixed fallback size.
        int heightDp = -1;
        if (resources != null) {
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            if (displayMetrics != null && resources.getConfiguration() != null) {
                heightDp = Math.round(((float) displayMetrics.heightPixels) / displayMetrics.density);
            }
        }

        // anchored adaptive banner height for the current width
        if (heightDp == -1) {
            adSize = s4.f_2.k;
        } else {
            // Caps the height at 15% of screen height and at most 90 dp: a 2220 px screen at 2.625
            // is about 846 dp, giving 127, so the cap is 90.
            int maxAdHeight = Math.min(90, Math.round(((float) heightDp) * 0.15f));
            // Scales the height by width band: 411 dp falls in the last band, giving 411 / 320 *
            // 50 = 64.
            int optimalAdHeight = deviceWidth > 655 ? Math.round((((float) deviceWidth) / 728.0f) * 90.0f) : deviceWidth > 632 ? 81 : deviceWidth > 526 ? Math.round((((float) deviceWidth) / 468.0f) * 60.0f) : deviceWidth > 432 ? 68 : Math.round((((float) deviceWidth) / 320.0f) * 50.0f);
            // The height is clamped to at least 50, so the 411 dp example keeps 64 and the size
            // becomes 411 x 64.
            int height = Math.max(Math.min(optimalAdHeight, maxAdHeight), 50);
            adSize = new s4.f_2(deviceWidth, height);
        }
        adSize.d = true;
        adView.setAdSize(adSize);
        // Clears the slot so each retry replaces the previous view rather than stacking on it.
        layout.removeAllViews();
        layout.addView(adView);
        t4.a_2 adRequest = new t4.a_2(new t4.a_2.a_3());
        adView.setAdListener(new s4.c_2() {
            @Override
            public final void b(s4.k_2 error) {
                Log.i("Nova Tunnel", " banner 广告拉取失败，广告单元ID： " + adUnitId);
                int current = BannerAdLoader.this.index;
                BannerAdLoader.this.index = current + 1;
                // When the list is exhausted no further load starts, and the slot keeps its
                // current visibility.
                if (BannerAdLoader.this.index < BannerAdLoader.this.adConfigs.size()) {
                    BannerAdLoader.this.loadBanner(activity, layout, ((ConfigData.AdConfig.AdvInner) BannerAdLoader.this.adConfigs.get(BannerAdLoader.this.index)).getAd_place(), new t4.b_2(activity));
                }
            }

            @Override
            public final void d() {
                Log.i("Nova Tunnel", " banner 广告拉取成功，广告单元ID： " + adUnitId);
                Log.i("Nova Tunnel", " banner 广告展示成功，广告单元ID： " + adUnitId);
                // Reveals the slot that showBanner may have left invisible on an earlier call.
                layout.setVisibility(View.VISIBLE);
            }
        });
        adView.a(adRequest);
    }
}
