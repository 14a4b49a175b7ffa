// Stand-in for the ads SDK's OnPaidEventListener: receives the value an ad earned.
package s4;

public interface m_2 {
    void a(g_2 value);
}
