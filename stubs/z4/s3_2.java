// Stand-in for the ads SDK's AdListener wrapper handed to the native loader builder.
package z4;

public class s3_2 {
    public final s4.c_2 listener;

    public s3_2(s4.c_2 listener) {
        this.listener = listener;
    }
}
