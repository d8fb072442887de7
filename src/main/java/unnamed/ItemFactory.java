package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ItemFactory implements ObjectFactory<ExceptionModel> {
    public static final ItemFactory INSTANCE = new ItemFactory();

    public static ItemFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public ExceptionModel create() {
        return new ExceptionModel();
    }

    @Override
    public List<ExceptionModel> createList(int size) {
        // The size is only an initial capacity; the returned list is empty.
        return new ArrayList<ExceptionModel>(size);
    }
}
