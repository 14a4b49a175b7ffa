// Stand-in for the ads SDK's native loader state: the unit id and the listeners a load reports to.
package z4;

public class b3 {
    public String unitId;
    public a6.wx loadedListener;
    public s3_2 adListener;
}
