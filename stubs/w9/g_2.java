// Stand-in for the Application base class that IronApplication extends.
package w9;

import android.app.Application;

public class g_2 extends Application {
}
