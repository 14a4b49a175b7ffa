// Stand-in for AndroidX FragmentHostCallback: what fragments see of their host activity.
package androidx.fragment.app;

import android.content.Context;
import android.view.View;

public class FragmentHostCallback {
    private final FragmentActivity mActivity;

    FragmentHostCallback(FragmentActivity activity) {
        mActivity = activity;
    }

    FragmentActivity getActivity() {
        return mActivity;
    }

    public Context getContext() {
        return mActivity;
    }

    View onFindViewById(int id) {
        return mActivity.findViewById(id);
    }
}
