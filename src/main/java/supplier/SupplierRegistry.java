package supplier;

import java.util.ArrayList;
import java.util.List;

/** The value suppliers registered with the process. */
public final class SupplierRegistry {
    public static final List<ValueSupplier> ENTRIES = new ArrayList<>();
}
