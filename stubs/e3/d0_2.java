// Stand-in for the social SDK's user-settings manager: e is the auto-log-app-events setting,
// b whether the settings are loaded, j the manager that writes (k) or loads (e) them.
package e3;

import java.util.concurrent.atomic.AtomicBoolean;

public class d0_2 {
    public static final a_3 e = new a_3();
    public static final AtomicBoolean b = new AtomicBoolean(false);
    public static final d0_2 j = new d0_2();
    public a_3 stored;

    public void k(a_3 setting) {
        stored = setting;
    }

    public void e() {
        b.set(true);
        stored = e;
    }

    /** One setting: a its value, b when it was set (ms). */
    public static class a_3 {
        public Boolean a;
        public long b;
    }
}
