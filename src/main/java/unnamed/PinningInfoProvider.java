package unnamed;

/**
 * Gives a RequestFactory the certificate pins its connections check.
 */
public interface PinningInfoProvider {
}
