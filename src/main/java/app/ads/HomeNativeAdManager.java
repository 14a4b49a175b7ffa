/*
 * Keeps one cached native ad for the home slot and fills it by walking a sorted list of ad unit
 * configs. loadHomeAd resets configIndex and requests the first unit. On each failure
 * HomeAdLoadListener advances the index and calls loadAd again, while HomeNativeAdLoadedListener
 * stores the result in cachedAd and clears loading. showInLayout binds the cached ad into one of
 * three layouts, marks it shown and starts the next load. The loading flag keeps two chains from
 * running at once.
 */
package app.ads;

import a6.o40;
import a6.wx;
import a6.yu;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.tracking.AdjustTracker;
import app.tracking.ObjectUtils;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.cyneren.pro.R;
import com.cyneren.pro.common.AppStateManager;
import com.cyneren.pro.common.VpnConnectManager;
import com.cyneren.pro.entity.ConfigData;

import java.util.ArrayList;
import java.util.HashSet;

import z4.a3_2;
import z4.b3;
import z4.g0_2;
import z4.s3_2;

public class HomeNativeAdManager {

    public static HomeNativeAdManager instance;

    /**
     * Lazily creates one shared manager on first call, and the listeners read and write its fields
     * directly.
     */
    public static HomeNativeAdManager getInstance() {
        if (instance == null) {
            instance = new HomeNativeAdManager();
        }
        return instance;
    }

    public CachedNativeAd cachedAd;
    public boolean loading;
    /**
     * The sorted configs of the current chain, where configIndex points at the unit being
     * requested.
     */
    public ArrayList<ConfigData.AdConfig.AdvInner> adConfigs;
    public int configIndex;
    /** The config placement of this slot. */
    public String place = "home";

    // Cached ads are only used within one hour of loading.
    public final boolean isAdReady() {
        CachedNativeAd cachedNativeAd = cachedAd;
        return cachedNativeAd != null && cachedNativeAd.nativeAd != null && !cachedNativeAd.shown && SystemClock.elapsedRealtime() - cachedNativeAd.loadTime < 3600000L;
    }

    /**
     * Starts a chain only when no usable ad is cached, the slot switch is on, AdHelper still
     * reports native ads remaining and no chain is running. Otherwise it returns quietly.
     */
    public final void loadHomeAd(Context context) {
        if (isAdReady()) {
            return;
        }
        if (!AdHelper.getCloseSwitch(place, false)) {
            return;
        }
        if (AdHelper.getRemainNativeAdNum() <= 0) {
            return;
        }
        if (loading) {
            return;
        }
        loading = true;
        configIndex = 0;
        adConfigs = AdHelper.getSortedAdvList(place);
        if (ObjectUtils.isEmpty(adConfigs)) {
            // An empty config list clears loading again, so a later call can retry.
            loading = false;
            return;
        }
        String adPlace = adConfigs.get(0).getAd_place();
        loadAd(adConfigs.get(0).getAdWeight(), context, adPlace);
    }

    /**
     * Builds a loader for one ad unit and sends one request. The connected flag is captured here
     * and handed to the loaded listener, so it reflects the VPN state when the request is made,
     * not when the ad arrives.
     */
    public final void loadAd(int weight, Context context, String adPlace) {
        AdjustTracker.trackUnitEvent(adPlace, place);
        if (context == null) {
            throw new NullPointerException("context cannot be null");
        }
        z4.n clientApi = z4.p_2.f.b;
        yu yuVar = new yu();
        z4.o_2 builderTask = new z4.j_2(clientApi, context, adPlace, yuVar);
        boolean isLoading = false;
        g0_2 c = (g0_2) builderTask.d(context, false);
        boolean isConnected = ObjectUtils.equals("STATUS_CONNECTED", VpnConnectManager.Companion.getInstance().connectStatus);
        HashSet noVpnConnectPackages = AppStateManager.getNoVpnConnectPackages();
        // Counts as connected only when the status is STATUS_CONNECTED and the no-VPN package set
        // is empty. Otherwise the entry is stored unconnected, and its paid events are not
        // reported.
        boolean connected = isConnected && ObjectUtils.isEmpty(noVpnConnectPackages);
        g5.b_2.c_2 homeNativeAdLoadedListener = loadedListener(adPlace, weight, connected);
        try {
            c.v2(new wx(homeNativeAdLoadedListener));
        } catch (RemoteException e) {
            o40.h("Failed to add google native ad listener", e);
        }
        s4.c_2 homeAdLoadListener = loadListener(adPlace, weight, context);
        try {
            c.a4(new s3_2(homeAdLoadListener));
        } catch (RemoteException e2) {
            o40.h("Failed to set AdListener.", e2);
        }
        s4.d_2 adLoader;
        try {
            adLoader = new s4.d_2(context, c.d());
        } catch (RemoteException e3) {
            // If building fails, a loader is made from a3_2 around a new b3, so the steps below
            // still have a non-null loader.
            o40.e("Failed to build AdLoader.", e3);
            b3 b3Var = new b3();
            adLoader = new s4.d_2(context, new a3_2(b3Var));
        }
        try {
            // isLoading stays false when this check fails, so the request is still sent.
            isLoading = adLoader.c.g();
        } catch (RemoteException e4) {
            o40.h("Failed to check if ad is loading.", e4);
        }
        // Returning here leaves loading true, since nothing on this path clears it.
        if (isLoading) {
            return;
        }
        Log.i("Iron Proxy", " 开始拉取home native 广告 ，广告单元ID： " + adPlace + "，weight is：" + weight);
        adLoader.a(new s4.e_2(new s4.e_2.a_2()));
    }

