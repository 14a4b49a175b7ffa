package app.ads;

import android.util.Log;

import app.tracking.AdjustTracker;

import com.cyneren.pro.entity.AdPaidData;

/**
 * Reports paid-event revenue for an interstitial loaded through AdLoadCallback.
 */
public final class AdPaidListener implements s4.m_2 {
    public final AdLoadCallback owner;
    public final c5.a_2 ad;
    /** The cache entry of this ad, made just before this listener. */
    public final IntAdEntry entry;

    @Override
    public final void a(s4.g_2 value) {
        // Reads this ad's own entry, even when a newer ad is cached by now. Revenue is reported
        // only if that entry was loaded while connected, and its serverIp goes into the upload.
        if (this.entry.useVps) {
            long microsValue = value.c;
            AdjustTracker.trackAdRevenue(value.b, AdjustTracker.getNetworkName(ad.b().a()), ad.a(), "finish", microsValue);
            AdPaidData adPaidData = new AdPaidData(entry.serverIp, entry.ad.a(), value.b, value.a, value.c, "admob", "int");
            Log.i("Nova Tunnel", " finish 广告上报价值：" + adPaidData.toString());
            AdHelper.uploadAdPaid(adPaidData);
        }
    }

    public AdPaidListener(AdLoadCallback owner, c5.a_2 ad) {
        this.owner = owner;
        this.ad = ad;
        this.entry = owner.manager.cachedAd;
    }
}
