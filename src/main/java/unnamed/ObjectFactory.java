package unnamed;

import java.util.List;

/**
 * Makes empty models of one type, and lists for them, for reading them back from JSON.
 */
public interface ObjectFactory<T> {

    T create();

    List<T> createList(int size);
}
