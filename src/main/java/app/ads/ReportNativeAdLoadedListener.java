/*
 * Handles a successful report native ad load for ConnectionTracker. It clears loading, tracks the
 * ad's network when vxVar.g() is non-null and posts the general native success event. It then
 * replaces the tracker's cached entry with one stamped with the current elapsed-realtime time and
 * the connected flag fixed at request time, and registers a paid listener tied to that entry.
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

public final class ReportNativeAdLoadedListener implements g5.b_2.c_2 {
    public final ConnectionTracker manager;
    public final String adPlace;
    public final int weight;
    public final boolean connected;

    @Override
    public final void a(vx vxVar) {
        CachedNativeAd cachedNativeDataAd;
        ConnectionTracker adManager = this.manager;
        adManager.loading = false;
        if (vxVar.g() != null) {
            AdjustTracker.trackIronRevenue(
                    this.adPlace, "report", AdjustTracker.getNetworkName(vxVar.g().a())
            );
        }
        Log.i("Iron Proxy", new StringBuilder(" report 广告拉取成功 ，广告单元ID： ").append(this.adPlace).append("，weight is：").append(this.weight).toString());
        // Only the general success event is posted here, and no report-specific event is sent.
        EventPublisher.post(EventBusData.EVENT_NATIVE_LOAD_SUCCESS, null, EventBus.getDefault());
        if (this.connected) {
            VpsNodeData.NodeDetail nodeDetail = VpnConnectManager.Companion.getInstance().currentNode;
            // A null or empty current node gives an empty server IP.
            cachedNativeDataAd = new CachedNativeAd(
                    vxVar, SystemClock.elapsedRealtime(), true, ObjectUtils.isEmpty(nodeDetail) ? "" : nodeDetail.getServerIp(), this.weight, this.adPlace
            );
        } else {
            cachedNativeDataAd = new CachedNativeAd(
                    vxVar, SystemClock.elapsedRealtime(), false, "", this.weight, this.adPlace
            );
        }
        adManager.cachedAd = cachedNativeDataAd;
        // The entry is stored first because ReportAdPaidListener reads manager.cachedAd in its
        // constructor to bind itself to this ad.
        adManager.cachedAd.nativeAd.h(new ReportAdPaidListener(this, vxVar));
    }

    public ReportNativeAdLoadedListener(ConnectionTracker connectionTracker, String adPlace, int weight, boolean connected) {
        this.manager = connectionTracker;
        this.adPlace = adPlace;
        this.weight = weight;
        this.connected = connected;
    }
}
