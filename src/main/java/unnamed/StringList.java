package unnamed;

import java.util.List;

/**
 * A list of strings that may hold them still encoded, as ByteString or byte[].
 */
public interface StringList extends List {

    Object getRaw(int index);

    void add(ByteString element);

    List<?> asUnmodifiableList();

    StringList getUnmodifiableView();
}
