// Stand-in for the social SDK's argument validation: b(value, name) rejects a null or empty value.
package r3;

public class x_2 {
    public static void b(String value, String name) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Argument '" + name + "' cannot be null or empty");
        }
    }
}
