package unnamed;

import android.accounts.Account;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * A request to resolve the account of a session, as it is read from a parcel.
 */
public final class AccountSessionRequest {

    public final int versionCode;

    public final Account account;

    public final int sessionId;

    public final GoogleSignInAccount signInAccount;

    public AccountSessionRequest(int versionCode, Account account, int sessionId, GoogleSignInAccount signInAccount) {
        this.versionCode = versionCode;
        this.account = account;
        this.sessionId = sessionId;
        this.signInAccount = signInAccount;
    }
}
