// Stand-in for Crashlytics' core: b is its data-collection arbiter.
package z7;

public class c_2 {
    public final d_2 b;

    public c_2(u7.d_2 app) {
        b = new d_2(app);
    }
}
