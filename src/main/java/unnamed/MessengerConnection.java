package unnamed;

/**
 * Stand-in for the Messenger connection to the Play services messaging service, which this build
 * does not have: every request it takes fails as the real one fails when the service is missing.
 */
public final class MessengerConnection {

    public final MessengerClient client;

    public MessengerConnection(MessengerClient client, Object unused) {
        this.client = client;
    }

    public boolean offer(PendingRequest<?> request) {
        request.fail(new RequestFailedException(2, "MISSING_SERVICE"));
        return true;
    }
}
