// Stand-in for AndroidX FragmentTransaction: a list of fragment operations run together.
package androidx.fragment.app;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

public abstract class FragmentTransaction {
    static final int OP_ADD = 1;
    static final int OP_HIDE = 4;
    static final int OP_SHOW = 5;
    static final int OP_ATTACH = 7;
    static final int OP_SET_MAX_LIFECYCLE = 10;

    public static final class Op {
        final int mCmd;
        final Fragment mFragment;
        int mMaxState;

        public Op(int cmd, Fragment fragment) {
            mCmd = cmd;
            mFragment = fragment;
        }
    }

    final ArrayList<Op> mOps = new ArrayList<>();
    public boolean mAddToBackStack;

    public void addOp(Op op) {
        mOps.add(op);
    }

    public void doAddOp(int containerViewId, Fragment fragment, String tag, int opcmd) {
        // Tag and container are overwritten without a check; the library throws when a fragment's
        // tag or container id would change.
        fragment.mContainerId = containerViewId;
        fragment.mTag = tag;
        addOp(new Op(opcmd, fragment));
    }

    public FragmentTransaction setMaxLifecycle(Fragment fragment, Lifecycle.State state) {
        // This rejects INITIALIZED in every case; the library allows it for a fragment not yet
        // created and also checks that the fragment belongs to this manager.
        if (!state.isAtLeast(Lifecycle.State.CREATED)) {
            throw new IllegalArgumentException("Cannot set maximum Lifecycle below CREATED");
        }
        Op op = new Op(OP_SET_MAX_LIFECYCLE, fragment);
        // CREATED, STARTED and RESUMED map to the fragment states of the same names
        op.mMaxState = state.ordinal() - Lifecycle.State.CREATED.ordinal() + Fragment.CREATED;
        addOp(op);
        return this;
    }

    public abstract void commitNowAllowingStateLoss();
}
