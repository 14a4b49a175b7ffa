/*
 * Handles the result of one app-open ad load attempt for StartAdManager, the same way
 * IntLoadCallback does for interstitials. B wraps the loaded object in an OpenAdEntry stored as
 * manager.cachedStartAd, attaches an OpenPaidListener, and posts the load-succeeded event through
 * EventPublisher. z advances manager.configIndex through manager.adConfigs to try the next config.
 * When none remain, it clears loading and posts the failure event.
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
import u4.a_2;
import org.greenrobot.eventbus.EventBus;

public final class OpenLoadCallback extends a_2.a_3 {

  public final StartAdManager manager;
  public final Context context;
  public final String unitId;
  public final int weight;
  /**
   * When true, the entry stores the current VPN node's IP and is flagged so OpenPaidListener
   * uploads revenue for it.
   */
  public final boolean useVps;

  public OpenLoadCallback(final StartAdManager manager, final boolean useVps, final int weight, final String adId, final Context context) {
    this.manager = manager;
    this.useVps = useVps;
    this.weight = weight;
    this.unitId = adId;
    this.context = context;
  }

  @Override
  public void B(Object adObject) {
    a_2 adUnit = (a_2) adObject;
    // The loading flag is cleared before the new entry replaces cachedStartAd.
    manager.loading = false;
    String networkName = adUnit.b().a();
    AdjustTracker.trackIronRevenue(adUnit.a(), "start", AdjustTracker.getNetworkName(networkName));
    if (useVps) {
      VpsNodeData.NodeDetail currentNode = VpnConnectManager.Companion.getInstance().currentNode;
      // The server IP is an empty string when no VPN node is current.
      this.manager.cachedStartAd = new OpenAdEntry(adUnit, SystemClock.elapsedRealtime(), true, ObjectUtils.isEmpty(currentNode) ? "" : currentNode.getServerIp(), weight);
    } else {
      this.manager.cachedStartAd = new OpenAdEntry(adUnit, SystemClock.elapsedRealtime(), false, "", weight);
    }
    // Creation order matters: OpenPaidListener's constructor reads manager.cachedStartAd, so that
    // field must already hold this load's entry.
    this.manager.cachedStartAd.adObject.e(new OpenPaidListener(this, adUnit));
    Log.i("Iron Proxy", " open 广告拉取成功 ，广告单元ID： " + adUnit.a() + "，weight is：" + weight);
    EventPublisher.post(EventBusData.EVENT_OPEN_AD_LOAD_SUCCEED, null, EventBus.getDefault());
  }

  @Override
  public void z(s4.k_2 adError) {
    Log.i("Iron Proxy", " open 广告拉取失败 ，广告单元ID： " + unitId);
    // Example: with 2 configs, a failure at index 0 moves to index 1 and loads it. A failure at
    // index 1 makes the index 2, which equals the size, so the failure event is posted.
    if (++manager.configIndex < manager.adConfigs.size()) {
      manager.loadAd(context, manager.adConfigs.get(manager.configIndex));
    } else {
      manager.loading = false;
      EventPublisher.post(EventBusData.EVENT_OPEN_AD_LOAD_FAILED, null, EventBus.getDefault());
    }
  }

}
