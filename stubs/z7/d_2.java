// Stand-in for Crashlytics' data-collection arbiter: g is the explicit setting (null: follow the
// app's default), kept in the SharedPreferences a; d is completed while collection is on.
package z7;

import android.content.Context;
import android.content.SharedPreferences;

public class d_2 {
    public final u7.d_2 b;
    public final SharedPreferences a;
    public final Object c = new Object();
    public boolean f = true;
    public Boolean g;
    public boolean e;
    public m6.j_2 d = new m6.j_2();

    public d_2(u7.d_2 app) {
        b = app;
        a = app.a.getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE);
    }

    /** The stored setting, collection on when none is stored. */
    public Boolean a(Context context) {
        return a.getBoolean("firebase_crashlytics_collection_enabled", true);
    }

    public boolean b() {
        return g == null || g;
    }
}
