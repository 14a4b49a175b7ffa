// Stand-in for the ads SDK's flag key: a is the flag's default value.
package a6;

public class ok {
    public final Object a;

    public ok(Object a) {
        this.a = a;
    }
}
