/*
 * Picks and shows the home-screen ad inside a given FrameLayout, and does nothing while
 * AppStateManager reports the app as not visible. When AdHelper.getHomeAdClass() is "nav", it
 * chooses between the ads already cached by HomeNativeAdManager and ConnectionTracker. It prefers
 * the higher weight and turns to the other source when showInLayout returns false. Otherwise
 * showBanner hands the slot to the shared BannerAdLoader, which walks the sorted "home" config
 * list, while showNavAd uses ConnectionTracker alone. One lazily created instance is kept in the
 * static field.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import app.tracking.ObjectUtils;

import com.cyneren.pro.common.AppStateManager;
import com.cyneren.pro.entity.ConfigData;

public final class AdBannerHelper {
    public static AdBannerHelper instance;

    public void showBanner(FragmentActivity activity, FrameLayout frameLayout) {
        if (AppStateManager.Companion.getInstance().isVisible) {
            if (ObjectUtils.equals("nav", AdHelper.getHomeAdClass())) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) frameLayout.getLayoutParams();
                // Converts 20 dp to pixels, rounding half up: at density 2.75 this is 55 + 0.5,
                // truncated to 55 px. The same inset is set on both sides.
                marginLayoutParams.setMarginStart((int) ((20.0f * AppStateManager.Companion.getInstance().getApplication().getResources().getDisplayMetrics().density) + 0.5f));
                marginLayoutParams.setMarginEnd((int) ((20.0f * AppStateManager.Companion.getInstance().getApplication().getResources().getDisplayMetrics().density) + 0.5f));
                frameLayout.setLayoutParams(marginLayoutParams);
                // Weights are compared only when both sources hold a cached ad. If one or neither
                // is ready, the tracker is tried first and the native manager last.
                if (HomeNativeAdManager.getInstance().isAdReady() && ConnectionTracker.getInstance().isAdReady()) {
                    HomeNativeAdManager nativeManager = HomeNativeAdManager.getInstance();
                    int trackerWeight = 0;
                    int nativeWeight;
                    if (nativeManager.isAdReady()) {
                        nativeWeight = nativeManager.cachedAd.weight;
                    } else {
                        nativeWeight = 0;
                    }
                    ConnectionTracker tracker = ConnectionTracker.getInstance();
                    if (tracker.isAdReady()) {
                        trackerWeight = tracker.cachedAd.weight;
                    }
                    // Ties go to the native ad here, unlike showNavAd where ties go to the
                    // tracker. For example, weights 4 and 4 show the native ad first.
                    if (nativeWeight >= trackerWeight) {
                        if (!HomeNativeAdManager.getInstance().showInLayout(true, activity, frameLayout, 1)) {
                            ConnectionTracker fallbackTracker = ConnectionTracker.getInstance();
                            // The native ad could not be shown, so the tracker gets the slot. Its
                            // result is not checked and nothing further is tried.
                            fallbackTracker.showInLayout(AdHelper.getCloseSwitch("home", false), activity, frameLayout, 1);
                            return;
                        }
                        return;
                    }
                    ConnectionTracker preferredTracker = ConnectionTracker.getInstance();
                    if (preferredTracker.showInLayout(AdHelper.getCloseSwitch("home", false), activity, frameLayout, 1)) {
                        return;
                    }
                } else {
                    ConnectionTracker singleTracker = ConnectionTracker.getInstance();
                    if (singleTracker.showInLayout(AdHelper.getCloseSwitch("home", false), activity, frameLayout, 1)) {
                        return;
                    }
                }
                // Reached when the tracker was preferred or tried alone and its showInLayout
                // returned false, so the native ad is the last try.
                HomeNativeAdManager.getInstance().showInLayout(true, activity, frameLayout, 1);
                return;
            }
            // Layouts that are not "nav" run edge to edge, which undoes the 20 dp margins an
            // earlier nav pass may have set on the same frame.
            ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) frameLayout.getLayoutParams();
            marginLayoutParams2.setMarginStart(0);
            marginLayoutParams2.setMarginEnd(0);
            frameLayout.setLayoutParams(marginLayoutParams2);
            if (BannerAdLoader.instance == null) {
                BannerAdLoader.instance = new BannerAdLoader();
            }
            BannerAdLoader bannerAdLoader = BannerAdLoader.instance;
            // Resets the retry position so the loader's failure callback walks the list from its
            // first entry again on each call.
            bannerAdLoader.index = 0;
            if (AdHelper.getCloseSwitch("home", false)) {
                bannerAdLoader.adConfigs = AdHelper.getSortedAdvList("home");
                // Loads the first unit of the sorted list into a freshly created view. Later units
                // are tried by the loader's own failure callback.
                bannerAdLoader.loadBanner(activity, frameLayout, ((ConfigData.AdConfig.AdvInner) bannerAdLoader.adConfigs.get(0)).getAd_place(), new t4.b_2(activity));
                return;
            }
            // The slot keeps its space but shows nothing.
            frameLayout.setVisibility(View.INVISIBLE);
            return;
        }
    }

    public void showNavAd(Activity activity, FrameLayout frameLayout, int position) {
        if (AppStateManager.Companion.getInstance().isVisible) {
            if (ObjectUtils.equals("nav", AdHelper.getHomeAdClass())) {
                frameLayout.setLayoutParams(frameLayout.getLayoutParams());
                // If either source lacks a cached ad, the tracker is tried before the native
                // manager. The native manager's first argument comes from
                // AdHelper.isReportEnabled() rather than from the close switch.
                if (!HomeNativeAdManager.getInstance().isAdReady() || !ConnectionTracker.getInstance().isAdReady()) {
                    if (ConnectionTracker.getInstance().showInLayout(true, activity, frameLayout, position)) {
                        return;
                    }
                    HomeNativeAdManager nativeManager = HomeNativeAdManager.getInstance();
                    nativeManager.showInLayout(AdHelper.isReportEnabled(), activity, frameLayout, position);
                    return;
                }
                ConnectionTracker tracker = ConnectionTracker.getInstance();
                int nativeWeight = 0;
                int trackerWeight;
                if (tracker.isAdReady()) {
                    trackerWeight = tracker.cachedAd.weight;
                } else {
                    trackerWeight = 0;
                }
                HomeNativeAdManager weightedManager = HomeNativeAdManager.getInstance();
                if (weightedManager.isAdReady()) {
                    nativeWeight = weightedManager.cachedAd.weight;
                }
                // Ties go to the tracker here: with weights 3 and 3, ConnectionTracker is tried
                // first.
                if (trackerWeight >= nativeWeight) {
                    if (ConnectionTracker.getInstance().showInLayout(true, activity, frameLayout, position)) {
                        return;
                    }
                    HomeNativeAdManager fallbackManager = HomeNativeAdManager.getInstance();
                    fallbackManager.showInLayout(AdHelper.isReportEnabled(), activity, frameLayout, position);
                    return;
                }
                HomeNativeAdManager preferredManager = HomeNativeAdManager.getInstance();
                if (preferredManager.showInLayout(AdHelper.isReportEnabled(), activity, frameLayout, position)) {
                    return;
                }
            }
            // Reached for layouts that are not "nav" and when the preferred native ad could not be
            // shown. Its result is ignored.
            ConnectionTracker.getInstance().showInLayout(true, activity, frameLayout, position);
            return;
        }
    }

    public static AdBannerHelper getInstance() {
        if (instance == null) {
            instance = new AdBannerHelper();
        }
        return instance;
    }
}
