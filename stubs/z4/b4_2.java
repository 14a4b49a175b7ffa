// Stand-in for the ads SDK's ad-size parcel; v() is the app-open size.
package z4;

public class b4_2 {
    public static b4_2 v() {
        return new b4_2();
    }
}
