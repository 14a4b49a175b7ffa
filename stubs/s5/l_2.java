// Stand-in for the ads SDK's preconditions: i = not null, d = on the main thread.
package s5;

import android.os.Looper;

public class l_2 {
    public static Object i(Object ref, String msg) {
        if (ref == null) {
            throw new NullPointerException(msg);
        }
        return ref;
    }

    public static void d(String msg) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(msg);
        }
    }
}
