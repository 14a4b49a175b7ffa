// Stand-in for the ads SDK's mediation adapter factory; the placeholder ads need no adapter.
package a6;

public class yu {
}
