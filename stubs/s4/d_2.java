// Stand-in for the ads SDK's AdLoader (native ads): a(request) loads through the built loader c.
package s4;

import android.content.Context;

public class d_2 {
    public final z4.a3_2 c;

    public d_2(Context context, z4.a3_2 loader) {
        this.c = loader;
    }

    public void a(e_2 request) {
        c.load();
    }
}
