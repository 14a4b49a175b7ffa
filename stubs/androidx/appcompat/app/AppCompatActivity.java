// Stand-in for AndroidX AppCompatActivity: the app's activities only use Activity and
// FragmentActivity members.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
