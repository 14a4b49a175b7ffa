// Stand-in for the ads SDK's request parcel factory: a(context, data) wraps a request for sending.
package z4;

import android.content.Context;

public class a4_2 {
    public static a4_2 a(Context context, j2_2 data) {
        return new a4_2();
    }
}
