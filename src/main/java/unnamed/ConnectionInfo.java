/*
 * Parcelable pair of a Bundle of extras and an array of Feature, written to and rebuilt from a
 * Parcel.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a connected service reports about itself: extras and the features it offers.
 */
public final class ConnectionInfo implements Parcelable {

    public static final Creator<ConnectionInfo> CREATOR = new Creator<ConnectionInfo>() {
        @Override
        public ConnectionInfo createFromParcel(Parcel parcel) {
            // Reads the bundle and then the feature array, the same order writeToParcel writes
            // them; changing one order without the other breaks decoding. This class's loader is
            // passed so the bundle's values can be unmarshalled.
            return new ConnectionInfo(parcel.readBundle(ConnectionInfo.class.getClassLoader()), parcel.createTypedArray(Feature.CREATOR));
        }

        @Override
        public ConnectionInfo[] newArray(int size) {
            return new ConnectionInfo[size];
        }
    };

    public final Bundle extras;

    public final Feature[] features;

    public ConnectionInfo(Bundle extras, Feature[] features) {
        this.extras = extras;
        this.features = features;
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are flagged in the contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeBundle(extras);
        parcel.writeTypedArray(features, flags);
    }
}
