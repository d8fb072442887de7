/*
 * Binds to a remote service through a ServiceSupervisor, asks the bound broker for the real
 * service interface, and tracks progress in an integer state guarded by stateLock. connect or
 * checkAvailabilityAndConnect moves the state to CONNECTING, which binds a ServiceConnector; when
 * it connects, it stores the broker and posts a status message whose FallbackResultTask reports
 * success to the progress listener, and DefaultConnectionCallback then calls getRemoteService. The
 * broker answers through InitCallbackStub, whose BinderResultTask checks the descriptor and moves
 * the state to CONNECTED. Every posted message carries a generation value, and ClientHandler drops
 * those that no longer match the counter. A failed remote attempt can be retried as
 * LOCAL_CONNECTING against an action in the app's own package.
 */
package unnamed;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.support.annotation.BinderThread;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.util.VisibleForTesting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Base client that binds to a remote service and obtains its interface through a service broker.
 */
@KeepForSdk
public abstract class RemoteServiceClient<T extends IInterface> {

    /**
     * The interface of the connected service; non-null only in the connected state. Guarded by stateLock.
     */
    public T service;

    /**
     * The connection to the remote service broker. Guarded by brokerLock.
     */
    public ServiceBroker serviceBroker;

    /**
     * Represents the connection to the remote service.
     */
    public ServiceConnector serviceConnection;

    /**
     * This lock protects the connection state and the service member.
     */
    public final Object stateLock = new Object();

    /**
     * This lock protects any access to the serviceBroker member.
     */
    public final Object brokerLock = new Object();

    /**
     * A holder for the list of client callbacks. This should only be accessed while holding its own lock.
     */
    public final ArrayList<ListenerHolder<?>> listenerHolders = new ArrayList<>();

    /**
     * Current connection state, one of the {@link ConnectionState} values.
     */
    public int connectionState = ConnectionState.DISCONNECTED;

    /**
     * Used as both the default and the required feature list in requests; with no elements,
     * sharing one instance has nothing to mutate.
     */
    public static final Feature[] EMPTY_FEATURES = new Feature[0];

    /**
     * @see #getAvailableFeatures()
     */
    public volatile ConnectionInfo connectionInfo = null;

    /**
     * Supplies the calling package name, the availability check, and the class name used as the
     * default action name.
     */
    public final Context context;

    /**
     * Used for dispatching callback messages.
     */
    public final Handler handler;

    /**
     * Receives onConnected after BinderResultTask reaches CONNECTED and onConnectionSuspended on
     * ON_DISCONNECT; only the first constructor forces it non-null, so uses are null-checked.
     */
    public final ConnectionEventListener connectionCallbacks;

    /**
     * Receives failures from BinderResultTask and non-success results forwarded by
     * DefaultConnectionCallback.
     */
    public final ConnectionFailedListener connectionFailedListener;

    /**
     * Assigned by connect or connectWithResolution; the handler and FallbackResultTask call it
     * without a null check, so one of those methods must run before any failure is handled.
     */
    @VisibleForTesting
    public ConnectionProgressListener connectionProgressListener;

    /**
     * Version sent to the service with each request.
     */
    public final int clientVersion;

    /**
     * When non-null, replaces the context class name as the name passed to the supervisor on bind
     * and unbind.
     */
    public final String actionOverride;

    /**
     * The last connection failure received by the handler.
     */
    public ErrorInfo connectionResult = null;

    /**
     * Rebuilt on each move to CONNECTING or LOCAL_CONNECTING; the same object is later used to
     * unbind and to answer getRemotePackageName.
     */
    @VisibleForTesting
    public ConnectionConfig connectionConfig;

    /**
     * Counter of connection attempts; messages carrying an older value are dropped.
     */
    @VisibleForTesting
    public AtomicInteger generation = new AtomicInteger(0);

    /**
     * Set when a connection error arrives while connecting locally; disables the local fallback afterwards.
     */
    public boolean disconnectPending = false;

    /**
     * Production constructor: fetches the shared supervisor and availability checker for the
     * context, requires both listeners to be non-null, then delegates.
     */
    @KeepForSdk
    public RemoteServiceClient(
            Context context,
            Looper looper,
            int clientVersion,
            ConnectionEventListener callback,
            ConnectionFailedListener connectionFailedListener,
            String actionOverride) {
        this(context, looper, ServiceSupervisor.getInstance(context), ApiAvailability.getInstance(),
                clientVersion,
                GmsPreconditions.checkNotNull(callback),
                GmsPreconditions.checkNotNull(connectionFailedListener),
                actionOverride);
    }

    /**
     * Checks context, looper, supervisor and availability but accepts null listeners and a null
     * actionOverride.
     */
    @VisibleForTesting
    @KeepForSdk
    public RemoteServiceClient(
            Context context,
            Looper looper,
            ServiceSupervisor supervisor,
            ApiAvailability availability,
            int clientVersion,
            ConnectionEventListener callback,
            ConnectionFailedListener connectionFailedListener,
            String actionOverride) {
        GmsPreconditions.checkNotNull(context, "Context must not be null");
        this.context = context;
        GmsPreconditions.checkNotNull(looper, "Looper must not be null");
        GmsPreconditions.checkNotNull(supervisor, "Supervisor must not be null");
        this.supervisor = supervisor;
        GmsPreconditions.checkNotNull(availability, "API availability must not be null");
        this.availability = availability;
        // All message handling, and so every listener callback posted through it, runs on the
        // given looper's thread.
        this.handler = new ClientHandler(looper);
        this.clientVersion = clientVersion;
        this.connectionCallbacks = callback;
        this.connectionFailedListener = connectionFailedListener;
        this.actionOverride = actionOverride;
    }

    /**
     * Passed to availability.checkAvailability in checkAvailabilityAndConnect; subclasses may
     * override it to require a newer version.
     */
    @KeepForSdk
    public int getMinApkVersion() {
        return ApiAvailability.MIN_APK_VERSION;
    }

