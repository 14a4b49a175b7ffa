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

  public IntPaidListener(IntLoadCallback loader, c5.a_2 adInfo) {
    this.loader = loader;
    this.adInfo = adInfo;
  }

  @Override
  public void a(s4.g_2 adValue) {
    // Reads the manager's current cache entry, not the ad it was attached to. A later load changes
    // which flags and unit ID apply.
    if (this.loader.manager.cachedOpenAd.useVps) {
      long valueMicros = adValue.c; // 以微单位（百万）指定的键的值
      String networkName = adInfo.b().a(); // 广告来源
      AdjustTracker.trackAdRevenue(adValue.b, AdjustTracker.getNetworkName(networkName), adInfo.a(), "start", valueMicros);

      // The "int" type tag keeps these reports apart from "open" ones.
      AdPaidData adPaidData = new AdPaidData(loader.manager.cachedOpenAd.unitId,
              loader.manager.cachedOpenAd.ad.a(), adValue.b, adValue.a, adValue.c,
              "admob", "int");
      Log.i("Iron Proxy", " start 广告上报价值：" + adPaidData.toString());

      AdHelper.getInstance();
      AdHelper.uploadAdPaid2(adPaidData);
    }
  }
}
