// Stand-in for the ads SDK's MobileAds settings manager: a and e are locks, c/d mark init started
// and done; the other init steps have nothing to do for placeholder ads.
package z4;

import android.content.Context;

public class s2_2 {
    private static final s2_2 INSTANCE = new s2_2();
    public final Object a = new Object();
    public final Object e = new Object();
    public boolean c;
    public boolean d;
    public final a_3 f = new a_3();

    public static s2_2 b() {
        return INSTANCE;
    }

    public void a(Context context) {
    }

    public void d(Context context) {
        d = true;
    }

    /** The SDK's remote settings: X1 takes the init listener, T1 the adapter factory. */
    public static class a_3 {
        public void X1(r2_2 listener) {
        }

        public void T1(a6.yu adapters) {
        }
    }
}
