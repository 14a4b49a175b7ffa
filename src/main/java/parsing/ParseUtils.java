package parsing;

import reader.ReadException;
import reader.ValueReader;

public final class ParseUtils {

    /** The reader's text as a number; surrounding blanks are ignored. */
    public static float readNumber(ValueReader reader) throws ReadException {
        try {
            return Float.parseFloat(reader.text.trim());
        } catch (NumberFormatException e) {
            throw new ReadException("Not a number: " + reader.text, e);
        }
    }
}
