// Stand-in for the ads SDK's flag store: d.c.a(key) reads a flag's default value.
package z4;

public class r_2 {
    public static final r_2 d = new r_2();
    public final a_3 c = new a_3();

    public static class a_3 {
        public Object a(a6.ok key) {
            return key.a;
        }
    }
}
