// Stand-in for the social SDK's app-events logger; a_2 (its companion) activates app events, which here
// has nothing to do.
package f3;

import android.content.Context;

public class l_2 {
    public static class a_2 {
        public static void b(Context context, String applicationId) {
        }
    }
}
