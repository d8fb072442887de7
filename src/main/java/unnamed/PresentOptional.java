/*
 * Optional that holds a value. Two instances are equal when their values are equal. The hash code
 * is the value's hash plus a constant, and the text form is "Optional.of(value)".
 */
package unnamed;

public final class PresentOptional<T> extends BaseOptional<T> {
    public final T value;

    public PresentOptional(T value) {
        this.value = value;
    }

    @Override
    public final T get() {
        return this.value;
    }

    @Override
    public final boolean isPresent() {
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof PresentOptional) {
            // This calls equals on the held value, so it relies on that value not being null.
            return this.value.equals(((PresentOptional) obj).value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode() + 1502476572;
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.value);
        // The builder's capacity is the value's text length plus 13: twelve characters for
        // "Optional.of(" and one for ")".
        return new StringBuilder(String.valueOf(valueOf).length() + 13).append("Optional.of(").append(valueOf).append(")").toString();
    }
}