    /**
     * The default null makes getRemoteService use a placeholder account of type com.google when
     * requiresAccount is true.
     */
    @KeepForSdk
    public Account getAccount() {
        return null;
    }

    /**
     * Gets the context that this client was created with.
     */
    @KeepForSdk
    public final Context getContext() {
        return context;
    }

    /**
     * Gets additional arguments to be sent to the standard connect callback.
     */
    @KeepForSdk
    public Bundle getExtraArgs() {
        // BinderResultTask calls this right after reaching CONNECTED and passes the result to
        // onConnected; the default passes null.
        return null;
    }

    /**
     * Gets the api connection based on the current connection state.
     *
     * @throws java.lang.IllegalStateException If the service is not connected.
     * @throws android.os.DeadObjectException  If the service is connected, but no longer valid.
     */
    @KeepForSdk
    public final T getService() throws DeadObjectException {
        T result;
        synchronized (stateLock) {
            // ERROR is held only while ON_DISCONNECT listeners run, so a caller asking during a
            // suspension gets DeadObjectException rather than IllegalStateException.
            if (connectionState == ConnectionState.ERROR) {
                throw new DeadObjectException();
            }
            // Throws IllegalStateException for DISCONNECTED, CONNECTING and LOCAL_CONNECTING.
            checkConnected();
            // setStateAndNotify only allows CONNECTED with a non-null service, so this check
            // restates that invariant.
            GmsPreconditions.checkState(
                    service != null, "Client is connected but service is null");
            result = service;
        }
        return result;
    }

    /**
     * Creates a Service interface based on the given IBinder device that is connected to the
     * remote service.
     */
    @KeepForSdk
    @Nullable
    public abstract T createServiceInterface(IBinder iBinder);

    /**
     * Gets the package name of the remote service.
     *
     * @throws java.lang.RuntimeException if the service is not connected.
     */
    @KeepForSdk
    public String getRemotePackageName() {
        // isConnected takes stateLock, but connectionConfig is read afterwards without the lock.
        if (isConnected()) {
            ConnectionConfig config = connectionConfig;
            if (config != null) {
                return config.getPackage();
            }
        }
        // Reached both when not connected and when no config has been built yet.
        throw new RuntimeException("Failed to connect when checking package");
    }

    /**
     * Gets the scopes that this client is authorized for.
     */
    @KeepForSdk
    public Set<Scope> getScopes() {
        // DefaultConnectionCallback passes this set to getRemoteService, where it becomes the
        // request's scopes.
        return Collections.emptySet();
    }

    /**
     * Disconnect from the service, unbind from the service, and clear cached state.
     */
    @KeepForSdk
    public void disconnect() {
        // Incrementing the generation invalidates messages still pending from earlier connection attempts.
        generation.incrementAndGet();
        // Clearing each listener before removal means a holder still referenced by a queued
        // message finds a null listener and gets onFailure instead of delivery.
        synchronized (listenerHolders) {
            for (int i = 0, count = listenerHolders.size(); i < count; i++) {
                listenerHolders.get(i).clearListener();
            }
            listenerHolders.clear();
        }
        // With the broker gone, a concurrent getRemoteService logs a warning and sends no request.
        synchronized (brokerLock) {
            serviceBroker = null;
        }
        // Moving to DISCONNECTED also unbinds the current ServiceConnector inside
        // setStateAndNotify.
        setStateAndNotify(ConnectionState.DISCONNECTED, null);
    }

    @CallSuper
    @KeepForSdk
    public void onConnectionSuspended(int cause) {
        // Runs on the handler thread during ON_DISCONNECT handling, after
        // ConnectionEventListener.onConnectionSuspended; overrides must call super.
        System.currentTimeMillis();
    }

    @WorkerThread
    @KeepForSdk
    public void getRemoteService(AccountAccessor accountAccessor, Set<Scope> scopes) {
        // Builds a request from the client version, package name, extra args, scopes, account and
        // features, then sends it to the broker stored by ServiceConnector; the answer arrives
        // later on InitCallbackStub tagged with the generation current at send time.
        Bundle bundle = createServiceRequestBundle();
        ServiceRequest request =
                new ServiceRequest(this.clientVersion);
        request.callingPackage = this.context.getPackageName();
        request.extraArgs = bundle;
        // Null scopes leave request.scopes unset rather than empty.
        if (scopes != null) {
            request.scopes = scopes.toArray(new Scope[scopes.size()]);
        }
        // Account rules: with requiresAccount, getAccount or the placeholder; otherwise, with
        // isLocalService, getAccount even if null; otherwise no account at all.
        if (requiresAccount()) {
            request.account = getAccount() != null
                    ? getAccount()
                    : new Account("<<default account>>", "com.google");
            // The accessor binder is attached only on the requiresAccount path.
            if (accountAccessor != null) {
                request.accountBinder = accountAccessor.asBinder();
            }
        } else if (isLocalService()) {
            request.account = getAccount();
        }
        request.defaultFeatures = EMPTY_FEATURES;
        request.requiredFeatures = getRequiredFeatures();
        try {
            // The broker is read and called under brokerLock, so ServiceConnector cannot replace
            // or clear it during the call.
            synchronized (brokerLock) {
                if (this.serviceBroker != null) {
                    this.serviceBroker.getService(new InitCallbackStub(this, generation.get()), request);
                } else {
                    Log.w("GmsClient",
                            "mServiceBroker is null, client disconnected");
                }
            }
        } catch (DeadObjectException deadExc) {
            // DeadObjectException extends RemoteException, so it must be caught first; the dead
            // broker is reported as ON_DISCONNECT with cause 1, which suspends the connection.
            Log.w("GmsClient",
                    "IGmsServiceBroker.getService failed", deadExc);
            sendDisconnectMessage(1);
        } catch (SecurityException securityExc) {
            // SecurityException is a RuntimeException, so this clause keeps the last clause from
            // swallowing it and rethrows it to the caller.
            throw securityExc;
        } catch (RemoteException remoteExc) {
            Log.w("GmsClient",
                    "IGmsServiceBroker.getService failed", remoteExc);
            // Posted as a post-init result with status 8 and no binder; ResultTask.deliver then
            // moves to DISCONNECTED and reports ErrorInfo with code 8 to the failure listener.
            sendPostInitMessage(8, null, null, generation.get());
        } catch (RuntimeException runExc) {
            Log.w("GmsClient",
                    "IGmsServiceBroker.getService failed", runExc);
            sendPostInitMessage(8, null, null, generation.get());
        }
    }

