// Stand-in for the ads SDK's background app-open load task: run() loads the unit and answers the
// callback on the main looper.
package u4;

import android.content.Context;

public class b_2 implements Runnable {
    private final String unitId;
    private final a_2.a_3 callback;

    public b_2(Context context, String unitId, t4.a_2 request, a_2.a_3 callback) {
        this.unitId = unitId;
        this.callback = callback;
    }

    @Override
    public void run() {
        new a6.fg(callback, unitId).load();
    }
}
