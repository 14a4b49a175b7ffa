/*
 * Handles a failed home native ad request by moving the manager to the next config in its sorted
 * list and requesting that unit, so units are tried in order until one fills. Once the list runs
 * out, it clears loading and posts the home native loaded event. Clicks are counted through
 * AdHelper.
 */
package app.ads;


import android.content.Context;
import android.util.Log;

import app.base.EventPublisher;
import com.cyneren.pro.entity.EventBusData;
import org.greenrobot.eventbus.EventBus;

public final class HomeAdLoadListener extends s4.c_2 {
    public final HomeNativeAdManager home;
    public final String adPlace;
    public final Context context;

    @Override
    public final void b(s4.k_2 error) {
        Log.i("Iron Proxy", new StringBuilder(" home native 广告拉取失败 ，广告单元ID： ").append(this.adPlace).toString());
        HomeNativeAdManager homeNativeAdManager = this.home;
        // The index is stored back on the manager before the bound check, so the next failure
        // continues from here.
        int i = homeNativeAdManager.configIndex + 1;
        homeNativeAdManager.configIndex = i;
        // With three configs, a failure at index 2 gives 3, which is past the end, so the chain
        // stops and the event is still posted.
        if (i >= homeNativeAdManager.adConfigs.size()) {
            this.home.loading = false;
            EventPublisher.post(EventBusData.EVENT_HOME_NATIVE_HAS_LOAD, null, EventBus.getDefault());
            return;
        }
        String nextAdPlace = homeNativeAdManager.adConfigs.get(homeNativeAdManager.configIndex).getAd_place();
        homeNativeAdManager.loadAd(
                homeNativeAdManager.adConfigs.get(homeNativeAdManager.configIndex).getAdWeight(), this.context, nextAdPlace
        );
    }

    @Override
    public final void N() {
        AdHelper.recordNativeAdClick();
    }

    public HomeAdLoadListener(HomeNativeAdManager homeNativeAdManager, String adPlace, Context context) {
        super();
        this.home = homeNativeAdManager;
        this.adPlace = adPlace;
        this.context = context;
    }
}
