package unnamed;

/**
 * T is the type of the owning object and V the type of the value read or written.
 */
public abstract class Property<T, V> {

    public final String name;

    /**
     * Constructs a Property object with a given value type and name
     *
     * @param valueType the type of values set or get by the property
     * @param name      the property name
     */
    public Property(Class<V> valueType, String name) {
        // valueType is not kept; only the name is stored.
        this.name = name;

    }

    /**
     * A setter, for setting the value of a property. By default it throws an
     * UnsupportedOperationException, as the property is read-only.
     *
     * @param object the object whose property is to be changed. This should be
     *               an instance of the <T> type which the Property was declared with.
     * @param value  The new value of the property.
     */
    public void set(T object, V value) {
        // Subclasses that can write a value must override this; otherwise every property is
        // read-only.
        throw new UnsupportedOperationException("Property " + getName() + " is read-only");
    }

    /**
     * A getter, for getting the value of a property.
     *
     * @param object The object whose property is to be retrieved. This should be
     *               an instance of the <T> type which the Property was declared with.
     */
    public abstract V get(T object);

    public String getName() {
        return name;
    }

}
