// Stand-in for the ads SDK's AdValue: a = precision type, b = currency code, c = value in micros.
package s4;

public class g_2 {
    public final int a;
    public final String b;
    public final long c;

    public g_2(int a, String b, long c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
