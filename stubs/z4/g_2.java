// Stand-in for the ads SDK's app-open ad-manager task: d(...) gives the manager (k0_2) for the unit.
package z4;

import android.content.Context;

public class g_2 extends o_2 {
    public g_2(n api, Context context, b4_2 size, String unitId, a6.yu adapters) {
    }

    @Override
    public Object d(Context context, boolean remote) {
        return new k0_2();
    }
}
