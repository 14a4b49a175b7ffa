/*
 * A FragmentPagerAdapter over a list of fragments that keeps pages alive by showing and hiding
 * them instead of detaching them. instantiateItem reuses a fragment already registered under the
 * pager's tag, or queues the list entry as an add in the adapter's pending transaction. It then
 * shows that fragment at once through a separate transaction on the same manager. destroyItem
 * hides the page the same immediate way. The page position indexes the list directly.
 */
package app.dialog;


import android.view.ViewGroup;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentManagerImpl;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class DialogTabPagerAdapter extends FragmentPagerAdapter {
    public final FragmentManager fragmentManager;
    /**
     * Index i of this list is page i. It is read on every getItem, instantiateItem and destroyItem
     * call, so an index at or past its size throws IndexOutOfBoundsException.
     */
    public ArrayList<Fragment> fragments;

    public DialogTabPagerAdapter(FragmentManager fragmentManagerImpl, ArrayList<Fragment> arrayList) {
        super(fragmentManagerImpl);
        this.fragmentManager = fragmentManagerImpl;
        this.fragments = arrayList;
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    // Pages are hidden rather than detached when they leave the screen.
    @Override
    public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        Intrinsics.checkNotNullParameter(viewGroup, "container");
        Intrinsics.checkNotNullParameter(obj, "object");
        Fragment fragment = this.fragments.get(i);
        Intrinsics.checkNotNullExpressionValue(fragment, "fragments[position]");
        // A fresh transaction per call, committed with commitInternal(true), which allows state
        // loss. The hide does not join the adapter's pending transaction.
        BackStackRecord transaction = new BackStackRecord(this.fragmentManager);
        FragmentManager attachedManager = fragment.mFragmentManager;
        // A fragment owned by another FragmentManager cannot be hidden through this one, so the
        // method throws before queuing anything.
        if (attachedManager != null && attachedManager != transaction.mManager) {
            throw new IllegalStateException(new StringBuilder("Cannot hide Fragment attached to a different FragmentManager. Fragment ")
                    .append(fragment.toString()).append(" is already attached to a FragmentManager.").toString());
        }
        // Operation 4: hide
        transaction.addOp(new FragmentTransaction.Op(4, fragment));
        transaction.commitInternal(true);
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "container");
        // The pending transaction is created lazily. The base class commits it later in
        // finishUpdate.
        if (this.mCurTransaction == null) {
            this.mCurTransaction = new BackStackRecord(this.mFragmentManager);
        }
        // The tag joins the container id and position, for example container 7 at position 2 gives
        // "android:switcher:7:2". A fragment added for that slot on an earlier pass is therefore
        // found again and re-attached instead of added twice.
        Fragment fragment = this.mFragmentManager.findFragmentByTag("android:switcher:" + viewGroup.getId() + ':' + i);

        if (fragment != null) {
            // Operation 7: attach
            this.mCurTransaction.addOp(new FragmentTransaction.Op(7, fragment));
        } else {
            fragment = fragments.get(i);
            Intrinsics.checkNotNullExpressionValue(fragment, "fragments[position]");
            // Op code 1 adds the list's fragment into the container under the same tag, so the
            // next lookup for this slot finds it.
            mCurTransaction.doAddOp(viewGroup.getId(), fragment, "android:switcher:" + viewGroup.getId() + ':' + i, 1);
        }

        // Pages other than the current primary item get their menu turned off. With behavior 1
        // (resume only the current fragment) the transaction caps them at STARTED; otherwise their
        // user-visible hint is cleared.
        if (fragment != this.mCurrentPrimaryItem) {
            if (fragment.mMenuVisible) {
                fragment.mMenuVisible = false;
            }
            if (this.mBehavior == 1) {
                this.mCurTransaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
            } else {
                fragment.setUserVisibleHint(false);
            }
        }

        // The show runs in its own transaction, executed synchronously through execSingleAction,
        // without waiting for the pending transaction above.
        BackStackRecord transaction = new BackStackRecord(this.fragmentManager);
        FragmentManager attachedManager = fragment.mFragmentManager;
        if (attachedManager != null && attachedManager != transaction.mManager) {
            throw new IllegalStateException(new StringBuilder("Cannot show Fragment attached to a different FragmentManager. Fragment ")
                    .append(fragment.toString()).append(" is already attached to a FragmentManager.").toString());
        }
        // Operation 5: show
        transaction.addOp(new FragmentTransaction.Op(5, fragment));
        // This is the same guard commitNow applies: a transaction marked for the back stack may
        // not run synchronously.
        if (transaction.mAddToBackStack) {
            throw new IllegalStateException("This transaction is already being added to the back stack");
        }
        transaction.mManager.execSingleAction(transaction, true);
        // The fragment is returned as the page's key object. destroyItem only checks this object
        // for null and then looks the page up by position.
        return fragment;
    }
}
