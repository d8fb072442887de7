package unnamed;

public class ApiRequestTask extends ApiClient2 {}
