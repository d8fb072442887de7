/*
 * Rebuilds a RemoteMessage from a parcel in SafeParcelReader's format. It reads the object header
 * to get the end position, keeps field 2 as the message Bundle and skips every other field by its
 * size. finishObject then checks that the cursor ends exactly at the object's end. The result
 * wraps that Bundle, or a null Bundle if field 2 was absent.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.messaging.RemoteMessage;

public final class RemoteMessageCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {

        int i = SafeParcelReader.readObjectHeader(parcel);

        Bundle bundle = null;

        while (parcel.dataPosition() < i) {

            int j = SafeParcelReader.readHeader(parcel);

            if (SafeParcelReader.getFieldId(j) != 2) {

                SafeParcelReader.skipField(parcel, j);

                continue;
            }

            bundle = SafeParcelReader.readBundle(parcel, j);
        }

        SafeParcelReader.finishObject(parcel, i);

        return new RemoteMessage(bundle);
    }

    @Override
    public final Object[] newArray(int size) {
        return new RemoteMessage[size];
    }
}
