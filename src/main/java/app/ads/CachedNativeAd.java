/*
 * Holds one loaded native ad together with its elapsed-realtime load time, connected flag, server
 * IP, weight and ad unit. The shown flag starts false until showInLayout displays the ad.
 */
package app.ads;

import a6.vx;

public final class CachedNativeAd {

    public g5.b_2 nativeAd;
    public long loadTime;
    public boolean connected;
    public String serverIp;
    public int weight;
    public String adPlace;
    public boolean shown = false;

    public CachedNativeAd(vx nativeAd, long loadTime, boolean connected, String serverIp, int weight, String adPlace) {
        this.nativeAd = nativeAd;
        this.loadTime = loadTime;
        this.connected = connected;
        this.serverIp = serverIp;
        this.weight = weight;
        this.adPlace = adPlace;
    }

}