    /** The listeners of one load; ConnectionTracker gives its report ones. */
    g5.b_2.c_2 loadedListener(String adPlace, int weight, boolean connected) {
        return new HomeNativeAdLoadedListener(this, adPlace, weight, connected);
    }

    s4.c_2 loadListener(String adPlace, int weight, Context context) {
        return new HomeAdLoadListener(this, adPlace, context);
    }

    /**
     * Returns true only when an ad was bound into frame_layout. i selects the layout: 2 gives
     * report_nat_ad, 3 gives vps_nat_ad and any other value gives home_nat_ad. When showAd is
     * false, the frame is hidden but the ad stays cached and unshown.
     */
    public final boolean showInLayout(boolean showAd, Activity activity, FrameLayout frame_layout, int i) {
        // With no usable ad, the frame is hidden and emptied, and a load starts for the next call.
        if (!isAdReady()) {
            frame_layout.setVisibility(View.GONE);
            frame_layout.removeAllViews();
            loadHomeAd(activity);
            Log.i("Iron Proxy", " home native 广告展示失败");
            return false;
        }
        // For a destroyed, finishing or recreating activity, the frame is left untouched and the
        // cached ad is destroyed and dropped, so the next show loads a new one.
        if (activity.isDestroyed() || activity.isFinishing() || activity.isChangingConfigurations()) {
            cachedAd.nativeAd.a();
            cachedAd = null;
            return false;
        }
        if (!showAd) {
            frame_layout.removeAllViews();
            frame_layout.setVisibility(View.GONE);
            return false;
        }
        frame_layout.setVisibility(View.VISIBLE);
        // home_nat_ad is inflated first and then replaced for layouts 2 and 3.
        NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.home_nat_ad, null);
        if (i == 2) {
            nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.report_nat_ad, null);
        } else if (i == 3) {
            nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.vps_nat_ad, null);
        }
        g5.b_2 nativeAd = cachedAd.nativeAd;
        // For layout 3 no media view is registered or filled.
        if (i != 3) {
            nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(R.id.ad_media));
            nativeAdView.getMediaView().setMediaContent(nativeAd.f());
        }
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.d());
        // A missing body or call-to-action hides the view with INVISIBLE, keeping its space, while
        // a missing icon uses GONE.
        if (nativeAd.b() == null) {
            nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getBodyView()).setText(nativeAd.b());
        }
        if (nativeAd.c() == null) {
            nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.c());
        }
        if (nativeAd.e() == null) {
            nativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.e().b);
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        nativeAdView.setNativeAd(nativeAd);
        frame_layout.removeAllViews();
        frame_layout.addView(nativeAdView);
        // Marking the ad shown makes isAdReady false, so the loadHomeAd call below fetches a
        // replacement instead of returning early.
        cachedAd.shown = true;
        Log.i("Iron Proxy", new StringBuilder(" home native 广告展示成功 ，广告单元ID： ").append(cachedAd.adPlace).toString());
        loadHomeAd(activity);
        return true;
    }
}
