/*
 * Manages the start slot, which can hold an OpenAdEntry and an IntAdEntry at once. loadStartAd
 * walks the sorted start configs, and loadAd requests each unit by its ad class, passing this
 * manager to the load callbacks. showStartAd weighs the usable start-slot ad against AdManager's
 * cached ad and falls back to AdManager.show when the start slot does not win and cannot show.
 */
package app.ads;

import a6.fg;
import a6.g40;
import a6.km;
import a6.o40;
import a6.ok;
import a6.yk;
import a6.yu;

import android.content.Context;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import app.tracking.AdjustTracker;
import app.tracking.ObjectUtils;

import com.cyneren.pro.common.AppStateManager;
import com.cyneren.pro.common.VpnConnectManager;
import com.cyneren.pro.entity.ConfigData;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;

import z4.a4_2;
import z4.b4_2;
import z4.h4_2;
import z4.j2_2;
import z4.k0_2;

public final class StartAdManager {

    public static StartAdManager instance;

    public static StartAdManager getInstance() {
        if (instance == null) {
            instance = new StartAdManager();
        }
        return instance;
    }

    public OpenAdEntry cachedStartAd;
    public IntAdEntry cachedOpenAd;
    public boolean loading;
    public ArrayList<ConfigData.AdConfig.AdvInner> adConfigs;
    public int configIndex;
    /**
     * Set from the caller only when a start-slot ad is about to be shown.
     */
    public int adPosition;

    /**
     * Either entry counts, so loadStartAd skips loading while one of them is usable.
     */
    public final boolean isAdReady() {
        return isOpenAdReady() || isStartAdReady();
    }

    // Cached ads are only used within one hour of loading.
    public final boolean isOpenAdReady() {
        IntAdEntry intAdEntry = this.cachedOpenAd;
        return intAdEntry != null && intAdEntry.ad != null && !intAdEntry.shown && SystemClock.elapsedRealtime() - intAdEntry.loadTime < 3600000L;
    }

    public final boolean isStartAdReady() {
        OpenAdEntry openAdEntry = this.cachedStartAd;
        return openAdEntry != null && openAdEntry.adObject != null && !openAdEntry.shown && SystemClock.elapsedRealtime() - openAdEntry.loadTime < 3600000L;
    }

    /**
     * The start weight is taken from cachedStartAd if usable, else cachedOpenAd, else 0, and
     * AdManager's weight is 0 when it has no ad. Ties favour the start slot. For example, 5
     * against 3 shows the start ad, while 2 against 3 goes straight to the fallback below.
     */
    public final boolean showStartAd(FragmentActivity activity, boolean enterBackground, int adPosition) {
        int startWeight;
        if (isStartAdReady()) {
            startWeight = this.cachedStartAd.weight;
        } else if (isOpenAdReady()) {
            startWeight = this.cachedOpenAd.weight;
        } else {
            startWeight = 0;
        }
        AdManager adManager = AdManager.getInstance();
        int finishWeight = adManager.isAdAvailable() ? adManager.cachedAd.weight : 0;
        if (startWeight >= finishWeight) {
            if (isStartAdReady()) {
                this.adPosition = adPosition;
                // Readiness is checked again together with the activity state. A destroyed,
                // finishing or recreating activity returns false without trying AdManager.
                if (isStartAdReady() && !activity.isDestroyed() && !activity.isFinishing() && !activity.isChangingConfigurations()) {
                    OpenAdEntry openAdEntry = this.cachedStartAd;
                    openAdEntry.adObject.d(new OpenShowCallback(this));
                    openAdEntry.adObject.f(activity);
                    return true;
                }
                return false;
            }
            if (isOpenAdReady()) {
                this.adPosition = adPosition;
                if (isOpenAdReady() && !activity.isDestroyed() && !activity.isFinishing() && !activity.isChangingConfigurations()) {
                    IntAdEntry intAdEntry = this.cachedOpenAd;
                    intAdEntry.ad.d(new IntShowCallback(this));
                    intAdEntry.ad.g(activity);
                    return true;
                }
                return false;
            }
            // This is reached only when neither entry is usable, so both weights are 0. A load
            // starts and execution falls through to the fallback.
            loadStartAd(activity);
        }
        // When enterBackground is true, or the start switch is off, no AdManager fallback is
        // tried.
        if (enterBackground) {
            return false;
        }
        if (!AdHelper.getCloseSwitch("start", true)) {
            return false;
        }
        return AdManager.getInstance().show(true, activity, adPosition, true);
    }

