package app.ads;

import android.content.Context;

/**
 * Singleton managing one cached "report" native ad: HomeNativeAdManager's slot, loading by walking
 * the "report" config list with the report listeners.
 */
public final class ConnectionTracker extends HomeNativeAdManager {

    public static ConnectionTracker instance;

    public static ConnectionTracker getInstance() {
        if (instance == null) {
            instance = new ConnectionTracker();
        }
        return instance;
    }

    public ConnectionTracker() {
        place = "report";
    }

    /**
     * On a new connection a round starts unless an ad is ready, so the result screens find one.
     */
    public void onConnected(Context context) {
        loadHomeAd(context);
    }

    @Override
    g5.b_2.c_2 loadedListener(String adPlace, int weight, boolean connected) {
        return new ReportNativeAdLoadedListener(this, adPlace, weight, connected);
    }

    @Override
    s4.c_2 loadListener(String adPlace, int weight, Context context) {
        return new ReportAdLoadListener(this, adPlace, weight, context);
    }
}
