// Stand-in for the ads SDK's initialization listener of the settings manager.
package z4;

public class r2_2 {
    public r2_2(s2_2 manager) {
    }
}
