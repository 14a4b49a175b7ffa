/*
 * Holds two booleans fixed in final public fields at construction.
 */
package app.trace;

public final class Flags {

    public final boolean firstFlag;
    public final boolean secondFlag;

    public Flags(boolean firstFlag, boolean secondFlag) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }
}
