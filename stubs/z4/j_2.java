// Stand-in for the ads SDK's native AdLoader.Builder task: d(...) gives the builder (g0_2) for the unit.
package z4;

import android.content.Context;

public class j_2 extends o_2 {
    private final String unitId;

    public j_2(n api, Context context, String unitId, a6.yu adapters) {
        this.unitId = unitId;
    }

    @Override
    public Object d(Context context, boolean remote) {
        return new g0_2(unitId);
    }
}
