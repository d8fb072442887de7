package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ItemFactory implements ObjectFactory<ArrayItem> {
    public static final ItemFactory INSTANCE = new ItemFactory();

    public static ItemFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public ArrayItem create() {
        return new ArrayItem();
    }

    @Override
    public List<ArrayItem> createList(int size) {
        // The size is only an initial capacity; the returned list is empty.
        return new ArrayList<ArrayItem>(size);
    }
}
