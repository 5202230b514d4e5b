package unnamed;

import android.os.IInterface;
import android.os.Parcel;

/**
 * Parcel helpers of the binder proxies.
 */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    /** Writes the interface's binder, or null. */
    public static void writeBinder(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
