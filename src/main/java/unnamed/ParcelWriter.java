package unnamed;

import android.os.IInterface;
import android.os.Parcel;

/**
 * Writes binder-backed values into parcels.
 */
public final class ParcelWriter {

    /** Writes the value's binder, or null for no value. */
    public static void writeIBinder(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
