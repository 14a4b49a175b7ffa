/*
 * Receives the outcome of one AdManager.loadAd request and holds the manager, that unit's weight,
 * whether the load happened while connected, and the unit id. On z it moves manager.adIndex on and
 * chains the next load from manager.ads. When the list runs out, it clears loading and posts a
 * failure event, only on the manager's first round. On B it stores a new IntAdEntry as
 * manager.cachedAd and attaches an AdPaidListener. Both paths also release any waiting
 * ConnectActivity.
 */
package app.ads;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import app.base.ConnectVpnCallback;
import app.base.EventPublisher;
import app.tracking.AdjustTracker;
import app.tracking.ObjectUtils;

import com.cyneren.pro.activity.ConnectActivity;
import com.cyneren.pro.common.VpnConnectManager;
import com.cyneren.pro.entity.ConfigData;
import com.cyneren.pro.entity.EventBusData;
import com.cyneren.pro.entity.VpsNodeData;
import org.greenrobot.eventbus.EventBus;

public final class AdLoadCallback extends c5.b_2 {
    public final Context context;
    public final AdManager manager;
    public final String adPlace;
    public final int weight;
    public final boolean connected;

    @Override
    public final void z(s4.k_2 error) {
        Log.i("Nova Tunnel", " finish 广告拉取失败 ，广告单元ID： " + adPlace);
        // Sequential fallback: with three configs, a failure at index 2 makes adIndex 3, which is
        // not below 3, so loading stops.
        int current = manager.adIndex;
        manager.adIndex = current + 1;
        if (manager.adIndex < manager.ads.size()) {
            manager.loadAd(context, (ConfigData.AdConfig.AdvInner) manager.ads.get(manager.adIndex));
        } else {
            manager.loading = false;
            // firstLoad is shared with B, so exactly one of the two first-load events is posted
            // per manager.
            if (manager.firstLoad) {
                EventPublisher.post(EventBusData.EVENT_FINISH_AD_LOAD_FAILED, null, EventBus.getDefault());
                manager.firstLoad = false;
            }
        }
        AdManager.AdListener adListener = manager.listener;
        if (adListener != null) {
            // Any listener set on AdManager must be a ConnectVpnCallback or this cast throws. This
            // block runs even after a next load was just chained, so the waiting screen is
            // released after the first failed unit.
            ConnectActivity connectActivity = ((ConnectVpnCallback) adListener).activity;
            int code = ConnectActivity.defaultCode;
            connectActivity.handler.removeCallbacks(connectActivity.listener);
            AdManager.getInstance().listener = null;
            connectActivity.checkVpnState();
        }
    }

    @Override
    public final void B(Object obj) {
        IntAdEntry intAdEntry;
        c5.a_2 adUnit = (c5.a_2) obj;
        // Clearing loading lets preload start a new round once this ad is used up or expires.
        manager.loading = false;
        String adapterName = adUnit.b().a();
        AdjustTracker.trackIronRevenue(adUnit.a(), "finish", AdjustTracker.getNetworkName(adapterName));
        Log.i("Nova Tunnel", " finish 广告拉取成功 ，广告单元ID： " + adUnit.a() + "，weight is：" + weight);
        // The connected flag, fixed when the request was made, decides whether AdPaidListener
        // later reports revenue and which server IP it sends.
        if (connected) {
            VpsNodeData.NodeDetail nodeDetail = VpnConnectManager.Companion.getInstance().currentNode;
            String serverIp = ObjectUtils.isEmpty(nodeDetail) ? "" : nodeDetail.getServerIp();
            intAdEntry = new IntAdEntry(adUnit, SystemClock.elapsedRealtime(), true, serverIp, weight);
        } else {
            intAdEntry = new IntAdEntry(adUnit, SystemClock.elapsedRealtime(), false, "", weight);
        }
        manager.cachedAd = intAdEntry;
        // Must follow the assignment above, because the AdPaidListener constructor captures
        // manager.cachedAd as its entry.
        manager.cachedAd.ad.f(new AdPaidListener(this, adUnit));
        AdManager.AdListener adListener = manager.listener;
        if (adListener != null) {
            ConnectActivity connectActivity = ((ConnectVpnCallback) adListener).activity;
            int code = ConnectActivity.defaultCode;
            connectActivity.handler.removeCallbacks(connectActivity.listener);
            AdManager.getInstance().listener = null;
            connectActivity.checkVpnState();
        }
        Log.i("Nova Tunnel", " isFirstLoad： " + manager.firstLoad);
        if (manager.firstLoad) {
            EventPublisher.post(EventBusData.EVENT_FINISH_AD_LOAD_SUCCEED, null, EventBus.getDefault());
            manager.firstLoad = false;
        }
    }

    public AdLoadCallback(AdManager adManager, int weight, boolean connected, String adPlace, Context context) {
        this.manager = adManager;
        this.weight = weight;
        this.connected = connected;
        this.adPlace = adPlace;
        this.context = context;
    }
}
