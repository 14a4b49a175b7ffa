package parsing;

import reader.ReadException;
import reader.ValueReader;

/** Turns the value a reader holds into an object, scaled by a factor. */
public interface ValueConverter {
    Object scale(ValueReader reader, float factor) throws ReadException;
}
