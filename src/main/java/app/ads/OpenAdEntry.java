package app.ads;

/**
 * One loaded app-open ad. loadTime is in elapsedRealtime ms; serverIp is the node's server IP when
 * the ad was loaded while connected (useVps), else empty.
 */
public final class OpenAdEntry {

    public u4.a_2 adObject;
    public long loadTime;
    public boolean useVps;
    public String serverIp;
    public int weight;
    public boolean shown = false;

    public OpenAdEntry(u4.a_2 adObject, long loadTime, boolean useVps, String serverIp, int weight) {
        this.adObject = adObject;
        this.loadTime = loadTime;
        this.useVps = useVps;
        this.serverIp = serverIp;
        this.weight = weight;
    }
}
