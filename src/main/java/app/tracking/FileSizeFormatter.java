/*
 * Formats a byte count as text with two decimals, choosing B, KB, MB or GB by 1024-based
 * thresholds and using the default locale.
 */
package app.tracking;

import java.util.Arrays;
import java.util.Locale;

public final class FileSizeFormatter {
    public static long byteCount1;
    public static long byteCount2;
    public static long byteCount3;
    public static long byteCount4;
    public static long byteCount5;
    public static long byteCount6;

    public static String formatFileSize(long byteCount) {
        String format;
        // Negative input returns a message string instead of a number.
        if (byteCount < 0) {
            return "shouldn't be less than zero!";
        }
        if (byteCount < 1024) {
            return String.format(Locale.getDefault(), "%.2fB", Arrays.copyOf(new Object[]{Double.valueOf(byteCount)}, 1));
        }
        if (byteCount < 1048576) {
            format = String.format(Locale.getDefault(), "%.2fKB", Double.valueOf((byteCount * 1.0d) / 1024));
        } else {
            // One ternary picks both the suffix and the divisor: 3,145,728 prints "3.00MB" and
            // 5,368,709,120 prints "5.00GB". GB is the top unit, so larger counts only grow the
            // number, and the decimal separator follows the locale.
            format = String.format(Locale.getDefault(), byteCount < 1073741824 ? "%.2fMB" : "%.2fGB", Double.valueOf((byteCount * 1.0d) / (byteCount < 1073741824 ? 1048576 : 1073741824)));
        }

        return format;
    }
}
