package unnamed;

import java.io.Serializable;

/**
 * A value that may be absent; PresentOptional is the form that holds one.
 */
public abstract class BaseOptional<T> implements Serializable {

    public abstract boolean isPresent();

    public abstract T get();
}
