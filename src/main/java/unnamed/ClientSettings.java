package unnamed;

/**
 * The account, scopes and package that an API client is built with.
 */
public final class ClientSettings {
}
