/*
 * Keeps a single cached ad for the "finish" placement and decides when to load and show it.
 * preload starts a round only while connected, with the close switch on and no round running. It
 * then calls loadAd on the first entry of the sorted list, and AdLoadCallback either chains the
 * next entry or fills cachedAd. show weighs this cached ad against the ads held by StartAdManager
 * and either calls showAd or falls back to StartAdManager.showStartAd. showAd attaches the display
 * callback whose E marks the entry as shown.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import app.base.EventPublisher;
import app.tracking.AdjustTracker;
import app.tracking.ObjectUtils;

import com.cyneren.pro.common.AppStateManager;
import com.cyneren.pro.common.VpnConnectManager;
import com.cyneren.pro.entity.ConfigData;
import com.cyneren.pro.entity.EventBusData;

import java.util.ArrayList;
import java.util.HashSet;

import org.greenrobot.eventbus.EventBus;

public final class AdManager {
    public static AdManager instance;
    public IntAdEntry cachedAd;
    public boolean loading;
    public int adPosition;
    public ArrayList ads;
    public int adIndex;
    public AdListener listener;
    public boolean firstLoad = true;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public final boolean isAdAvailable() {
        IntAdEntry intAdEntry = this.cachedAd;
        // a loaded ad is usable once and for at most one hour
        return intAdEntry != null && intAdEntry.ad != null && !intAdEntry.shown && SystemClock.elapsedRealtime() - this.cachedAd.loadTime < 3600000L;
    }

    public final void preload(Context context) {
        if (!isAdAvailable()) {
            if (AdHelper.getCloseSwitch("finish", true)) {
                if ("STATUS_CONNECTED".equals(VpnConnectManager.Companion.getInstance().connectStatus)) {
                    if (this.loading) {
                        return;
                    }
                    this.loading = true;
                    this.adIndex = 0;
                    ArrayList sortedAdvList = AdHelper.getSortedAdvList("finish");
                    this.ads = sortedAdvList;
                    // An empty config list leaves loading false, so a later preload can retry
                    // instead of staying locked.
                    this.loading = !ObjectUtils.isEmpty(sortedAdvList);
                    if (!ObjectUtils.isEmpty(sortedAdvList)) {
                        loadAd(context, (ConfigData.AdConfig.AdvInner) this.ads.get(0));
                    }
                }
            }
        }
    }

    public final boolean show(boolean isShowChange, FragmentActivity activity, int position, boolean skipFallback) {
        String adType;
        StartAdManager startAdManager = StartAdManager.getInstance();
        if (startAdManager.isStartAdReady()) {
            adType = "open";
        } else if (startAdManager.isOpenAdReady()) {
            adType = "int";
        } else {
            adType = "";
        }
        // When StartAdManager reports isStartAdReady, only this manager's own ad is considered,
        // and there is never a fallback to StartAdManager.
        boolean isOpen = "open".equals(adType);
        int cachedWeight = 0;
        if (isOpen) {
            if (isAdAvailable()) {
                return showAd(isShowChange, activity, position);
            }
            preload(activity);
            return false;
        }
        if (isAdAvailable()) {
            cachedWeight = this.cachedAd.weight;
        }
        StartAdManager otherManager = StartAdManager.getInstance();
        // The other side's weight is the open ad's weight if isOpenAdReady, else 0. For example, a
        // cached weight of 5 against 3 shows this ad. With nothing cached on either side, 0 >= 0
        // enters this branch and triggers a preload.
        if (cachedWeight >= (otherManager.isStartAdReady() ? otherManager.cachedStartAd.weight : otherManager.isOpenAdReady() ? otherManager.cachedOpenAd.weight : 0)) {
            if (isAdAvailable()) {
                return showAd(isShowChange, activity, position);
            }
            preload(activity);
            if (skipFallback) {
                return false;
            }
            // The fallback below only runs with the "finish" switch on and skipFallback false.
            if (!AdHelper.getCloseSwitch("finish", true)) {
                return false;
            }
        } else if (skipFallback) {
            return false;
        } else {
            if (!AdHelper.getCloseSwitch("finish", true)) {
                return false;
            }
        }
        return StartAdManager.getInstance().showStartAd(activity, true, position);
    }

    public final boolean showAd(boolean isShowChange, final Activity activity, int position) {
        // Stored before the checks so the close callback can report the position with
        // EVENT_FINISH_AD_CLOSE.
        this.adPosition = position;
        // A false isShowChange or an activity that is finishing, destroyed or being recreated
        // returns false without touching the cache.
        if (!isAdAvailable() || activity.isDestroyed() || activity.isFinishing() || activity.isChangingConfigurations() || !isShowChange) {
            return false;
        }
        this.cachedAd.ad.d(new androidx.activity.result.c_2() {
            @Override
            public final void u() {
                Log.i("Nova Tunnel", " finish 广告关闭 ，广告单元ID： " + AdManager.this.cachedAd.ad.a());
                EventBus.getDefault().post(new EventBusData(EventBusData.EVENT_OPEN_AD_FINISH, null));
                EventBus.getDefault().post(new EventBusData(EventBusData.EVENT_FINISH_AD_CLOSE, AdManager.this.adPosition));
            }

            @Override
            public final void E() {
                Log.i("Nova Tunnel", " finish 广告展示成功 ，广告单元ID： " + AdManager.this.cachedAd.ad.a());
                EventPublisher.post(EventBusData.EVENT_OPEN_AD_SHOW, null, EventBus.getDefault());
                // Setting shown makes isAdAvailable false, so the next preload fetches a new ad.
                AdManager.this.cachedAd.shown = true;
                AdHelper.checkAllAdUnits();
            }

            @Override
            public final void A(s4.a_2 error) {
                Log.i("Nova Tunnel", " finish 展示失败： " + error);
            }
        });
        this.cachedAd.ad.g(activity);
        return true;
    }

    public final void loadAd(Context context, ConfigData.AdConfig.AdvInner advInner) {
        String ad_place = advInner.getAd_place();
        int adWeight = advInner.getAdWeight();
        AdjustTracker.trackUnitEvent(ad_place, "finish");
        // Each load builds a fresh request object.
        s4.e_2 adRequest = new s4.e_2(new s4.e_2.a_2());
        Log.i("Nova Tunnel", " 开始拉取finish 广告，广告单元ID： " + ad_place + "，weight is：" + adWeight);
        boolean isConnected = ObjectUtils.equals("STATUS_CONNECTED", VpnConnectManager.Companion.getInstance().connectStatus);
        HashSet noVpnPackages = AppStateManager.getNoVpnConnectPackages();
        // A load counts as connected only when the VPN status is connected and no packages are
        // excluded from the tunnel.
        boolean connected = isConnected && ObjectUtils.isEmpty(noVpnPackages);
        c5.a_2.c(context, ad_place, adRequest, new AdLoadCallback(this, adWeight, connected, ad_place, context));
    }

    public interface AdListener {}
}
