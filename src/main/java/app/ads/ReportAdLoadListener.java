/*
 * Handles a failed report native ad request by advancing ConnectionTracker's configIndex and
 * asking it to load the next unit in its sorted list. After the last unit fails it only clears
 * loading; unlike the home path, no event is posted. Clicks are counted through AdHelper.
 */
package app.ads;


import android.content.Context;
import android.util.Log;


public final class ReportAdLoadListener extends s4.c_2 {
    public final ConnectionTracker report;
    public final String adPlace;
    public final int weight;
    public final Context context;

    @Override
    public final void b(s4.k_2 error) {
        Log.i("Iron Proxy", new StringBuilder(" report native 广告拉取失败 ，广告单元ID： ").append(this.adPlace).append("，weight is：").append(this.weight).toString());
        ConnectionTracker connectionTracker = this.report;
        int i = connectionTracker.configIndex + 1;
        connectionTracker.configIndex = i;
        // With two configs, a failure at index 1 yields 2, which equals the size, so the chain
        // ends here.
        if (i >= connectionTracker.adConfigs.size()) {
            this.report.loading = false;
            return;
        }
        String nextAdPlace = connectionTracker.adConfigs.get(connectionTracker.configIndex).getAd_place();
        connectionTracker.loadAd(
                connectionTracker.adConfigs.get(connectionTracker.configIndex).getAdWeight(),
                this.context,
                nextAdPlace
        );
    }

    @Override
    public final void N() {
        AdHelper.recordNativeAdClick();
    }

    public ReportAdLoadListener(ConnectionTracker connectionTracker, String adPlace, int weight, Context context) {
        super();
        this.report = connectionTracker;
        this.adPlace = adPlace;
        this.weight = weight;
        this.context = context;
    }
}
