package app.ads;

import a6.vx;

import android.util.Log;

import app.tracking.AdjustTracker;

import com.cyneren.pro.entity.AdPaidData;

/**
 * Paid-event handler for the report native ad. It reports revenue to AdjustTracker and uploads it
 * through AdHelper.
 */
public final class ReportAdPaidListener implements s4.m_2 {
    public final ReportNativeAdLoadedListener reportListener;
    public final g5.b_2 nativeAd;
    /** The cache entry of this ad, made just before this listener. */
    public final CachedNativeAd cachedAd;

    @Override
    public final void a(s4.g_2 adValue) {
        ReportNativeAdLoadedListener reportNativeAdLoadedListener = this.reportListener;
        CachedNativeAd cachedNativeAd = this.cachedAd;
        // Flags and IP come from this ad's own entry, even when a newer ad is cached by now.
        // Nothing is reported unless this ad was loaded while connected.
        if (cachedNativeAd.connected) {
            long valueMicros = adValue.c;
            AdjustTracker.trackAdRevenue(
                    adValue.b, AdjustTracker.getNetworkName(this.nativeAd.g().a()), reportNativeAdLoadedListener.adPlace, "report", valueMicros
            );
            // Network and format are fixed as "admob" and "nav".
            AdPaidData adPaidData = new AdPaidData(
                    cachedNativeAd.serverIp,
                    cachedNativeAd.adPlace,
                    adValue.b,
                    adValue.a,
                    adValue.c,
                    "admob",
                    "nav"
            );
            Log.i("Iron Proxy", new StringBuilder(" report native 广告上报价值：").append(adPaidData.toString()).toString());
            AdHelper.uploadAdPaid(adPaidData);
        }
    }

    public ReportAdPaidListener(ReportNativeAdLoadedListener reportNativeAdLoadedListener, vx nativeAd) {
        this.reportListener = reportNativeAdLoadedListener;
        this.nativeAd = nativeAd;
        this.cachedAd = reportNativeAdLoadedListener.manager.cachedAd;
    }
}