    /**
     * Compare-and-set under stateLock; the nested setStateAndNotify re-enters the same monitor,
     * which Java allows. BinderResultTask tries CONNECTING and then LOCAL_CONNECTING, so at most
     * one of the two succeeds.
     */
    public final boolean setStateIfEqual(int startState, int endState, T service) {
        synchronized (stateLock) {
            if (connectionState != startState) {
                return false;
            }
            setStateAndNotify(endState, service);
            return true;
        }
    }

    /**
     * Gets the features of all available API versions from the connection info.
     */
    @Nullable
    @KeepForSdk
    public final Feature[] getAvailableFeatures() {
        // The volatile field is read once into a local so the null check and the dereference see
        // the same object.
        ConnectionInfo info = connectionInfo;
        return info == null ? null : info.features;
    }

    /**
     * Called from the binder thread by InitCallbackStub before it posts the result; the volatile
     * field makes the value visible to the handler thread.
     */
    public final void setConnectionInfo(ConnectionInfo connectionInfo) {
        this.connectionInfo = connectionInfo;
    }

    /**
     * Starts binding to the remote service; progress and failures are reported to the given listener.
     */
    @KeepForSdk
    public void connect(@NonNull ConnectionProgressListener onConnectionFailedCallback) {
        // The listener is stored before the state change because a failed bind inside
        // setStateAndNotify posts a status message whose handling calls it.
        GmsPreconditions.checkNotNull(onConnectionFailedCallback, "Connection progress callbacks cannot be null.");
        this.connectionProgressListener = onConnectionFailedCallback;
        setStateAndNotify(ConnectionState.CONNECTING, null);
    }

    @KeepForSdk
    public Bundle createServiceRequestBundle() {
        // Becomes request.extraArgs; a new bundle is created for every request.
        return new Bundle();
    }

    /**
     * Checks whether the service is available and connects to it. If it is not available, the
     * error code is reported through {@link #connectWithResolution(ConnectionProgressListener, int, PendingIntent)}.
     */
    @KeepForSdk
    public void checkAvailabilityAndConnect() {
        int code = availability.checkAvailability(context, getMinApkVersion());
        // Zero means the service is available; any other code is reported without binding.
        if (code != 0) {
            // DISCONNECTED first releases any earlier binding, and the code is then posted as
            // ON_UNRESOLVED_FAILED with no resolution, so DefaultConnectionCallback forwards it to
            // connectionFailedListener.
            setStateAndNotify(ConnectionState.DISCONNECTED, null);
            connectWithResolution(
                    new DefaultConnectionCallback() /* onConnectionFailedCallback */,
                    code,
                    null /* resolveAccountUiIntent */);
            return;
        }
        connect(new DefaultConnectionCallback());
    }

    public final void setStateAndNotify(int state, @Nullable T service) {
        // Enforces that service is non-null exactly when state is CONNECTED: (DISCONNECTED, null)
        // passes, while (CONNECTED, null) fails the check before any state changes.
        GmsPreconditions.checkArgument(
                (state == ConnectionState.CONNECTED) == (service != null));
        synchronized (stateLock) {
            connectionState = state;
            this.service = service;
            // onSetService runs under stateLock on every transition, before any bind or unbind
            // work.
            onSetService(state, service);
            if (state == ConnectionState.DISCONNECTED) {
                // A non-null connector implies a config, since both are assigned in the connecting
                // branch below, so the unbind uses the same action, package and flags as the bind.
                if (this.serviceConnection != null) {
                    supervisor.unbindService(connectionConfig.getAction(),
                            connectionConfig.getPackage(),
                            connectionConfig.getFlags(),
                            serviceConnection,
                            getActionName());
                    serviceConnection = null;
                }
            } else if (state == ConnectionState.CONNECTING || state == ConnectionState.LOCAL_CONNECTING) {
                // A connector still present means connect was called without disconnect; the old
                // binding is released and the generation bumped, so the old connector's messages
                // arrive stale and are dropped.
                if (serviceConnection != null && connectionConfig != null) {
                    String getServiceAction = connectionConfig.getAction();
                    String getServicePackage = connectionConfig.getPackage();
                    StringBuilder stringBuilder =
                            new StringBuilder(String.valueOf(getServiceAction).length() + 70 + String.valueOf(getServicePackage).length());

                    stringBuilder
                            .append("Calling connect() while still connected, missing disconnect() for ")
                            .append(getServiceAction)
                            .append(" on ").append(getServicePackage);
                    Log.e("GmsClient", stringBuilder.toString());
                    supervisor.unbindService(connectionConfig.getAction(),
                            connectionConfig.getPackage(),
                            connectionConfig.getFlags(),
                            serviceConnection,
                            getActionName());
                    // Invalidate messages belonging to the previous connection attempt.
                    generation
                            .incrementAndGet();
                }
                // The new connector captures the current generation and passes it as arg1 of every
                // message it posts.
                serviceConnection =
                        new ServiceConnector(generation.get());
                // connectionState already equals the new state here, so LOCAL_CONNECTING with a
                // non-null start action binds to this app's own package; LOCAL_CONNECTING without
                // one, and CONNECTING, use the default package and getServiceName.
                connectionConfig =
                        (connectionState == ConnectionState.LOCAL_CONNECTING && getStartServiceAction() != null)
                                ? new ConnectionConfig(context.getPackageName(),
                                getStartServiceAction(),
                                true,
                                129)
                                : new ConnectionConfig(
                                getDefaultPackageName(),
                                getServiceName(),
                                false,
                                129);
                // A refused bind posts ON_STATUS with status 16; its FallbackResultTask moves to
                // DISCONNECTED and then either retries through handleConnectionError or reports
                // the error.
                if (!supervisor.bindService(
                        new ServiceSupervisor.ConnectionKey(connectionConfig.getAction(),
                                connectionConfig.getPackage(),
                                connectionConfig.getFlags()),
                        serviceConnection,
                        getActionName())) {
                    String getServiceAction2 = connectionConfig.getAction();
                    String getServicePackage2 = connectionConfig.getPackage();
                    StringBuilder stringBuilder2 =
                            new StringBuilder(
                                    String.valueOf(getServiceAction2).length() + 34 + String
                                            .valueOf(getServicePackage2)
                                            .length());

                    stringBuilder2.append("unable to connect to service: ").append(getServiceAction2).append(" on ").append(getServicePackage2);
                    Log.e("GmsClient", stringBuilder2.toString());
                    sendStatusMessage(16, null, this.generation.get());
                }
            } else if (state == ConnectionState.CONNECTED) {
                // The hook runs while stateLock is still held.
                onServiceConnected(service);
            }
        }
    }

