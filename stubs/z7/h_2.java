// Stand-in for FirebaseCrashlytics: a is its core, whose b is the data-collection arbiter.
package z7;

public class h_2 {
    public final c_2 a;

    public h_2(u7.d_2 app) {
        a = new c_2(app);
    }
}
