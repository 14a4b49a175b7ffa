/*
 * Handles a successful home native ad load. It clears the manager's loading flag and calls
 * trackIronRevenue only when vxVar.g() is non-null. It then posts the load events and replaces the
 * manager's cached entry with one stamped with the current elapsed-realtime time. The connected
 * flag was fixed when the request was made, and a paid listener bound to the new entry is
 * registered last.
 */
package app.ads;

import a6.vx;

import android.os.SystemClock;
import android.util.Log;

import app.base.EventPublisher;
import app.tracking.AdjustTracker;
import app.tracking.ObjectUtils;

import com.cyneren.pro.common.VpnConnectManager;
import com.cyneren.pro.entity.EventBusData;
import com.cyneren.pro.entity.VpsNodeData;
import org.greenrobot.eventbus.EventBus;

public final class HomeNativeAdLoadedListener implements g5.b_2.c_2 {
    public final HomeNativeAdManager manager;
    public final String adPlace;
    public final int weight;
    public final boolean connected;

    @Override
    public final void a(vx vxVar) {
        CachedNativeAd cachedNativeDataAd;
        HomeNativeAdManager homeNativeAdManager = this.manager;
        homeNativeAdManager.loading = false;
        if (vxVar.g() != null) {
            AdjustTracker.trackIronRevenue(
                    this.adPlace, "home", AdjustTracker.getNetworkName(vxVar.g().a())
            );
        }
        Log.i("Iron Proxy", new StringBuilder(" home native 广告拉取成功 ，广告单元ID： ").append(this.adPlace).append("，weight is：").append(this.weight).toString());
        // Both the home-specific event and the general native success event are posted, while the
        // failure path posts only the home one.
        EventBus.getDefault().post(new EventBusData(EventBusData.EVENT_HOME_NATIVE_HAS_LOAD, null));
        EventPublisher.post(EventBusData.EVENT_NATIVE_LOAD_SUCCESS, null, EventBus.getDefault());
        if (this.connected) {
            VpsNodeData.NodeDetail nodeDetail = VpnConnectManager.Companion.getInstance().currentNode;
            // A null or empty current node leaves the server IP as an empty string rather than
            // null.
            cachedNativeDataAd = new CachedNativeAd(
                    vxVar, SystemClock.elapsedRealtime(), true, ObjectUtils.isEmpty(nodeDetail) ? "" : nodeDetail.getServerIp(), this.weight, this.adPlace
            );
        } else {
            cachedNativeDataAd = new CachedNativeAd(
                    vxVar, SystemClock.elapsedRealtime(), false, "", this.weight, this.adPlace
            );
        }
        homeNativeAdManager.cachedAd = cachedNativeDataAd;
        // The entry is stored before the paid listener is built because that listener's
        // constructor copies manager.cachedAd. In the reverse order it would bind to the previous
        // ad.
        homeNativeAdManager.cachedAd.nativeAd.h(new HomeAdPaidListener(this, vxVar));
    }

    public HomeNativeAdLoadedListener(HomeNativeAdManager homeNativeAdManager, String adPlace, int weight, boolean connected) {
        this.manager = homeNativeAdManager;
        this.adPlace = adPlace;
        this.weight = weight;
        this.connected = connected;
    }
}
