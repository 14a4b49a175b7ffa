package app.ads;

/**
 * One loaded interstitial. loadTime is in elapsedRealtime ms; serverIp is the node's server IP when
 * the ad was loaded while connected (useVps), else empty.
 */
public final class IntAdEntry {

    public c5.a_2 ad;
    public long loadTime;
    public boolean useVps;
    public String serverIp;
    public int weight;
    public boolean shown = false;

    public IntAdEntry(c5.a_2 ad, long loadTime, boolean useVps, String serverIp, int weight) {
        this.ad = ad;
        this.loadTime = loadTime;
        this.useVps = useVps;
        this.serverIp = serverIp;
        this.weight = weight;
    }
}
