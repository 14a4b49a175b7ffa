// Stand-in for the ads SDK's NativeAd: b body, c call to action, d headline, e icon, f media content,
// g response info, h sets the paid-event listener, a destroys; c_2 is its "loaded" listener.
package g5;

public abstract class b_2 {
    public s4.m_2 paidListener;

    public void a() {
    }

    public abstract String b();

    public abstract String c();

    public abstract String d();

    /** The placeholder ads have no icon. */
    public a_2 e() {
        return null;
    }

    /** The placeholder ads have no media. */
    public Object f() {
        return null;
    }

    public s4.p_2 g() {
        return s4.PlaceholderAds.RESPONSE;
    }

    public void h(s4.m_2 listener) {
        paidListener = listener;
    }

    /** A click on the ad's call to action. */
    public abstract void click();

    public interface c_2 {
        void a(a6.vx ad);
    }
}
