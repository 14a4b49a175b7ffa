package app.ads;

import a6.vx;

import android.util.Log;

import app.tracking.AdjustTracker;

import com.cyneren.pro.entity.AdPaidData;

/**
 * Paid-event handler for the home native ad. It reports revenue to AdjustTracker and uploads it
 * through AdHelper.
 */
public final class HomeAdPaidListener implements s4.m_2 {
    public final HomeNativeAdLoadedListener homeListener;
    public final g5.b_2 nativeAd;
    /** The cache entry of this ad, made just before this listener. */
    public final CachedNativeAd cachedAd;

    @Override
    public final void a(s4.g_2 adValue) {
        HomeNativeAdLoadedListener homeNativeAdLoadedListener = this.homeListener;
        CachedNativeAd cachedNativeAd = this.cachedAd;
        // The connected flag, server IP and ad unit come from this ad's own entry, even when a
        // newer ad is cached by now. Nothing is reported unless this ad was loaded while connected.
        if (cachedNativeAd.connected) {
            long valueMicros = adValue.c;
            AdjustTracker.trackAdRevenue(
                    adValue.b, AdjustTracker.getNetworkName(this.nativeAd.g().a()), homeNativeAdLoadedListener.adPlace, "home", valueMicros
            );
            // Network and format are fixed as "admob" and "nav". The remaining fields come
            // straight from the paid value.
            AdPaidData adPaidData = new AdPaidData(
                    cachedNativeAd.serverIp,
                    cachedNativeAd.adPlace,
                    adValue.b,
                    adValue.a,
                    adValue.c,
                    "admob",
                    "nav"
            );
            Log.i("Iron Proxy", new StringBuilder(" home native 广告上报价值：").append(adPaidData.toString()).toString());
            AdHelper.uploadAdPaid(adPaidData);
        }
    }

    public HomeAdPaidListener(HomeNativeAdLoadedListener homeNativeAdLoadedListener, vx nativeAd) {
        this.homeListener = homeNativeAdLoadedListener;
        this.nativeAd = nativeAd;
        this.cachedAd = homeNativeAdLoadedListener.manager.cachedAd;
    }
}
