// Stand-in for the ads SDK's LoadAdError: the reason an ad load failed.
package s4;

public class k_2 extends a_2 {
    public k_2(String message) {
        super(message);
    }
}
