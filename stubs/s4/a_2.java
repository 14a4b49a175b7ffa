// Stand-in for the ads SDK's AdError: the reason a full-screen ad could not be shown.
package s4;

public class a_2 {
    public final String message;

    public a_2(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdError{" + message + "}";
    }
}
