// Stand-in for the social SDK's activity-lifecycle tracker: b(app, appId) starts tracking, which here
// has nothing to do.
package m3;

import android.app.Application;

public class d_2 {
    public static void b(Application application, String appId) {
    }
}
