// Stand-in for the social SDK's crash shield: b(owner) = disabled for that owner (never);
// a(owner, error) swallows an error, logging it.
package w3;

import android.util.Log;

public class a_2 {
    public static boolean b(Object owner) {
        return false;
    }

    public static void a(Object owner, Throwable error) {
        Log.w("CrashShield", String.valueOf(owner), error);
    }
}
