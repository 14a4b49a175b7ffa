package app.ads;

import android.util.Log;

import app.tracking.AdjustTracker;
import com.cyneren.pro.entity.AdPaidData;
import u4.a_2;

/**
 * Paid-value listener for the app-open ad held in cachedStartAd. It reports revenue to Adjust and
 * to the backend.
 */
public final class OpenPaidListener implements s4.m_2 {
  public final OpenLoadCallback loader;
  public final a_2 adInfo;
  /** The cache entry of this ad, made just before this listener. */
  public final OpenAdEntry entry;

  public OpenPaidListener(OpenLoadCallback loader, a_2 adInfo) {
    this.loader = loader;
    this.adInfo = adInfo;
    this.entry = loader.manager.cachedStartAd;
  }

  @Override
  public void a(s4.g_2 adValue) {
    // Reads this ad's own cache entry, so a later load does not change which flags and unit ID
    // apply.
    if (entry.useVps) {
      long valueMicros = adValue.c; // 以微单位（百万）指定的键的值
      String networkName = adInfo.b().a(); // 广告来源
      AdjustTracker.trackAdRevenue(adValue.b, AdjustTracker.getNetworkName(networkName), adInfo.a(), "start", valueMicros);
      // The "open" type tag keeps these reports apart from "int" ones.
      AdPaidData adPaidData = new AdPaidData(entry.serverIp,
              entry.adObject.a(), adValue.b, adValue.a, adValue.c,
              "admob", "open");
      Log.i("Iron Proxy", " start 广告上报价值：" + adPaidData.toString());
      AdHelper.uploadAdPaid(adPaidData);
    }
  }
}
