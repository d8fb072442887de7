package unnamed;

/**
 * The app's ApiClient: its calls go out as ApiRequestTask.
 */
public class ClientQuery extends ApiClient {

    @Override
    public HttpTask createTask() {
        return new ApiRequestTask();
    }
}
