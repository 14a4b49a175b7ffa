// Stand-in for AndroidX FragmentManagerImpl: the concrete FragmentManager of a FragmentActivity.
package androidx.fragment.app;

public class FragmentManagerImpl extends FragmentManager {
    FragmentManagerImpl(FragmentHostCallback host) {
        mHost = host;
    }
}
