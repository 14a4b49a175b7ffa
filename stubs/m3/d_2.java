// Stand-in for the social SDK's activity-lifecycle tracker: b(app, appId) starts tracking (records the app id).
package m3;

import android.app.Application;

public class d_2 {
    public static String trackedAppId;

    public static void b(Application application, String appId) {
        trackedAppId = appId;
    }
}
