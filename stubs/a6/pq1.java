// Stand-in for the ads SDK's client utility type (read as j40.b, not used).
package a6;

public class pq1 {
}
