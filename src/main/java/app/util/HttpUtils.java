/*
 * Gathers unrelated static helpers with ValueSupplier and ValueConverter implementations on a
 * stateless class, which has two separate shared instances. callFunction resolves a named call on
 * a script object: it tries an own function property first and falls back to a built-in
 * hasOwnProperty. closeWithSuppressed closes a resource so that a close failure does not hide an
 * earlier error, and rethrows other failures unchecked through sneakyThrow. The int arrays are
 * fixed at class initialization.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ExceptionsKt;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

import parsing.ParseUtils;
import parsing.ValueConverter;

import reader.ReadException;
import reader.ValueReader;

import script.CallTarget;
import script.FlagSource;
import script.ScriptArgs;
import script.ScriptContext;
import script.ScriptFunction;
import script.ScriptObject;
import script.ScriptValue;

import supplier.SupplierRegistry;
import supplier.ValueSupplier;

public final class HttpUtils implements ValueSupplier, ValueConverter {
    public static final int[] THEME_ATTRS;
    public static final int[] BORDER_ATTRS;
    public static final int[] STYLE_ATTRS = new int[]{16843161, 16843849, 16843850, 16843851};
    public static final HttpUtils INSTANCE = new HttpUtils();
    public static final HttpUtils ALT_INSTANCE = new HttpUtils();

    /**
     * Own properties win, so a property named hasOwnProperty shadows the built-in; a property that
     * is not a function, or an unknown name, throws IllegalArgumentException.
     */
    public static ScriptValue callFunction(ScriptObject target, CallTarget call, ScriptContext context, ArrayList args) {
        ScriptValue property;
        if (target.hasProperty(call.name)) {
            property = target.getProperty(call.name);
            if (!(property instanceof ScriptFunction)) {
                throw new IllegalArgumentException(String.format("%s is not a function", call.name));
            }
            return ((ScriptFunction) property).call(context, args);
        }
        if ("hasOwnProperty".equals(call.name)) {
            ScriptArgs.checkCount("hasOwnProperty", 1, args);
            // The first argument is evaluated in the context and converted to a string before the
            // property is looked up.
            if (target.hasProperty(context.evaluate((ScriptValue) args.get(0)).stringValue())) {
                return ScriptValue.TRUE;
            }
            return ScriptValue.FALSE;
        } else {
            throw new IllegalArgumentException(String.format("Object has no function %s", call.name));
        }
    }

    /**
     * A null closeable does nothing. Without a cause, a close failure propagates; with a cause, it
     * is attached to the cause as suppressed and swallowed, and the cause is not rethrown here.
     */
    public static final void closeWithSuppressed(Closeable closeable, Throwable cause) {
        try {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close();
                    return;
                }
                try {
                    closeable.close();
                } catch (Throwable closeError) {
                    ExceptionsKt.addSuppressed(cause, closeError);
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow lets a checked exception from close leave this method without a throws
            // clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Case-sensitive: only exactly "GET" and "HEAD" return false, so "get" returns true; a null
     * method is rejected.
     */
    public static final boolean requiresBody(String method) {
        Intrinsics.checkParameterIsNotNull(method, "method");
        return !Intrinsics.areEqual(method, "GET") && !Intrinsics.areEqual(method, "HEAD");
    }

    @Override
    public Object getValue() {
        // ensures the registry class is initialized
        List list = SupplierRegistry.ENTRIES;
        return FlagSource.current.get().value();
    }

    @Override
    public Object scale(ValueReader heightByte, float factor) throws ReadException {
        // The parsed number is multiplied by factor and rounded to the nearest whole number; a
        // ReadException from parsing propagates.
        return Math.round(ParseUtils.readNumber(heightByte) * factor);
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, and the unchecked cast throws the
        // original throwable unchanged.
        throw (T) thrown;
    }

    static {
        THEME_ATTRS = new int[] {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        BORDER_ATTRS = new int[] {16842960, 16843161};
    }

}
