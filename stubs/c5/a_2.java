// Stand-in for the ads SDK's InterstitialAd: c(...) loads one for a unit (placeholder ad on a
// non-empty unit id, callbacks on the main looper); g(activity) shows it: shown, paid, dismissed.
package c5;

import android.app.Activity;
import android.content.Context;

public class a_2 {
    private final String unitId;
    private androidx.activity.result.c_2 contentCallback;
    private s4.m_2 paidListener;

    public a_2(String unitId) {
        this.unitId = unitId;
    }

    public static void c(Context context, final String unitId, s4.e_2 request, final b_2 callback) {
        s4.PlaceholderAds.post(() -> {
            if (s4.PlaceholderAds.loads(unitId)) {
                callback.B(new a_2(unitId));
            } else {
                callback.z(new s4.k_2("No fill."));
            }
        });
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

    public void f(s4.m_2 listener) {
        paidListener = listener;
    }

    public void g(Activity activity) {
        s4.PlaceholderAds.show(contentCallback, paidListener);
    }
}
