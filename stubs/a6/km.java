// Stand-in for the ads SDK's client-side flags: d() gives the flag's value; a, b and d are off, so
// the SDK work runs on the calling thread.
package a6;

public class km {
    public static final km a = new km(Boolean.FALSE);
    public static final km b = new km(Boolean.FALSE);
    public static final km d = new km(Boolean.FALSE);
    private final Object value;

    public km(Object value) {
        this.value = value;
    }

    public Object d() {
        return value;
    }
}
