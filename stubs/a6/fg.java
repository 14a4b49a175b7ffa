// Stand-in for the ads SDK's app-open load-callback wrapper: load() answers the callback on the main
// looper with a placeholder app-open ad (non-empty unit id) or a load error.
package a6;

public class fg {
    private final u4.a_2.a_3 callback;
    private final String unitId;

    public fg(u4.a_2.a_3 callback, String unitId) {
        this.callback = callback;
        this.unitId = unitId;
    }

    public void load() {
        s4.PlaceholderAds.post(() -> {
            if (s4.PlaceholderAds.loads(unitId)) {
                callback.B(new u4.a_2(unitId));
            } else {
                callback.z(new s4.k_2("No fill."));
            }
        });
    }
}
