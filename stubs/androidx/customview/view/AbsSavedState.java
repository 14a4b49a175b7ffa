// Stand-in for AndroidX customview's AbsSavedState: a view's saved state that carries its parent's
// saved state through the Parcel ahead of its own fields.
package androidx.customview.view;

import android.os.Parcel;
import android.os.Parcelable;

public class AbsSavedState implements Parcelable {
    private final Parcelable mSuperState;

    protected AbsSavedState() {
        mSuperState = null;
    }

    protected AbsSavedState(Parcel source, ClassLoader loader) {
        mSuperState = source.readParcelable(loader);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mSuperState, flags);
    }
}
