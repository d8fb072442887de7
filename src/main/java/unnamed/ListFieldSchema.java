/*
 * Declares list operations on a message object at a raw offset: freezing, merging and getting a
 * mutable list. It shares one instance of each of two schema variants through static getters.
 */
package unnamed;

import java.util.List;

public abstract class ListFieldSchema {

  /**
   * Both instances are built once, with a null argument, during class initialization. The getters
   * return these same final objects on every call.
   */
  public static final ListFieldSchema unsafeInstance = new FullListFieldSchema(null);
  public static final ListFieldSchema safeInstance = new SafeListSchema(null);

  public static ListFieldSchema getUnsafeInstance() {
    return unsafeInstance;
  }

  public static ListFieldSchema getSafeInstance() {
    return safeInstance;
  }

  public ListFieldSchema() {}

  public abstract void makeImmutableListAt(Object message, long offset);

  public abstract <L> void mergeListsAt(Object destination, Object source, long offset);

  public abstract <L> List<L> mutableListAt(Object message, long offset);

}
