// Stand-in helper of the ads SDK stand-in (no SDK counterpart): a load with a non-empty unit id
// succeeds with a placeholder ad, and every callback runs on the main looper.
package s4;

import android.os.Handler;
import android.os.Looper;

public final class PlaceholderAds {
    /** The placeholder ad answers as served by the AdMob adapter. */
    public static final p_2 RESPONSE = new p_2("com.google.ads.mediation.admob.AdMobAdapter");

    public static boolean loads(String unitId) {
        return unitId != null && !unitId.isEmpty();
    }

    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** The paid event of one impression of a placeholder ad: 1000 micros USD, estimated (1). */
    public static void paid(m_2 listener) {
        if (listener != null) {
            listener.a(new g_2(1, "USD", 1000L));
        }
    }

    /** A full-screen show: shown, paid, then dismissed, each on the main looper. */
    public static void show(final androidx.activity.result.c_2 callback, final m_2 listener) {
        post(() -> {
            if (callback != null) {
                callback.E();
            }
            paid(listener);
        });
        post(() -> {
            if (callback != null) {
                callback.u();
            }
        });
    }
}
