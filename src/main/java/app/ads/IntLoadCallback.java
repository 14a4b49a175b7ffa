/*
 * Handles the result of one interstitial load attempt for StartAdManager. It remembers the weight,
 * unit ID and useVps flag of the config being tried. B wraps the loaded object in an IntAdEntry
 * stored as manager.cachedOpenAd, attaches an IntPaidListener for revenue, and posts the
 * load-succeeded event. z moves manager.configIndex to the next config in manager.adConfigs and
 * loads it, and posts the load-failed event once none are left.
 */
package app.ads;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import app.base.EventPublisher;
import app.tracking.AdjustTracker;
import app.tracking.ObjectUtils;
import com.cyneren.pro.common.VpnConnectManager;
import com.cyneren.pro.entity.EventBusData;
import com.cyneren.pro.entity.VpsNodeData;
import org.greenrobot.eventbus.EventBus;

public final class IntLoadCallback extends c5.b_2 {

  public final StartAdManager manager;
  public final Context context;
  public final String unitId;
  public final int weight;
  /**
   * Decides whether the cache entry records the current VPN node's IP and is flagged for revenue
   * upload. IntPaidListener checks that flag before reporting.
   */
  public final boolean useVps;

  public IntLoadCallback(final StartAdManager manager, final boolean useVps, final int weight, final String adId, final Context context) {
    this.manager = manager;
    this.useVps = useVps;
    this.weight = weight;
    this.unitId = adId;
    this.context = context;
  }

  @Override
  public void B(Object adObject) {
    c5.a_2 adUnit = (c5.a_2) adObject;
    // Clears the manager's loading flag before the entry is built.
    manager.loading = false;
    String networkName = adUnit.b().a();
    AdjustTracker.trackIronRevenue(adUnit.a(), "start", AdjustTracker.getNetworkName(networkName));
    if (useVps) {
      VpsNodeData.NodeDetail currentNode = VpnConnectManager.Companion.getInstance().currentNode;
      // The server IP is an empty string when no VPN node is current.
      this.manager.cachedOpenAd = new IntAdEntry(adUnit, SystemClock.elapsedRealtime(), true, ObjectUtils.isEmpty(currentNode) ? "" : currentNode.getServerIp(), weight);
    } else {
      this.manager.cachedOpenAd = new IntAdEntry(adUnit, SystemClock.elapsedRealtime(), false, "", weight);
    }
    // The listener must be created after cachedOpenAd is assigned, because its constructor takes
    // manager.cachedOpenAd as its own entry.
    this.manager.cachedOpenAd.ad.f(new IntPaidListener(this, adUnit));
    EventBus.getDefault().post(new EventBusData(EventBusData.EVENT_OPEN_AD_LOAD_SUCCEED, null));
    Log.i("Iron Proxy", " start 广告拉取成功 ，广告单元ID： " + adUnit.a() + "，weight is：" + weight);
  }

  @Override
  public void z(s4.k_2 adError) {
    Log.i("Iron Proxy", " start 广告拉取失败 ，广告单元ID： " + unitId);
    // Pre-increment: with 3 configs and configIndex 0, it becomes 1 and config 1 is loaded. From
    // index 2 it becomes 3, which is not below 3, so loading stops and the failure event is
    // posted.
    if (++manager.configIndex < manager.adConfigs.size()) {
      manager.loadAd(context, manager.adConfigs.get(manager.configIndex));
    } else {
      manager.loading = false;
      EventPublisher.post(EventBusData.EVENT_OPEN_AD_LOAD_FAILED, null, EventBus.getDefault());
    }
  }

}