    /**
     * Unlike the home manager, this start skips the remaining-count check. It stops while an ad is
     * usable, the start switch is off or a chain is running, and otherwise requests the first
     * sorted config.
     */
    public final void loadStartAd(Context context) {
        if (isAdReady()) {
            return;
        }
        if (AdHelper.getCloseSwitch("start", true)) {
            if (this.loading) {
                return;
            }
            this.loading = true;
            this.configIndex = 0;
            this.adConfigs = AdHelper.getSortedAdvList("start");
            if (ObjectUtils.isEmpty(this.adConfigs)) {
                this.loading = false;
                return;
            }
            loadAd(context, this.adConfigs.get(0));
        }
    }

    /**
     * Dispatches on the config's ad class: "open" takes the OpenLoadCallback path and "int" goes
     * through c5.a_2.c with IntLoadCallback. Any other class sends no request.
     */
    public final void loadAd(Context context, ConfigData.AdConfig.AdvInner advInner) {
        if (ObjectUtils.equals("open", advInner.getAdClass())) {
            String ad_place = advInner.getAd_place();
            int adWeight = advInner.getAdWeight();
            AdjustTracker.trackUnitEvent(ad_place, "start");

            Log.i("Iron Proxy", " 开始拉取open 广告 ，广告单元ID： " + ad_place + "，weight is：" + adWeight);

            boolean isConnected = ObjectUtils.equals("STATUS_CONNECTED", VpnConnectManager.Companion.getInstance().connectStatus);
            HashSet noVpnConnectPackages = AppStateManager.getNoVpnConnectPackages();
            // Connected requires STATUS_CONNECTED and an empty no-VPN package set, captured at
            // request time as in the home manager.
            boolean connected = isConnected && ObjectUtils.isEmpty(noVpnConnectPackages);
            t4.a_2 adRequest = new t4.a_2(new t4.a_2.a_3());
            OpenLoadCallback openLoadCallback = new OpenLoadCallback(this, connected, adWeight, ad_place, context);
            Objects.requireNonNull(context, "Context cannot be null.");
            s5.l_2.i(ad_place, "adUnitId cannot be null.");
            s5.l_2.d("#008 Must be called on the main UI thread.");
            yk.a(context);
            // When both flags read here are true, the request is handed to g40.b.execute through
            // u4.b_2 and this method returns. Otherwise the stub is built and called inline.
            if ((Boolean) km.d.d()) {
                ok okVar = yk.K8;
                if ((Boolean) z4.r_2.d.c.a(okVar)) {
                    g40.b.execute(new u4.b_2(context, ad_place, adRequest, openLoadCallback));
                    return;
                }
            }
            j2_2 request = adRequest.a;
            yu yuVar = new yu();
            try {
                b4_2 adSize = b4_2.v();
                z4.n clientApi = z4.p_2.f.b;
                k0_2 adManagerStub = (k0_2) new z4.g_2(clientApi, context, adSize, ad_place, yuVar).d(context, false);
                // With a null stub, neither the callback nor the request is set.
                if (adManagerStub != null) {
                    adManagerStub.Q0(new h4_2(1));
                    adManagerStub.i1(new fg(openLoadCallback, ad_place));
                    adManagerStub.h3(a4_2.a(context, request));
                }
            } catch (RemoteException e) {
                // A remote failure is only logged, and the method returns normally.
                o40.i("#007 Could not call remote method.", e);
            }
        } else {
            if (ObjectUtils.equals("int", advInner.getAdClass())) {
                String ad_place = advInner.getAd_place();
                int adWeight = advInner.getAdWeight();
                AdjustTracker.trackUnitEvent(ad_place, "start");

                s4.e_2 adRequest = new s4.e_2(new s4.e_2.a_2());
                Log.i("Iron Proxy", " 开始拉取start 广告 ，广告单元ID： " + ad_place + "，weight is：" + adWeight);
                boolean isConnected = ObjectUtils.equals("STATUS_CONNECTED", VpnConnectManager.Companion.getInstance().connectStatus);
                HashSet noVpnConnectPackages = AppStateManager.getNoVpnConnectPackages();
                boolean connected = isConnected && ObjectUtils.isEmpty(noVpnConnectPackages);
                c5.a_2.c(context, ad_place, adRequest, new IntLoadCallback(this, connected, adWeight, ad_place, context));
            }
        }
    }
}
