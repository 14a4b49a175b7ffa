/*
 * Caps stack trace arrays at maxDepth elements (1024 by default) by dropping the middle of longer
 * traces.
 */
package app.trace;

import stacktrace.StackTraceFilter;

public final class StackTraceTrimmer implements StackTraceFilter {

    public final int maxDepth;

    public StackTraceTrimmer(int maxDepth) {

        this.maxDepth = maxDepth;
    }

    /** Keeps the first and the last frames of a trace longer than maxDepth. */
    @Override
    public StackTraceElement[] trim(StackTraceElement[] value) {
        if (value.length <= maxDepth) {
            return value;
        }
        else {
            // An odd maxDepth gives the extra frame to the start: with maxDepth 5 and 8 frames,
            // half is 2 and start is 3, so frames 0 to 2 and 6 to 7 are kept.
            var half = maxDepth / 2;
            var start = maxDepth - half;

            var result = new StackTraceElement[maxDepth];

            System.arraycopy(value, 0, result, 0, start);
            System.arraycopy(value, value.length - half, result, start, half);

            return result;
        }
    }

    public StackTraceTrimmer() {
        maxDepth = 1024;
    }
}
