// Stand-in for the ads SDK's AdManagerAdRequest and its Builder (a_3); a is the request data.
package t4;

public class a_2 {
    public final z4.j2_2 a = new z4.j2_2();

    public a_2(a_3 builder) {
    }

    public static class a_3 {
    }
}
