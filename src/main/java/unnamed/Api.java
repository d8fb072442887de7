/*
 * Models an API as a name plus a ClientBuilder whose buildClient takes a Context, Looper,
 * ClientSettings, an options value of type O and two callbacks, and returns a Client. The nested
 * ApiOptions interfaces tag what kind of options an API accepts. Client defines connection state,
 * requirement queries, connect and remote-service binding. ServiceAdapter turns an IBinder into a
 * typed interface.
 */
package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.util.VisibleForTesting;

import java.util.Set;

/**
 * O ties the builder's options type to the Api, so buildClient for this Api only accepts options
 * of that same type.
 */
public final class Api<O extends Api.ApiOptions> {
    public final String name;
    public final ClientBuilder<?, O> clientBuilder;
    public final String getName() {
        return this.name;
    }
    /**
     * Gated by GmsPreconditions.checkState on a non-null builder, which the shown constructor already
     * requires.
     */
    public final ClientBuilder<?, O> getClientBuilder() {
        GmsPreconditions.checkState(this.clientBuilder != null, "This API was constructed with a SimpleClientBuilder. Use getSimpleClientBuilder" );
        return this.clientBuilder;
    }

    public interface ApiOptions {
        /**
         * Extends both HasOptions and OptionalOptions, so a NoOptions value fits wherever either
         * kind is expected; AccountOptions below does the same while also carrying an Account.
         */
        public interface NoOptions extends HasOptions, OptionalOptions {
        }

        public interface HasOptions extends ApiOptions {
        }

        public interface OptionalOptions extends ApiOptions {
        }

        /**
         * Counts only as HasOptions, not as OptionalOptions, and supplies the sign-in account.
         */
        public static interface GoogleOptions extends HasOptions {
            GoogleSignInAccount getSignInAccount();
        }

        public static interface AccountOptions extends HasOptions, OptionalOptions {
            Account getAccount();
        }
    }

    @KeepForSdk
    public interface ClientMarker {
    }

    @KeepForSdk
    public static class ClientKeyBase<C extends ClientMarker> {
    }

    @KeepForSdk
    @VisibleForTesting
    public static final class ClientKey<C extends Client> extends ClientKeyBase<C> {
    }

    @KeepForSdk
    @VisibleForTesting
    public static class BaseBuilder<T extends ClientMarker, O> {
    }

    @KeepForSdk
    @VisibleForTesting
    public static abstract class ClientBuilder<T extends Client, O> extends BaseBuilder<T, O> {
        @KeepForSdk
        public abstract T buildClient(Context context, Looper looper, ClientSettings clientSettings, O option, ConnectionCallbacks connectionCallbacks, ErrorHandler errorHandler);
    }

    @KeepForSdk
    public interface Client extends ClientMarker {
        @KeepForSdk
        boolean isConnected();
        @KeepForSdk
        boolean isConnecting();
        @KeepForSdk
        Feature[] getRequiredFeatures();
        @KeepForSdk
        String getServiceDescriptor();
        @KeepForSdk
        int getMinApkVersion();

        @KeepForSdk
        boolean requiresSignIn();
        @KeepForSdk
        boolean requiresAccount();
        @KeepForSdk
        void connect();

        @KeepForSdk
        void getRemoteService(AccountAccessor accountAccessor, Set<Scope> serviceImpl);
        @KeepForSdk
        void setConnectionProgressListener(RemoteServiceClient.ConnectionProgressListener connectionProgressListener);
        @KeepForSdk
        void setReadyCallback(RemoteServiceClient.ReadyCallback readyCallback);
    }

    /**
     * createInterface converts a raw binder into T, and onSetService then receives such a T
     * together with an int; the service name and start action strings come from the
     * implementation.
     */
    public interface ServiceAdapter<T extends IInterface> extends ClientMarker {
        String getServiceName();
        T createInterface(IBinder binder);
        void onSetService(int i, T t);
        String getStartServiceAction();
    }

    /**
     * Builder and key are each checked with GmsPreconditions.checkNotNull before any field is set,
     * so a failed check throws before anything is stored; the name gets no check.
     */
    public <C extends Client> Api(String name, ClientBuilder<C, O> clientBuilder, ClientKey<C> clientKey) {
        GmsPreconditions.checkNotNull(clientBuilder, "Cannot construct an Api with a null ClientBuilder");
        GmsPreconditions.checkNotNull(clientKey, "Cannot construct an Api with a null ClientKey");
        this.name = name;
        this.clientBuilder = clientBuilder;
    }
}
