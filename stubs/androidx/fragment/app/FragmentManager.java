// Stand-in for AndroidX FragmentManager: runs fragment transactions, puts each added fragment's
// view into its container, hides and shows it, and moves fragments along with the host's state.
package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public abstract class FragmentManager {
    final ArrayList<Fragment> mAdded = new ArrayList<>();
    FragmentHostCallback mHost;
    int mCurState = Fragment.INITIALIZING;

    /**
     * Looks only at added fragments, from first to last; the library searches added fragments from
     * the last and then the active ones.
     */
    public Fragment findFragmentByTag(String tag) {
        for (Fragment f : mAdded) {
            if (tag != null && tag.equals(f.mTag)) {
                return f;
            }
        }
        return null;
    }

    public void execSingleAction(BackStackRecord record, boolean allowStateLoss) {
        for (FragmentTransaction.Op op : record.mOps) {
            Fragment f = op.mFragment;
            switch (op.mCmd) {
                case FragmentTransaction.OP_ADD:
                    if (mAdded.contains(f)) {
                        throw new IllegalStateException("Fragment already added: " + f);
                    }
                    // fall through
                case FragmentTransaction.OP_ATTACH:
                    if (!mAdded.contains(f)) {
                        mAdded.add(f);
                        f.mFragmentManager = this;
                        f.mHost = mHost;
                    }
                    break;
                case FragmentTransaction.OP_HIDE:
                case FragmentTransaction.OP_SHOW:
                    // The library also calls onHiddenChanged on the fragment; this stub only sets
                    // the flag and the view's visibility.
                    f.mHidden = op.mCmd == FragmentTransaction.OP_HIDE;
                    if (f.mView != null) {
                        f.mView.setVisibility(f.mHidden ? View.GONE : View.VISIBLE);
                    }
                    break;
                case FragmentTransaction.OP_SET_MAX_LIFECYCLE:
                    f.mMaxState = op.mMaxState;
                    break;
            }
        }
        for (FragmentTransaction.Op op : record.mOps) {
            if (mAdded.contains(op.mFragment)) {
                moveToState(op.mFragment, mCurState);
            }
        }
    }

    void dispatchState(int state) {
        mCurState = state;
        for (Fragment f : new ArrayList<>(mAdded)) {
            moveToState(f, state);
        }
    }

    /**
     * Calls only onCreateView, onResume and onDestroy; the library also calls onAttach, onCreate,
     * onStart, onPause, onStop, onDestroyView and onDetach along the way.
     */
    private void moveToState(Fragment f, int newState) {
        newState = Math.min(newState, f.mMaxState);
        if (f.mState == Fragment.INITIALIZING && newState > Fragment.INITIALIZING) {
            View found = f.mContainerId != 0 ? mHost.onFindViewById(f.mContainerId) : null;
            ViewGroup container = found instanceof ViewGroup ? (ViewGroup) found : null;
            f.mView = f.onCreateView(LayoutInflater.from(mHost.getContext()), container, null);
            if (f.mView != null) {
                f.mView.setVisibility(f.mHidden ? View.GONE : View.VISIBLE);
                if (container != null) {
                    container.addView(f.mView);
                }
            }
            f.mState = Fragment.CREATED;
        }
        if (f.mState < Fragment.RESUMED && newState == Fragment.RESUMED) {
            f.onResume();
        }
        if (f.mState > Fragment.INITIALIZING && newState == Fragment.INITIALIZING) {
            if (f.mView != null && f.mView.getParent() instanceof ViewGroup) {
                ((ViewGroup) f.mView.getParent()).removeView(f.mView);
            }
            f.onDestroy();
            f.mView = null;
        }
        f.mState = newState;
    }
}
