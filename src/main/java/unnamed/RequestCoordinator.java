package unnamed;

/**
 * Groups requests that load into one target, such as a full request and its thumbnail.
 */
public interface RequestCoordinator {
}
