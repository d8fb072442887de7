/*
 * Rebuilds a Scope from a parcel in SafeParcelReader's format. Fields are read in whatever order
 * they appear until the object's end: field 1 as an int, field 2 as a string, and any other id
 * skipped by its size. A missing field keeps 0 or null, and finishObject rejects a parcel whose
 * fields overrun the end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

public final class ScopeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {

        int end = SafeParcelReader.readObjectHeader(parcel);

        String stringField = null;

        int intField = 0;

        while (parcel.dataPosition() < end) {

            int header = SafeParcelReader.readHeader(parcel);

            int fieldId = SafeParcelReader.getFieldId(header);

            if (fieldId != 1) {

                if (fieldId != 2) {

                    SafeParcelReader.skipField(parcel, header);

                } else {

                    stringField = SafeParcelReader.readString(parcel, header);
                }

            } else {

                intField = SafeParcelReader.readInt(parcel, header);
            }
        }

        SafeParcelReader.finishObject(parcel, end);

        return new Scope(intField, stringField);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Scope[size];
    }
}
