/*
 * Null-and-emptiness checks across strings, collections, arrays, maps and Android sparse
 * containers, plus a string comparison that tolerates null.
 */
package app.tracking;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.util.SparseLongArray;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;
import java.util.Objects;

public final class ObjectUtils {
    public static boolean isEmpty(Object object) {
        if (object == null) {
            return true;
        }
        // Both "" and the literal text "null" count as empty; whitespace such as " " does not.
        if ((object instanceof String) && (object.toString().length() == 0 || "null".equals(object))) {
            return true;
        }
        if ((object instanceof Collection) && ((Collection) object).isEmpty()) {
            return true;
        }
        // Reflection covers primitive and object arrays alike, for example new int[0].
        if (object.getClass().isArray() && Array.getLength(object) == 0) {
            return true;
        }
        if ((object instanceof SparseArray) && ((SparseArray) object).size() == 0) {
            return true;
        }
        if ((object instanceof Map) && ((Map) object).isEmpty()) {
            return true;
        }
        if ((object instanceof SparseIntArray) && ((SparseIntArray) object).size() == 0) {
            return true;
        }
        if ((object instanceof SparseBooleanArray) && ((SparseBooleanArray) object).size() == 0) {
            return true;
        }
        // Any other non-null object, including numbers and non-empty containers, is not empty.
        return (object instanceof SparseLongArray) && ((SparseLongArray) object).size() == 0;
    }

    public static boolean equals(String a, String b) {
        // Two nulls compare equal, and a null against a string compares unequal.
        if (a == null || b == null) {
            return Objects.equals(a, b);
        }
        return a.equals(b);
    }
}
