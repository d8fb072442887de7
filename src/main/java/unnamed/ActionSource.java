package unnamed;

/**
 * A source of entries that actions are offered for.
 */
public interface ActionSource {

    interface Entry<T> {
    }
}
