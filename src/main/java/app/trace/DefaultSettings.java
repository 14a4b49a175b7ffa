/*
 * Stores a timestamp, Config, StackTraceTrimmer and Flags in final fields; the flags and trimmer
 * are also returned through the Settings getters.
 */
package app.trace;

public final class DefaultSettings implements Settings {

    public final long timestamp;
    public final Config config;
    public final StackTraceTrimmer trimmer;
    public final Flags flags;

    public DefaultSettings(long timestamp, Config config, StackTraceTrimmer trimmer, Flags flags) {
        this.timestamp = timestamp;
        this.config = config;
        this.trimmer = trimmer;
        this.flags = flags;
    }


    @Override
    public final Flags getFlags() {
        return flags;
    }

    @Override
    public final StackTraceTrimmer getTrimmer() {
        return trimmer;
    }
}
