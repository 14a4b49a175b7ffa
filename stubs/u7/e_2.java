// Stand-in for FirebaseApp's component container: a(type) gives the app's component of that type.
package u7;

public class e_2 {
    private final z7.h_2 crashlytics;

    e_2(d_2 app) {
        crashlytics = new z7.h_2(app);
    }

    public Object a(Class<?> type) {
        return type == z7.h_2.class ? crashlytics : null;
    }
}
