/*
 * View saved state that carries one string on top of the parent state.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

public final class StringSavedState
extends androidx.customview.view.AbsSavedState {
    public static final Parcelable.Creator<StringSavedState> CREATOR = new SavedStateCreator(9);
    public String text;

    public StringSavedState() {
        super(AbsSavedState.EMPTY_STATE);
    }

    public StringSavedState(Parcel parcel) {
        super(parcel, null);
        // The string is read after the parent state, matching writeToParcel, which writes it after
        // the parent state; changing only one of the two orders would misread the parcel.
        this.text = parcel.readString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(this.text);
    }
}
