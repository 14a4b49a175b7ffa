/*
 * Writes a message to the Android debug log under the tag DebugLog.
 */
package common;

import android.util.Log;

public final class DebugLog {

    public static void log(String message) {
        Log.d("DebugLog", message);
    }
}
