/*
 * Carries a map from string keys to Bundles through a Parcel, on top of a view's parent saved
 * state. The parcel constructor reads the parent state first, then a count, then a string array of
 * keys, then a typed Bundle array, and pairs keys with Bundles by index. writeToParcel writes the
 * same four parts in the same order, so the two methods must change together. CREATOR sends both
 * createFromParcel variants into that constructor and passes a null loader when none is given.
 */
package app.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;

import androidx.customview.view.AbsSavedState;

public final class ExtendableSavedState extends AbsSavedState {
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR;
    /**
     * Keys and values keep their pairing by index when flattened, and their order in the parcel
     * follows the map's index order.
     */
    public final SimpleArrayMap<String, Bundle> states;

    static {
        CREATOR = new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
            @Override
            public final ExtendableSavedState createFromParcel(Parcel in) {
                return new ExtendableSavedState(in, null);
            }

            @Override
            public final ExtendableSavedState createFromParcel(Parcel in, ClassLoader loader) {
                return new ExtendableSavedState(in, loader);
            }

            @Override
            public final ExtendableSavedState[] newArray(int size) {
                return new ExtendableSavedState[size];
            }
        };
    }

    public ExtendableSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        // The count sizes both arrays, so readStringArray and readTypedArray fill as many slots as
        // writeToParcel wrote; a count of 2 gives keys[0..1] matched to states[0..1].
        int size = source.readInt();
        String[] keys = new String[size];
        source.readStringArray(keys);
        Bundle[] states = new Bundle[size];
        source.readTypedArray(states, Bundle.CREATOR);
        this.states = new SimpleArrayMap<>(size);
        for (int i = 0; i < size; i++) {
            this.states.put(keys[i], states[i]);
        }
    }

    public ExtendableSavedState() {
        super();
        throw null;
    }

    @Override
    public final String toString() {
        return "ExtendableSavedState{" + Integer.toHexString(System.identityHashCode(this)) + " states=" + this.states + "}";
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The parent state goes first because the parcel constructor's super call reads it before
        // the count.
        super.writeToParcel(out, flags);
        int size = this.states.size();
        out.writeInt(size);
        String[] keys = new String[size];
        Bundle[] states = new Bundle[size];
        // Copies the map into parallel arrays by index, so the key at i and its Bundle land at the
        // same array position.
        for (int i = 0; i < size; i++) {
            keys[i] = this.states.keyAt(i);
            states[i] = this.states.valueAt(i);
        }
        out.writeStringArray(keys);
        out.writeTypedArray(states, 0);
    }
}
