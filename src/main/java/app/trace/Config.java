/*
 * Has no fields, and the int given to the first constructor is not stored.
 */
package app.trace;

public final class Config {

    public Config(int value) {
    }

    public Config() {
    }
}
