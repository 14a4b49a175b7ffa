package common;

import java.util.concurrent.atomic.AtomicReference;

/** Debug switches, changeable at run time; debug logging is off by default. */
public final class DebugFlags {
    public static final AtomicReference<Boolean> logging = new AtomicReference<>(Boolean.FALSE);
}
