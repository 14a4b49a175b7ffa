// Stand-in for the ads SDK's AppOpenAd: f(activity) shows it (shown, paid, dismissed on the main
// looper); a_3 is its load callback: B(ad) on a load, z(error) on a failure.
package u4;

import android.app.Activity;

public class a_2 {
    private final String unitId;
    private androidx.activity.result.c_2 contentCallback;
    private s4.m_2 paidListener;

    public a_2(String unitId) {
        this.unitId = unitId;
    }

    public String a() {
        return unitId;
    }

    public s4.p_2 b() {
        return s4.PlaceholderAds.RESPONSE;
    }

    public void d(androidx.activity.result.c_2 callback) {
        contentCallback = callback;
    }

    public void e(s4.m_2 listener) {
        paidListener = listener;
    }

    public void f(Activity activity) {
        s4.PlaceholderAds.show(contentCallback, paidListener);
    }

    public abstract static class a_3 {
        public abstract void B(Object ad);

        public abstract void z(s4.k_2 error);
    }
}
