package script;

/** The flag value in force on the current thread, read as an object or as a number. */
public class FlagSource {
    public static final ThreadLocal<FlagSource> current = new ThreadLocal<>();

    private final Object value;

    public FlagSource(Object value) {
        this.value = value;
    }

    public Object value() {
        return value;
    }

    public double numberValue() {
        return ((Number) value).doubleValue();
    }
}
