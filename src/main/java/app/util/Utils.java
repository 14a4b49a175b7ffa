/*
 * Small static helpers for argument checks, stepped ranges, conditional debug logging and database
 * queries, plus a shared instance that supplies the current flag as an int and creates a new
 * FactoryProduct on each call.
 */
package app.util;

import android.database.Cursor;

import kotlin.jvm.internal.Intrinsics;

import common.DebugFlags;
import common.DebugLog;

import database.SqlDatabase;
import database.SqlQuery;

import factory.FactoryProduct;
import factory.ObjectFactory;

import java.util.List;

import script.FlagSource;

import supplier.SupplierRegistry;
import supplier.ValueSupplier;

public final class Utils implements ObjectFactory, ValueSupplier {
    public static final Utils INSTANCE = new Utils();

    @Override
    public Object getValue() {
        // ensures the registry class is initialized
        List list = SupplierRegistry.ENTRIES;
        // The flag's numeric value is narrowed to int by the cast.
        return (int) FlagSource.current.get().numberValue();
    }

    @Override
    public Object create() {
        return new FactoryProduct<>();
    }

    /**
     * The message comes before the condition, the reverse of the usual order for such checks.
     */
    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * Zero passes; a negative value throws without a message.
     */
    public static void checkNonNegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Returns the last value reached from start towards end with the given step.
     */
    public static final int lastInRange(int start, int end, int step) {
        // Java's % keeps the dividend's sign, so each remainder is moved into [0, step), for
        // example -3 % 4 = -3 becomes 1. With start 1, end 10 and step 4, diff is 1 and the result
        // is 9 (1, 5, 9).
        if (step > 0) {
            if (start < end) {
                int endMod = end % step;
                int endRem = endMod < 0 ? endMod + step : endMod;
                int startMod = start % step;
                int diff = (endRem - (startMod < 0 ? startMod + step : startMod)) % step;
                end -= diff < 0 ? diff + step : diff;
            }
        } else {
            // This branch is reached only for step <= 0, so this test rejects exactly step 0.
            if (step >= 0) {
                throw new IllegalArgumentException("Step is zero.");
            }
            // With start 10, end 1 and step -4, diff is 1 and end becomes 2 (10, 6, 2); when start
            // is not past end in the step's direction, end is returned unchanged.
            if (start > end) {
                int negStep = -step;
                int startMod = start % negStep;
                int startRem = startMod < 0 ? startMod + negStep : startMod;
                int endMod = end % negStep;
                int diff = (startRem - (endMod < 0 ? endMod + negStep : endMod)) % negStep;
                end += diff < 0 ? diff + negStep : diff;
            }
        }
        return end;
    }

    public static final void logDebug(String message) {
        // The flag's value must be a Boolean for the cast; nothing is logged unless it is true.
        if (((Boolean) DebugFlags.logging.get()).booleanValue()) {
            DebugLog.log(message);
        }
    }

    /**
     * The database must be non-null; the query runs with null as its second argument.
     */
    public static final Cursor queryDb(SqlDatabase db, SqlQuery query) {
        Intrinsics.checkParameterIsNotNull(db, "db");
        return db.query(query, null);
    }
}
