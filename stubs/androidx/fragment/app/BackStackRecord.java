// Stand-in for AndroidX BackStackRecord: the FragmentTransaction a FragmentManager runs; commits
// run at once on the calling (main) thread.
package androidx.fragment.app;

public final class BackStackRecord extends FragmentTransaction {
    public final FragmentManager mManager;

    public BackStackRecord(FragmentManager manager) {
        mManager = manager;
    }

    public int commitInternal(boolean allowStateLoss) {
        mManager.execSingleAction(this, allowStateLoss);
        return -1;
    }

    @Override
    public void commitNowAllowingStateLoss() {
        mManager.execSingleAction(this, true);
    }
}
