/*
 * Reads and writes single values in the "share_data" preferences file of the application held by
 * AppStateManager. get chooses the typed getter from the runtime type of the default value, and
 * put chooses the typed setter from the value's type. put then saves through Editor.apply, found
 * once by reflection in ApplyMethodHolder, and falls back to commit. A key must be read back with
 * the same type it was stored under.
 */
package app.tracking;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyneren.pro.common.AppStateManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class SharedPrefs {
    /**
     * The default decides the type, so get(false, key) returns a Boolean. A null default, or one
     * of another type such as Double, returns null without reading the file.
     */
    public static Object get(Object defaultVal, String key) {
        SharedPreferences prefs = AppStateManager.Companion.getInstance().getApplication().getSharedPreferences("share_data", Context.MODE_PRIVATE);

        Object rval = null;
        if (defaultVal instanceof String) {
            rval = prefs.getString(key, (String) defaultVal);
        } else if (defaultVal instanceof Long) {
            rval = prefs.getLong(key, (Long) defaultVal);
        } else if (defaultVal instanceof Float) {
            rval = prefs.getFloat(key, (Float) defaultVal);
        } else if (defaultVal instanceof Boolean) {
            rval = prefs.getBoolean(key, (Boolean) defaultVal);
        } else if (defaultVal instanceof Integer) {
            rval = prefs.getInt(key, (Integer) defaultVal);
        }
        return rval;
    }

    public static void put(Object val, String key) {
        // Null values are ignored, so put cannot remove a key.
        if (val == null) {
            return;
        }
        SharedPreferences prefs = AppStateManager.Companion.getInstance().getApplication().getSharedPreferences("share_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        if (val instanceof String) {
            editor.putString(key, (String) val);
        } else if (val instanceof Boolean) {
            editor.putBoolean(key, (Boolean) val);
        } else if (val instanceof Integer) {
            editor.putInt(key, (Integer) val);
        } else if (val instanceof Long) {
            editor.putLong(key, (Long) val);
        } else if (val instanceof Float) {
            editor.putFloat(key, (Float) val);
        } else {
            // Any other type is stored as its toString text, so a Double 1.5 is saved as "1.5" and
            // must be read back with a String default.
            editor.putString(key, val.toString());
        }
        try {
            Method saveMethod = ApplyMethodHolder.applyMethod;
            // A successful invoke returns before commit, so the edit is saved once. If invoke
            // throws one of the caught exceptions, commit saves it instead.
            if (saveMethod != null) {
                saveMethod.invoke(editor);
                return;
            }
        } catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException unused) {
        }
        editor.commit();
    }

    /**
     * The nested class runs the reflective lookup when applyMethod is first accessed, which
     * happens the first time put saves.
     */
    public static final class ApplyMethodHolder {
        /** Method object for {@code Editor.apply}. */
        public static final Method applyMethod;

        static {
            Method m = null;
            try {
                Method method = SharedPreferences.Editor.class.getMethod("apply");
                m = method;
            } catch (NoSuchMethodException e) {
                // Without apply(), put() falls back to commit().
            }

            applyMethod = m;
        }
    }
}
