package unnamed;

/**
 * Thrown when the dependencies that components declare cannot be met.
 */
public class ComponentDependencyException extends RuntimeException {

    public ComponentDependencyException(String message) {
        super(message);
    }
}
