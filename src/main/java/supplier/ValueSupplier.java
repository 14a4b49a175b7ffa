package supplier;

/** Supplies the current value of a setting. */
public interface ValueSupplier {
    Object getValue();
}
