/*
 * Holds a client's request to a service broker and flattens it into a Parcel for the binder call.
 * The fields are public and set after construction with a version, and writeToParcel writes them
 * in a fixed order that the receiving side must read in the same order.
 */
package unnamed;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

/**
 * A client's request for its service, sent to the service broker.
 */
public final class ServiceRequest implements Parcelable {

    public final int version;

    public String callingPackage;

    public IBinder accountBinder;

    public Scope[] scopes;

    public Bundle extraArgs;

    public Account account;

    public Feature[] defaultFeatures;

    public Feature[] requiredFeatures;

    public ServiceRequest(int version) {
        this.version = version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(version);
        parcel.writeString(callingPackage);
        parcel.writeStrongBinder(accountBinder);
        // A null scopes array is written as a count of 0, so the reader sees no scopes rather than
        // a null marker; each scope then travels only as its URI string.
        int scopeCount = scopes == null ? 0 : scopes.length;
        parcel.writeInt(scopeCount);
        for (int i = 0; i < scopeCount; i++) {
            parcel.writeString(scopes[i].scopeUri);
        }
        parcel.writeBundle(extraArgs);
        parcel.writeParcelable(account, flags);
        parcel.writeTypedArray(defaultFeatures, flags);
        parcel.writeTypedArray(requiredFeatures, flags);
    }
}
