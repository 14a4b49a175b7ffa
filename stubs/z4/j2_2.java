// Stand-in for the ads SDK's request data held by an ad-manager request (t4.a_2.a).
package z4;

public class j2_2 {
}
