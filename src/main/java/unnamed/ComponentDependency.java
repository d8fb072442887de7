package unnamed;

/**
 * One dependency of a component: a type, and whether all of its registered instances are wanted.
 */
public final class ComponentDependency {

    public final Class<?> type;

    public final boolean isSet;

    public ComponentDependency(Class<?> type, boolean isSet) {
        this.type = type;
        this.isSet = isSet;
    }

    /** Depends on every registered instance of the type, handed in as a set. */
    public static ComponentDependency setOf(Class<?> type) {
        return new ComponentDependency(type, true);
    }

    @Override
    public String toString() {
        return "Dependency{type=" + type + ", set=" + isSet + "}";
    }
}
