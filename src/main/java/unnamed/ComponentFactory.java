package unnamed;

/**
 * Makes a component's instance from the container that supplies its dependencies.
 */
public interface ComponentFactory {

    Object createComponent(ComponentContainer container);
}
