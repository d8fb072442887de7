/*
 * Supplies one shared ObjectFactory that creates empty ExceptionModel instances and empty lists to
 * hold them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ExceptionFactory implements ObjectFactory<ExceptionModel> {
    public static final ExceptionFactory INSTANCE = new ExceptionFactory();

    public static ExceptionFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public ExceptionModel create() {
        return new ExceptionModel();
    }

    @Override
    public List<ExceptionModel> createList(int size) {
        // size only sets the initial capacity, so the list starts empty.
        return new ArrayList<ExceptionModel>(size);
    }
}
