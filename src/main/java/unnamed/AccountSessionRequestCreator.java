/*
 * Rebuilds an AccountSessionRequest from a Parcel in the SafeParcel layout. It reads the object
 * header to learn where the object ends, then loops over tagged fields until that position,
 * putting fields 1 to 4 into locals. Fields missing from the parcel keep their defaults of zero or
 * null. finishObject checks the end position before the constructor runs.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class AccountSessionRequestCreator implements Parcelable.Creator<AccountSessionRequest> {
  @Override
  public final AccountSessionRequest createFromParcel(Parcel parcel) {
    int i = SafeParcelReader.readObjectHeader(parcel);
    int version = 0;
    Account account = null;
    int sessionId = 0;
    GoogleSignInAccount googleSignInAccount = null;
    while (parcel.dataPosition() < i) {
      int position = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(position)) {
        case 1:
          version = SafeParcelReader.readInt(parcel, position);
          break;
        case 2:
          account = SafeParcelReader.readParcelable(parcel, position, Account.CREATOR);
          break;
        case 3:
          sessionId = SafeParcelReader.readInt(parcel, position);
          break;
        case 4:
          googleSignInAccount =
              SafeParcelReader.readParcelable(
                  parcel, position, GoogleSignInAccount.CREATOR);
          break;
        default:
          // Unknown field ids are skipped rather than rejected, so a parcel with extra fields
          // still decodes.
          SafeParcelReader.skipField(parcel, position);
          break;
      }
    }
    SafeParcelReader.finishObject(parcel, i);
    return new AccountSessionRequest(version, account, sessionId, googleSignInAccount);
  }

  @Override
  public final AccountSessionRequest[] newArray(int size) {
    return new AccountSessionRequest[size];
  }
}
