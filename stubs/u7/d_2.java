// Stand-in for FirebaseApp: b() is the default app, a its context, d its components (Crashlytics).
package u7;

import android.content.Context;

public class d_2 {
    private static d_2 instance;
    public final Context a;
    public final e_2 d;

    private d_2(Context context) {
        this.a = context;
        this.d = new e_2(this);
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new d_2(context.getApplicationContext());
        }
    }

    public static d_2 b() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized.");
        }
        return instance;
    }

    /** Checks the app is not deleted; the stand-in's app never is. */
    public void a() {
    }
}
