/*
 * Component description built through Builder: add dependencies, set a factory, then call build.
 * build copies the dependency set, and the constructor wraps that copy as unmodifiable. Later
 * changes to the builder therefore never reach a spec that is already built.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Describes one component: the type it provides, the dependencies it needs and the factory that
 * makes it.
 */
public final class ComponentSpec<T> {

    public final Class<T> type;

    public final Set<ComponentDependency> dependencies;

    public final ComponentFactory factory;

    public ComponentSpec(Class<T> type, Set<ComponentDependency> dependencies, ComponentFactory factory) {
        this.type = type;
        this.dependencies = Collections.unmodifiableSet(dependencies);
        this.factory = factory;
    }

    public static <T> Builder<T> builder(Class<T> type) {
        return new Builder<>(type);
    }

    @Override
    public String toString() {
        return "Component<" + type.getName() + ">" + dependencies;
    }

    public static final class Builder<T> {

        public final Class<T> type;

        /**
         * ComponentDependency does not override equals, so only the same instance is deduplicated;
         * two setOf calls on one type both stay.
         */
        public final Set<ComponentDependency> dependencies = new HashSet<>();

        public ComponentFactory factory;

        public Builder(Class<T> type) {
            this.type = type;
        }

        public Builder<T> addDependency(ComponentDependency dependency) {
            // Rejects a dependency on the very class being provided, compared by Class identity.
            if (dependency.type == type) {
                throw new IllegalArgumentException("Components are not allowed to depend on interfaces they themselves provide.");
            }
            dependencies.add(dependency);
            return this;
        }

        public Builder<T> factory(ComponentFactory factory) {
            this.factory = factory;
            return this;
        }

        public ComponentSpec<T> build() {
            // The factory is required, but the dependency set may be empty.
            if (factory == null) {
                throw new IllegalStateException("Missing required property: factory.");
            }
            return new ComponentSpec<>(type, new HashSet<>(dependencies), factory);
        }
    }
}