    /**
     * Reports the given error code and optional resolution to the connection progress listener
     * through the handler.
     */
    @KeepForSdk
    @VisibleForTesting
    public void connectWithResolution(@NonNull ConnectionProgressListener onConnectionFailedCallback, int errorCode, @Nullable PendingIntent resolveAccountUiIntent) {
        // ON_UNRESOLVED_FAILED is not among the events the handler drops outside an attempt, so it
        // is reported in any state as long as its generation still matches.
        GmsPreconditions.checkNotNull(onConnectionFailedCallback, "Connection progress callbacks cannot be null.");
        this.connectionProgressListener = onConnectionFailedCallback;
        handler.sendMessage(handler.obtainMessage(ClientHandler.ON_UNRESOLVED_FAILED, generation.get(), errorCode, resolveAccountUiIntent));
    }

    @KeepForSdk
    public void notifyReady(@NonNull ReadyCallback callback) {
        // The callback runs synchronously on the caller's thread.
        callback.onReady();
    }

    @CallSuper
    @KeepForSdk
    public void onConnectionFailed(ErrorInfo connectionResult) {
        // Called on the handler thread after the progress or failure listener has been told;
        // overrides must call super.
        connectionResult.getErrorCode();
        System.currentTimeMillis();
    }

    @CallSuper
    @KeepForSdk
    public void onServiceConnected(@NonNull T service) {
        // Called from setStateAndNotify while stateLock is held, right after the state becomes
        // CONNECTED.
        System.currentTimeMillis();
    }

    /**
     * Hook called on every state change while stateLock is held; the default does nothing.
     */
    @KeepForSdk
    public void onSetService(int connectionState, T service) {
    }

    /**
     * <p>Whether the api service is currently connected.
     */
    @KeepForSdk
    public boolean isConnected() {
        synchronized (stateLock) {
            return connectionState == ConnectionState.CONNECTED;
        }
    }

    /**
     * <p>Whether the api service is currently connecting, remotely or locally.
     */
    @KeepForSdk
    public boolean isConnectingOrConnected() {
        synchronized (stateLock) {
            // True only for CONNECTING and LOCAL_CONNECTING, not CONNECTED; the handler uses it to
            // drop connection events that arrive outside an attempt.
            return connectionState == ConnectionState.CONNECTING || connectionState == ConnectionState.LOCAL_CONNECTING;
        }
    }

