/*
 * Parcelable wrapper around one Intent. writeToParcel opens a header, writes the intent as field 1
 * with the caller's flags, then closes the header at the position beginHeader returned. Reading
 * back goes through the shared ParcelCreator.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntentParcel extends SafeParcelBase {
    public static final Parcelable.Creator<IntentParcel> CREATOR = new ParcelCreator(7);

    /**
     * Intent 基本信息
     */
    public final Intent intent;

    public IntentParcel(Intent intent) {
        this.intent = intent;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        int header = ActivityScopes.beginHeader(dest, 20293);
        ActivityScopes.writeParcelable(dest, 1, intent, flags);
        ActivityScopes.finishHeader(dest, header);
    }

}
