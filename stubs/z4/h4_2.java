// Stand-in for the ads SDK's app-open orientation parcel.
package z4;

public class h4_2 {
    public h4_2(int orientation) {
    }
}
