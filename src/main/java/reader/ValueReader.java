package reader;

/** Reads one value from its text. */
public class ValueReader {
    public final String text;

    public ValueReader(String text) {
        this.text = text;
    }
}
