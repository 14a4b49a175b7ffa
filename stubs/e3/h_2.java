// Stand-in for the social SDK's settings: c app id, e client token; k(context) initializes the SDK
// and keeps the application context that b() gives.
package e3;

import android.content.Context;

public class h_2 {
    public static String c;
    public static String e;
    private static Context context;

    public static void k(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context b() {
        return context;
    }

    public static String c() {
        return c;
    }
}