    @KeepForSdk
    public final void checkConnected() {
        if (!isConnected()) {
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() "
                    + "to be called.");
        }
    }

    @KeepForSdk
    public Feature[] getRequiredFeatures() {
        // Sent as request.requiredFeatures by getRemoteService.
        return EMPTY_FEATURES;
    }

    /**
     * <p>Whether the service request must carry an account; a default account is used when
     * {@link #getAccount()} returns null.
     */
    @KeepForSdk
    public boolean requiresAccount() {
        return false;
    }

    /**
     * <p>Whether the service request carries the account from {@link #getAccount()} when
     * {@link #requiresAccount()} is false.
     */
    @KeepForSdk
    public boolean isLocalService() {
        return false;
    }

    @KeepForSdk
    public boolean isServiceRequired() {
        return true;
    }

    public final boolean isConnecting() {
        synchronized (stateLock) {
            // True only in LOCAL_CONNECTING, which decides how handleConnectionError reports an
            // error.
            return connectionState == ConnectionState.LOCAL_CONNECTING;
        }
    }

    /**
     * <p>Reports a connection error through the handler. If it happens while connecting locally,
     * the local fallback is disabled afterwards.
     */
    public final void handleConnectionError(int errorCode) {
        int remoteServiceId;
        // During a local attempt the error is posted as ON_TRANSIENT_DISCONNECT and
        // disconnectPending is set, so canUseRemoteService returns false from then on; otherwise
        // ON_CONNECTION_FAILED is posted, which the handler may turn into a local attempt. Both
        // messages carry code 16 as arg2.
        if (isConnecting()) {
            remoteServiceId = ClientHandler.ON_TRANSIENT_DISCONNECT;
            disconnectPending = true;
        } else {
            remoteServiceId = ClientHandler.ON_CONNECTION_FAILED;
        }
        handler.sendMessage(handler.obtainMessage(remoteServiceId,
                generation.get(), 16));
    }

    /**
     * <p>Connection to the remote service broker for one connection attempt.
     */
    @VisibleForTesting
    public final class ServiceConnector implements ServiceConnection {

        /**
         * Generation at creation, sent as arg1, so the connector's messages turn stale once the
         * counter moves on.
         */
        public final int attemptId;

        public ServiceConnector(int attemptId) {
            this.attemptId = attemptId;
        }

        @Override
        public final void onServiceConnected(ComponentName componentName,
                                             IBinder iBinder) {
            // A null binder is treated as a connection error with code 16, and the broker is left
            // unchanged.
            if (iBinder == null) {
                handleConnectionError(16);
                return;
            }

            synchronized (brokerLock) {
                ServiceBroker broker;

                if (iBinder == null) {
                    broker = null;
                } else {
                    // If the broker lives in this process, queryLocalInterface returns the object
                    // itself; otherwise a proxy wraps the binder for cross-process calls.
                    IInterface iInterface2 = iBinder.queryLocalInterface(
                            "com.google.android.gms.common.internal.IGmsServiceBroker");

                    if (iInterface2 != null
                            && (iInterface2 instanceof ServiceBroker)) {
                        broker = (ServiceBroker) iInterface2;
                    } else {
                        broker = new ServiceBrokerProxy(iBinder);
                    }
                }
                // Stored under brokerLock; getRemoteService reads it under the same lock.
                serviceBroker = broker;
            }

            // Status 0 reaches FallbackResultTask.checkResponse, which reports success to the
            // progress listener; DefaultConnectionCallback then requests the service.
            sendStatusMessage(0,
                    null /* bundle */,
                    attemptId);
        }

        @Override
        public final void onServiceDisconnected(ComponentName component) {
            synchronized (brokerLock) {
                // The broker is cleared at once; the posted ON_DISCONNECT with cause 1 moves the
                // state through ERROR back to DISCONNECTED.
                serviceBroker = null;
            }

            handler.sendMessage(handler.obtainMessage(ClientHandler.ON_DISCONNECT,
                    attemptId,
                    1));
        }
    }

    /**
     * Binder callbacks receiving the result of a getService request from the service broker.
     */
    @VisibleForTesting
    public static final class InitCallbackStub extends ServiceCallbacks.Stub {

        /**
         * The client to which this callback reports; cleared after the first result.
         */
        public RemoteServiceClient client;
        /**
         * Generation at request time; sent as arg1 of the post-init message so a result for an
         * older attempt is dropped.
         */
        public final int requestId;

        public InitCallbackStub(@NonNull RemoteServiceClient client, int requestId) {
            this.client = client;
            this.requestId = requestId;
        }

        /**
         * Report the result of the getService call to the client.
         *
         * @param statusCode   status of the request to getService.
         * @param binderBytes           IBinder for the remote service.
         */
        @BinderThread
        @Override
        public final void onPostInitComplete(int statusCode,
                                             @NonNull IBinder binderBytes,
                                             @Nullable Bundle bundle) {
            // The first result nulls client, so a second call fails this check; clearing it also
            // releases the reference to the client.
            GmsPreconditions.checkNotNull(client,
                    "onPostInitComplete can be called only once per call to getRemoteService");
            client.sendPostInitMessage(statusCode, binderBytes, bundle, requestId);
            client = null;
        }

        /**
         * Report the result of the getService call to the client.
         *
         * @param statusCode     status of the request to getService.
         * @param binderBytes             IBinder for the remote service.
         * @param connectionInfo Information about the remote service's capabilities.
         */
        @BinderThread
        @Override
        public final void onPostInitComplete(int statusCode,
                                             @NonNull IBinder binderBytes,
                                             @NonNull ConnectionInfo connectionInfo) {
            // Stores the connection info on the client, then delegates, which checks client again
            // and clears it.
            GmsPreconditions.checkNotNull(client,
                    "onPostInitCompleteWithConnectionInfo can be called only once per call togetRemoteService");
            GmsPreconditions.checkNotNull(connectionInfo);
            client.setConnectionInfo(connectionInfo);
            onPostInitComplete(statusCode, binderBytes, connectionInfo.extras);
        }

        @BinderThread
        @Override
        public final void onAccountValidationComplete(int statusCode,
                                                      @Nullable Bundle bundle) {
            // Logged and ignored; client is not cleared, so a later onPostInitComplete still
            // reaches it.
            Log.wtf("GmsClient",
                    "received deprecated onAccountValidationComplete callback, ignoring",
                    new Exception());
        }

    }

    /**
     * <p>Result of a getService request carrying the binder of the remote service, which is checked
     * against the service descriptor.
     */
    public final class BinderResultTask extends ResultTask {

        public final IBinder binder;

        @BinderThread
        public BinderResultTask(
                int result,
                IBinder binder,
                /* @Nullable */ Bundle bundle) {
            super(result, bundle);
            this.binder = binder;
        }

        @Override
        public final void deliverResult(ErrorInfo connectionResult) {
            // Failures go to connectionFailedListener first, then to the subclass hook.
            if (connectionFailedListener != null) {
                connectionFailedListener.onConnectionFailed(connectionResult);
            }
            onConnectionFailed(connectionResult);
        }

        @Override
        public final boolean checkResponse() {
            try {
                // getInterfaceDescriptor throws RemoteException if the remote process has died,
                // which the catch below turns into false.
                String descriptor = binder.getInterfaceDescriptor();
                // Exact match required; on mismatch both descriptors are logged and false makes
                // deliver move to DISCONNECTED and report code 8.
                if (!getServiceDescriptor().equals(descriptor)) {
                    String getServiceDescriptor = getServiceDescriptor();

                    StringBuilder stringBuilder =
                            new StringBuilder(
                                    String.valueOf(getServiceDescriptor).length() + 34 + String.valueOf(
                                            descriptor).length());

                    stringBuilder.append("service descriptor mismatch: ")
                            .append(getServiceDescriptor)
                            .append(" vs. ")
                            .append(descriptor);
                    Log.e("GmsClient", stringBuilder.toString());
                    return false;
                }
                // createServiceInterface may return null, which fails the check the same way a
                // descriptor mismatch does.
                T iinterface = createServiceInterface(this.binder);
                // If the state left both connecting states meanwhile, for example after a
                // DISCONNECTED transition, neither swap succeeds and the result is treated as a
                // failure.
                if (iinterface != null && (
                        setStateIfEqual(ConnectionState.CONNECTING, ConnectionState.CONNECTED, iinterface) ||
                                setStateIfEqual(ConnectionState.LOCAL_CONNECTING, ConnectionState.CONNECTED, iinterface))) {
                    // A successful connection clears the last recorded error so a later transient
                    // disconnect does not report it.
                    connectionResult = null;
                    Bundle bundle = getExtraArgs();
                    if (connectionCallbacks != null) {
                        connectionCallbacks.onConnected(bundle);
                    }
                    return true;
                }
                return false;
            } catch (RemoteException e) {
                Log.w("GmsClient", "service probably died");
                return false;
            }
        }
    }

    /**
     * <p>Holds an associated listener with the client.
     */
    public abstract class ListenerHolder<TListener> {

        /**
         * Nulled by clearListener; dispatch then calls onFailure instead of deliver.
         */
        public TListener listener;
        /**
         * Set after the first dispatch; a second dispatch only logs a warning and still delivers.
         */
        public boolean delivered;

        public ListenerHolder(TListener listener) {
            this.listener = listener;
            delivered = false;
        }

        /**
         * Deliver the listener and report success or failure.
         */
        public abstract void deliver(TListener listener);

        /**
         * Called when there is no listener to deliver to, or delivering to it throws a {@link java.lang.RuntimeException}.
         */
        public abstract void onFailure();

        /**
         * Clears the registration holder.
         */
        public final void clearListener() {
            // Locks on the holder itself, the same monitor dispatch uses to read the listener.
            synchronized (this) {
                listener = null;
            }
        }

        public final void dispatch() {
            TListener listener_date;
            // The listener is read under the lock but delivered outside it, so deliver can call
            // back into the client without holding the holder's monitor.
            synchronized (this) {
                listener_date = listener;
                if (delivered) {
                    String valueOfThis = String.valueOf(this);
                    StringBuilder stringBuilder = new StringBuilder(valueOfThis.length() + 47);
                    stringBuilder.append("Callback proxy ");
                    stringBuilder.append(valueOfThis);
                    stringBuilder.append(" being reused. This is not safe.");
                    Log.w("GmsClient", stringBuilder.toString());
                }
            }
            if (listener_date != null) {
                try {
                    deliver(listener_date);
                } catch (RuntimeException e) {
                    onFailure();
                    throw e;
                }
            } else {
                onFailure();
            }
            synchronized (this) {
                delivered = true;
            }
            // After delivery or failure the holder clears itself and leaves listenerHolders.
            unregister();
        }

        /**
         * Clears the listener and removes this holder from the holder list.
         */
        public final void unregister() {
            clearListener();
            synchronized (listenerHolders) {
                listenerHolders.remove(this);
            }
        }
    }

    /**
     * Paired with getDefaultPackageName in the remote ConnectionConfig and printed in the fatal
     * status-10 message.
     */
    @NonNull
    @KeepForSdk
    public abstract String getServiceName();

    /**
     * <p>Interface descriptor that the bound service must report.
     */
    @NonNull
    @KeepForSdk
    public abstract String getServiceDescriptor();

    @KeepForSdk
    public String getDefaultPackageName() {
        // Package used by the remote ConnectionConfig.
        return "com.google.android.gms";
    }

    /**
     * Action that starts the service inside this app's own package, or null if there is none.
     */
    @Nullable
    @KeepForSdk
    public String getStartServiceAction() {
        // The default null makes canUseRemoteService return false and makes LOCAL_CONNECTING fall
        // back to the remote config.
        return null;
    }

    /**
     * <p>Dispatches connection events on the client's looper.
     */
    public final class ClientHandler extends Handler {

        /**
         * Every message carries a generation value in arg1; arg2 carries an error code or cause
         * where relevant; obj carries a ListenerHolder for ON_CALLBACK, ON_POST_INIT and
         * ON_STATUS, and an optional PendingIntent for ON_UNRESOLVED_FAILED.
         */
        public final static int ON_POST_INIT = 1;
        public final static int ON_CALLBACK = 2;
        public final static int ON_UNRESOLVED_FAILED = 3;
        public final static int ON_CONNECTION_FAILED = 4;
        public final static int ON_TRANSIENT_DISCONNECT = 5;
        public final static int ON_DISCONNECT = 6;
        public final static int ON_STATUS = 7;

        public ClientHandler(Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(Message message) {
            // Holder-carrying stale messages still get onFailure and unregister so their holders
            // leave the list; other stale messages are just dropped.
            if (generation.get() != message.arg1) {
                // Ignore stale messages.
                if (isStatusMessage(message)) {
                    cancelHolder(message);
                }
                return;
            }

            int transientDisconnect = ClientHandler.ON_TRANSIENT_DISCONNECT;
            // ON_CONNECTION_FAILED escapes this drop whenever isErrorRecoverable is true, so the
            // fallback below can still start after deliver has already set DISCONNECTED.
            if ((message.what == ON_POST_INIT ||
                    message.what == ON_STATUS ||
                    (message.what == ON_CONNECTION_FAILED && !isErrorRecoverable()) ||
                    message.what == transientDisconnect) && !isConnectingOrConnected()) {
                // Drop connection events that arrive while not connecting.
                cancelHolder(message);
                return;
            }

            PendingIntent resolution = null;
            if (message.what == ON_CONNECTION_FAILED) {
                // The failure code is recorded so a later transient disconnect can report it.
                connectionResult = new ErrorInfo(message.arg2);
                if (canUseRemoteService() && !disconnectPending) {
                    // Switching to LOCAL_CONNECTING binds with the start action in this app's own
                    // package; nothing is reported yet.
                    setStateAndNotify(ConnectionState.LOCAL_CONNECTING, null);
                    return;
                }
                // connectionResult was just assigned, so the code-8 default is only ever used in
                // the transient branch below.
                ErrorInfo connectionError = connectionResult != null
                        ? connectionResult
                        : new ErrorInfo(8);
                connectionProgressListener.onConnectionFailed(connectionError);
                onConnectionFailed(connectionError);
            } else if (message.what == transientDisconnect) {
                // Reports the last recorded failure, such as code 16 from the remote attempt that
                // led to the local one, or code 8 if none was recorded.
                ErrorInfo connectionError = connectionResult != null
                        ? connectionResult
                        : new ErrorInfo(8);
                connectionProgressListener.onConnectionFailed(connectionError);
                onConnectionFailed(connectionError);
            } else if (message.what == ON_UNRESOLVED_FAILED) {
                Object obj = message.obj;
                // Only a PendingIntent is kept as the resolution; checkAvailabilityAndConnect
                // posts null, leaving it null.
                if (obj instanceof PendingIntent) {
                    resolution = (PendingIntent) obj;
                }
                ErrorInfo connectionError = new ErrorInfo(
                        message.arg2, resolution);
                connectionProgressListener.onConnectionFailed(connectionError);
                onConnectionFailed(connectionError);
            } else if (message.what == ON_DISCONNECT) {
                // Mark the connection dead before notifying the listeners, then reset it to disconnected.
                setStateAndNotify(ConnectionState.ERROR, null);
                if (connectionCallbacks != null) {
                    // The cause is arg2, for example 1 from ServiceConnector or from a
                    // DeadObjectException in getRemoteService.
                    connectionCallbacks.onConnectionSuspended(message.arg2);
                }
                onConnectionSuspended(message.arg2);
                // Conditional reset: if a listener already changed the state, for example by
                // calling connect, that state is kept.
                setStateIfEqual(ConnectionState.ERROR, ConnectionState.DISCONNECTED, null);
            } else if (message.what == ON_CALLBACK && !isConnected()) {
                // A callback arriving while not connected is cancelled rather than delivered.
                cancelHolder(message);
            } else if (isStatusMessage(message)) {
                // ON_POST_INIT and ON_STATUS reach here, and dispatch calls ResultTask.deliver
                // with its Boolean listener.
                ListenerHolder holder = (ListenerHolder)
                        message.obj;
                holder.dispatch();
            } else { // Message that we don't know what to do with.
                // Any unknown message type is logged with a stack trace and otherwise ignored.
                int getDontKnowMessageId = message.what;
                StringBuilder stringBuilder = new StringBuilder(45);
                stringBuilder.append("Don't know how to handle message: ").append(getDontKnowMessageId);
                Log.wtf("GmsClient", stringBuilder.toString(), new Exception());
            }
        }

        /**
         * Whether the message carries a listener holder.
         */
        public boolean isStatusMessage(Message message) {
            // These three types are the ones whose obj is cast to ListenerHolder.
            return message.what == ON_CALLBACK || message.what == ON_POST_INIT
                    || message.what == ON_STATUS;
        }

        public void cancelHolder(Message message) {
            ListenerHolder holder = (ListenerHolder) message.obj;
            // For ResultTask, onFailure does nothing, so cancelling only removes the holder.
            holder.onFailure();
            holder.unregister();
        }
    }

    static {
        String[] serviceNames = new String[]{"service_esmobile", "service_googleme"};
    }

    @KeepForSdk
    public void sendDisconnectMessage(int cause) {
        // Uses the current generation, so the suspension applies to the attempt in progress.
        handler.sendMessage(handler.obtainMessage(ClientHandler.ON_DISCONNECT,
                generation.get(),
                cause));
    }

    @KeepForSdk
    public void sendPostInitMessage(int statusCode, IBinder binder, Bundle bundle, int requestId) {
        // arg1 is the generation captured when the request was sent, not the current one, so a
        // result arriving after disconnect or a rebind is dropped.
        handler.sendMessage(handler.obtainMessage(ClientHandler.ON_POST_INIT, requestId, -1, new BinderResultTask(statusCode, binder, bundle)));
    }

    public final void sendStatusMessage(int statusCode, @Nullable Bundle bundle, int requestId) {
        // Wraps only the status code; the task is built with null extras, so these failures never
        // carry a resolution.
        handler.sendMessage(handler.obtainMessage(ClientHandler.ON_STATUS, requestId, -1, new FallbackResultTask(statusCode, null)));
    }

    @KeepForSdk
    public interface ConnectionEventListener {

        /**
         * Called when the remote service is connected.
         *
         * @param connectionHint Any additional information it will provide.
         */
        @KeepForSdk
        void onConnected(@Nullable Bundle connectionHint);

        /**
         * Called when the connection to the remote service is suspended.
         *
         * @param cause Indicates where the disconnect originated.
         */
        @KeepForSdk
        void onConnectionSuspended(int cause);
    }

    @KeepForSdk
    public interface ConnectionFailedListener {
        /**
         * Called when there was a failure connecting the client to the service.
         *
         * @param result An object describing the error that occurred.
         */
        void onConnectionFailed(@NonNull ErrorInfo result);
    }

    /**
     * Also receives success: FallbackResultTask reports ErrorInfo.SUCCESS here after a bind, and
     * DefaultConnectionCallback reacts by requesting the service.
     */
    @KeepForSdk
    public interface ConnectionProgressListener {
        /**
         * Called with the result of a connection attempt.
         */
        @KeepForSdk
        void onConnectionFailed(@NonNull ErrorInfo result);
    }

    @KeepForSdk
    public interface ReadyCallback {

        /**
         * Invoked synchronously by notifyReady.
         */
        @KeepForSdk
        void onReady();
    }

    @KeepForSdk
    public class DefaultConnectionCallback implements ConnectionProgressListener {
        @KeepForSdk
        public DefaultConnectionCallback() {
        }

        @Override
        public void onConnectionFailed(@NonNull ErrorInfo result) {
            // Success means the broker is bound, so the service is requested with no account
            // accessor and the client's scopes; any other result goes to connectionFailedListener.
            if (result.isSuccess()) {
                getRemoteService(null, getScopes());
                return;
            }

            if (connectionFailedListener != null) {
                connectionFailedListener.onConnectionFailed(result);
            }
        }
    }

    public abstract class ResultTask extends ListenerHolder<Boolean> {

        /* @Nullable */
        public final Bundle errorExtras;
        public final int statusCode;

        @BinderThread
        public ResultTask(int statusCode, /* @Nullable */ Bundle errorExtras) {
            // The listener is always Boolean.TRUE; once disconnect clears it, dispatch calls the
            // empty onFailure instead of deliver.
            super(true /* listener */);
            this.statusCode = statusCode;
            this.errorExtras = errorExtras;
        }

        public abstract void deliverResult(ErrorInfo result);

        @Override
        public final void onFailure() {
        }

        public abstract boolean checkResponse();

        @Override
        public final void deliver(Boolean isSuccess) {

            if (isSuccess == null) {
                setStateAndNotify(ConnectionState.DISCONNECTED, null);
                return;
            }
            // Status 0 hands the decision to checkResponse; on success, checkResponse has already
            // done the state work.
            if (statusCode == 0) {
                if (!checkResponse()) {
                    setStateAndNotify(ConnectionState.DISCONNECTED, null);
                    deliverResult(new ErrorInfo(8, null));
                    return;
                }
                return;
            }

            // Example: status 8 from getRemoteService with null extras moves to DISCONNECTED and
            // delivers ErrorInfo(8, null); with extras, the PendingIntent under the key
            // "pendingIntent" becomes the resolution.
            if (statusCode != 10) {
                setStateAndNotify(ConnectionState.DISCONNECTED, null);
                deliverResult(new ErrorInfo(statusCode, errorExtras != null
                        ? (PendingIntent) errorExtras.getParcelable("pendingIntent")
                        : null));
                return;
            }

            // Status 10 disconnects and then throws on the handler thread, naming the class,
            // getServiceName and the descriptor.
            setStateAndNotify(ConnectionState.DISCONNECTED, null);
            throw new IllegalStateException(String.format(
                    "A fatal developer error has occurred. Class name: %s. Start service action: %s. Service Descriptor: %s. ",
                    getClass().getSimpleName(),
                    getServiceName(),
                    getServiceDescriptor()));
        }
    }

    /**
     * Result of binding to the service, reported to the connection progress listener.
     */
    public final class FallbackResultTask extends ResultTask {

        @BinderThread
        public FallbackResultTask(int statusCode, @Nullable Bundle errorExtras) {
            // The extras argument is not passed on; the task always carries null extras.
            super(statusCode, null);
        }

        @Override
        public final void deliverResult(ErrorInfo errorCode) {
            // Retries only if the subclass declares errors recoverable and the local fallback is
            // possible; otherwise the progress listener and the hook both receive the error.
            if (RemoteServiceClient.this.isErrorRecoverable() &&
                    canUseRemoteService()) {
                // Retry through the local fallback.
                handleConnectionError(16);
            } else {
                connectionProgressListener.onConnectionFailed(errorCode);
                onConnectionFailed(errorCode);
            }
        }

        @Override
        public final boolean checkResponse() {
            // The state stays CONNECTING; it only becomes CONNECTED when the broker returns the
            // interface through BinderResultTask.
            connectionProgressListener.onConnectionFailed(ErrorInfo.SUCCESS);
            return true;
        }
    }

    @KeepForSdk
    public boolean isErrorRecoverable() {
        // The default false turns off the fallback retry in FallbackResultTask and lets the
        // handler drop ON_CONNECTION_FAILED outside an attempt.
        return false;
    }

    @Nullable
    public final String getActionName() {
        // This name goes with every bind and unbind call to the supervisor, so both must see the
        // same value.
        if (this.actionOverride != null) {
            return this.actionOverride;
        }
        return this.context.getClass().getName();
    }

    public final boolean canUseRemoteService() {
        // True only with no pending disconnect, a non-empty descriptor and start action, and a
        // class named by the descriptor that Class.forName can load; a descriptor that names no
        // class on the classpath returns false.
        if (disconnectPending) {
            return false;
        }
        if (TextUtils.isEmpty(getServiceDescriptor())) {
            return false;
        }
        if (TextUtils.isEmpty(getStartServiceAction())) {
            return false;
        }
        try {
            Class.forName(getServiceDescriptor());
        } catch (ClassNotFoundException classNotFound) {
            return false;
        }
        return true;
    }

    /**
     * Performs every bind and unbind, keyed by action, package and flags.
     */
    public final ServiceSupervisor supervisor;

    /**
     * Answers the availability check in checkAvailabilityAndConnect.
     */
    public final ApiAvailability availability;

    /**
     * States: DISCONNECTED 1, CONNECTING 2, LOCAL_CONNECTING 3, CONNECTED 4, and ERROR 5, which is
     * held only while ON_DISCONNECT listeners run.
     */
    private final static class ConnectionState {
        public static final int ERROR = 5;
        public static final int DISCONNECTED = 1;
        public static final int CONNECTING = 2;
        public static final int LOCAL_CONNECTING = 3;
        public static final int CONNECTED = 4;

        private ConnectionState() {
        }
    }
}
