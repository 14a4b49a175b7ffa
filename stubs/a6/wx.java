// Stand-in for the ads SDK's wrapper of the "native ad loaded" listener handed to the loader builder.
package a6;

public class wx {
    public final g5.b_2.c_2 listener;

    public wx(g5.b_2.c_2 listener) {
        this.listener = listener;
    }
}
