// Stand-in for the ads SDK's client holder: f.b is the client API handle.
package z4;

public class p_2 {
    public static final p_2 f = new p_2();
    public final n b = new n();
}
