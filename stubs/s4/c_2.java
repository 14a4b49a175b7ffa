// Stand-in for the ads SDK's AdListener: b = load failed, d = loaded, N = clicked; all do nothing by default.
package s4;

public abstract class c_2 {
    public void b(k_2 error) {
    }

    public void d() {
    }

    public void N() {
    }
}
