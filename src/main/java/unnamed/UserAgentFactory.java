package unnamed;

/**
 * Makes the user agent component from the container's registered library versions.
 */
public final class UserAgentFactory implements ComponentFactory {

    public static final UserAgentFactory INSTANCE = new UserAgentFactory();

    public static ComponentFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public Object createComponent(ComponentContainer container) {
        return LibraryInfoComponent.create(container);
    }
}
