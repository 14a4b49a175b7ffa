// Stand-in for the ads SDK's ResponseInfo: a() gives the mediation adapter class that served the ad.
package s4;

public final class p_2 {
    private final String adapter;

    public p_2(String adapter) {
        this.adapter = adapter;
    }

    public String a() {
        return adapter;
    }
}
