package app.trace;

/** The settings of a trace report: its flags and the trimmer applied to stack traces. */
public interface Settings {
    Flags getFlags();

    StackTraceTrimmer getTrimmer();
}
