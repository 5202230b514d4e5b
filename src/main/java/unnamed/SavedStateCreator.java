/*
 * Rebuilds StringSavedState objects from a Parcel. Both createFromParcel forms ignore the class
 * loader and read the parcel the same way, and newArray returns a typed array of the requested
 * size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcelable creator of the saved text state (kind 9, the only kind). */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator<StringSavedState> {
    /**
     * Only stored; no method here reads it.
     */
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public StringSavedState createFromParcel(Parcel parcel) {
        return new StringSavedState(parcel);
    }

    @Override
    public StringSavedState createFromParcel(Parcel parcel, ClassLoader loader) {
        return new StringSavedState(parcel);
    }

    @Override
    public StringSavedState[] newArray(int size) {
        return new StringSavedState[size];
    }
}
