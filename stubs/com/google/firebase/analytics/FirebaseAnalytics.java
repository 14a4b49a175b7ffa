// Stand-in for Firebase Analytics: getInstance(context) also sets up the default Firebase app;
// a is the measurement service that runs the tasks it is given.
package com.google.firebase.analytics;

import android.content.Context;

public class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    public final f6.j1_2 a = new f6.j1_2();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            u7.d_2.init(context);
            instance = new FirebaseAnalytics();
        }
        return instance;
    }
}
