package unnamed;

/**
 * A task that hands its dependency, priority and completion calls to a delegate.
 */
public interface DelegateProvider {

    <T extends Dependency<ResultListener> & PriorityProvider & ResultListener> T getDelegate();
}
