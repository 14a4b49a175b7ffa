// Stand-in for the ads SDK's utility holder: b is its shared client utility.
package a6;

public class j40 {
    public static final pq1 b = new pq1();
}
