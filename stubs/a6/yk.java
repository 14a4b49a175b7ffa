// Stand-in for the ads SDK's flag registry: a(context) loads the flags; K8 and J8 are the keys for
// "load app-open ads in the background" and "initialize in the background", both off.
package a6;

import android.content.Context;

public class yk {
    public static final ok K8 = new ok(Boolean.FALSE);
    public static final ok J8 = new ok(Boolean.FALSE);

    public static void a(Context context) {
    }
}
