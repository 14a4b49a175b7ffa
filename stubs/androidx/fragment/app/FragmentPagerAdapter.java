// Stand-in for AndroidX FragmentPagerAdapter: pager pages that are fragments; the pending page
// transaction is committed when the pager finishes an update.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class FragmentPagerAdapter extends PagerAdapter {
    protected final FragmentManager mFragmentManager;
    protected final int mBehavior;
    protected FragmentTransaction mCurTransaction;
    protected Fragment mCurrentPrimaryItem;

    @Deprecated
    public FragmentPagerAdapter(FragmentManager fm) {
        mFragmentManager = fm;
        mBehavior = 0;
    }

    public abstract Fragment getItem(int position);

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != mCurrentPrimaryItem) {
            if (mCurrentPrimaryItem != null) {
                // Sets mMenuVisible directly, whereas the library calls setMenuVisibility, which
                // also refreshes the host's options menu when the fragment has a menu.
                mCurrentPrimaryItem.mMenuVisible = false;
                mCurrentPrimaryItem.setUserVisibleHint(false);
            }
            fragment.mMenuVisible = true;
            fragment.setUserVisibleHint(true);
            mCurrentPrimaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (mCurTransaction != null) {
            mCurTransaction.commitNowAllowingStateLoss();
            mCurTransaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
