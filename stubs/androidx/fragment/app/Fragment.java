// Stand-in for AndroidX Fragment: a part of a screen whose view its FragmentManager puts into a
// container of the host activity and whose lifecycle follows that activity.
package androidx.fragment.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    /**
     * Only four states here; the library has more states in between, such as view-created and
     * activity-created, numbered differently.
     */
    static final int INITIALIZING = 0;
    static final int CREATED = 1;
    static final int STARTED = 2;
    static final int RESUMED = 3;

    int mState = INITIALIZING;
    int mMaxState = RESUMED;
    int mContainerId;
    String mTag;
    boolean mHidden;
    View mView;
    public FragmentManager mFragmentManager;
    public FragmentHostCallback mHost;
    public boolean mMenuVisible = true;

    public Fragment() {
    }

    public final FragmentActivity getActivity() {
        return mHost == null ? null : mHost.getActivity();
    }

    public final FragmentActivity requireActivity() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    public View getView() {
        return mView;
    }

    /**
     * The hint is dropped in this stub, whereas the library stores it so that getUserVisibleHint
     * can read it back.
     */
    @Deprecated
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    @Deprecated
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
