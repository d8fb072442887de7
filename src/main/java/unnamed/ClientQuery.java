package unnamed;

/**
 * The app's ApiClient: its calls go out as ApiRequestTask.
 */
public class ClientQuery extends ApiClient {

    @Override
    public ApiClient2 createTask() {
        return new ApiRequestTask();
    }

    public void queryCached(String sql, String cacheKey, ApiCallback callback) {
        queryFromCache(sql, cacheKey, callback);
    }

    public void d(String sql, ApiCallback callback) {
        query(sql, callback);
    }
}
