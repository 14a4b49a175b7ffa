// Stand-in for the ads SDK's client API handle; the stand-in builds its loaders without it.
package z4;

public class n {
}
