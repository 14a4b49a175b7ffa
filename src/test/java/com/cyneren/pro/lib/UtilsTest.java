/*
 * Plain JUnit tests of the HTTP and general utilities. They cover calling functions on a small
 * script object model, closing with suppressed exceptions, the rule for which methods need a body,
 * scaling a value read from text, flag-backed value suppliers, and a range-end calculation with
 * its argument checks.
 */
package com.cyneren.pro.lib;

import static org.junit.Assert.*;

import app.util.HttpUtils;
import app.util.Utils;
import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import reader.ReadException;
import reader.ValueReader;
import script.CallTarget;
import script.FlagSource;
import script.ScriptContext;
import script.ScriptFunction;
import script.ScriptObject;
import script.ScriptValue;

public class UtilsTest {
    /**
     * Builds a CallTarget for name and wraps each argument as a ScriptValue. The context it passes
     * trims string values, so a result shows whether an argument went through evaluation: " bob "
     * reaches greet as "bob".
     */
    private static ScriptValue call(ScriptObject target, String name, String... args) {
        CallTarget call = new CallTarget();
        call.name = name;
        ArrayList<ScriptValue> list = new ArrayList<>();
        for (String a : args) list.add(new ScriptValue(a));
        ScriptContext trimming = value -> new ScriptValue(value.stringValue().trim());
        return HttpUtils.callFunction(target, call, trimming, list);
    }

    // HttpUtils.callFunction calls an own function, answers hasOwnProperty on the evaluated argument, refuses the rest.
    @Test
    public void scriptFunctionCall() {
        ScriptObject target = new ScriptObject();
        target.properties.put("greet", new ScriptFunction("greet") {
            @Override
            public ScriptValue call(ScriptContext context, List args) {
                return new ScriptValue("hi " + context.evaluate((ScriptValue) args.get(0)).stringValue());
            }
        });
        target.properties.put("x", new ScriptValue("1"));
        assertEquals("hi bob", call(target, "greet", " bob ").stringValue());
        // " x " is trimmed to "x", which is an own property. The results are the shared TRUE and
        // FALSE constants, hence assertSame.
        assertSame(ScriptValue.TRUE, call(target, "hasOwnProperty", " x "));
        assertSame(ScriptValue.FALSE, call(target, "hasOwnProperty", "y"));
        // A property that isn't a function and an absent name give different messages.
        // hasOwnProperty with two arguments is refused.
        assertEquals("x is not a function",
                assertThrows(IllegalArgumentException.class, () -> call(target, "x")).getMessage());
        assertEquals("Object has no function y",
                assertThrows(IllegalArgumentException.class, () -> call(target, "y")).getMessage());
        assertThrows(IllegalArgumentException.class, () -> call(target, "hasOwnProperty", "x", "y"));
    }

    // closeWithSuppressed attaches a close failure to the pending cause, else rethrows it unwrapped.
    @Test
    public void closeWithSuppressed() {
        IOException closeError = new IOException("close");
        Closeable failing = () -> {
            throw closeError;
        };
        RuntimeException cause = new RuntimeException("cause");
        // When a cause is pending, the close failure is added to it as suppressed and nothing is
        // thrown. With a null cause, the IOException itself is thrown, not wrapped.
        HttpUtils.closeWithSuppressed(failing, cause);
        assertSame(closeError, cause.getSuppressed()[0]);
        assertSame(closeError, assertThrows(IOException.class, () -> HttpUtils.closeWithSuppressed(failing, null)));
        boolean[] closed = {false};
        HttpUtils.closeWithSuppressed(() -> closed[0] = true, null);
        assertTrue(closed[0]);
        // A null closeable returns quietly even when a cause is given.
        HttpUtils.closeWithSuppressed(null, cause);
    }

    // requiresBody, scale and the flag value suppliers of HttpUtils and Utils; Utils.lastInRange and its checks.
    @Test
    public void valuesAndRanges() throws Exception {
        assertFalse(HttpUtils.requiresBody("GET") || HttpUtils.requiresBody("HEAD"));
        assertTrue(HttpUtils.requiresBody("POST"));
        // " 10 " is read as 10, and 10 × 1.5 = 15. Text that isn't a number gives ReadException.
        assertEquals(15, HttpUtils.INSTANCE.scale(new ValueReader(" 10 "), 1.5f));
        assertThrows(ReadException.class, () -> HttpUtils.ALT_INSTANCE.scale(new ValueReader("ten"), 1f));
        // Both suppliers read FlagSource.current. HttpUtils gives -2.9 as it is, and Utils gives
        // -2, which is truncation toward zero; rounding down would give -3.
        FlagSource.current.set(new FlagSource(-2.9));
        assertEquals(-2.9, HttpUtils.INSTANCE.getValue());
        assertEquals(-2, Utils.INSTANCE.getValue());
        // Stepping from start toward end, the traces are: 0,3,6,9 → 9; -7,-4,-1 → -1; 10,7,4,1 →
        // 1. When the start is already past the end, as in (5, 2, 3), the result is the end
        // argument, 2.
        assertEquals(9, Utils.lastInRange(0, 10, 3));
        assertEquals(-1, Utils.lastInRange(-7, 0, 3));
        assertEquals(1, Utils.lastInRange(10, 0, -3));
        assertEquals(2, Utils.lastInRange(5, 2, 3));
        assertEquals("Step is zero.", assertThrows(IllegalArgumentException.class, () -> Utils.lastInRange(0, 1, 0)).getMessage());
        Utils.checkNonNegative(0);
        assertThrows(IllegalArgumentException.class, () -> Utils.checkNonNegative(-1));
        assertThrows(NullPointerException.class, () -> Utils.checkNotNull(null, "null"));
    }
}
