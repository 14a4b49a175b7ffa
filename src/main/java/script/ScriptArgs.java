package script;

import java.util.List;

public final class ScriptArgs {

    /** Throws unless the built-in function got exactly the expected number of arguments. */
    public static void checkCount(String function, int expected, List args) {
        if (args.size() != expected) {
            throw new IllegalArgumentException(String.format("%s expects %d argument(s), got %d", function, expected, args.size()));
        }
    }
}
