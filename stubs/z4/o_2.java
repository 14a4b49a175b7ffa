// Stand-in for the ads SDK's client task: d(context, remote) builds the object the subclass makes.
package z4;

import android.content.Context;

public abstract class o_2 {
    public abstract Object d(Context context, boolean remote);
}
