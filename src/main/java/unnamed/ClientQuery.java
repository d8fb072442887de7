package unnamed;

/**
 * The app's ApiClient: its calls go out as ApiRequestTask.
 */
public class ClientQuery extends ApiClient {

    @Override
    public ApiClient2 createTask() {
        return new ApiRequestTask();
    }
}
