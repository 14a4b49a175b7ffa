// Stand-in for the ads SDK's background init task: runs the settings manager's init.
package z4;

import android.content.Context;

public class p2_2 implements Runnable {
    private final s2_2 manager;
    private final Context context;

    public p2_2(s2_2 manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.d(context);
    }
}
