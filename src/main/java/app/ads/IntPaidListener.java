package app.ads;

import android.util.Log;

import app.tracking.AdjustTracker;
import com.cyneren.pro.entity.AdPaidData;

/**
 * Paid-value listener for the start ad held in cachedOpenAd. It reports revenue to Adjust and to
 * the backend.
 */
public final class IntPaidListener implements s4.m_2 {
  public final IntLoadCallback loader;
  public final c5.a_2 adInfo;
  /** The cache entry of this ad, made just before this listener. */
  public final IntAdEntry entry;

  public IntPaidListener(IntLoadCallback loader, c5.a_2 adInfo) {
    this.loader = loader;
    this.adInfo = adInfo;
    this.entry = loader.manager.cachedOpenAd;
  }

  @Override
  public void a(s4.g_2 adValue) {
    // Reads this ad's own cache entry, so a later load does not change which flags and unit ID
    // apply.
    if (this.entry.useVps) {
      long valueMicros = adValue.c; // 以微单位（百万）指定的键的值
      String networkName = adInfo.b().a(); // 广告来源
      AdjustTracker.trackAdRevenue(adValue.b, AdjustTracker.getNetworkName(networkName), adInfo.a(), "start", valueMicros);

      // The "int" type tag keeps these reports apart from "open" ones.
      AdPaidData adPaidData = new AdPaidData(entry.serverIp,
              entry.ad.a(), adValue.b, adValue.a, adValue.c,
              "admob", "int");
      Log.i("Iron Proxy", " start 广告上报价值：" + adPaidData.toString());

      AdHelper.uploadAdPaid(adPaidData);
    }
  }
}
