package unnamed;

/**
 * Where the flags of one package are read from.
 */
public final class FlagConfig {
}
