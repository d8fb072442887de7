package unnamed;

/**
 * Maps each request number of GeneratedMessageLite.MethodToInvoke to the index used when switching on it.
 */
public final class EnumIndexMap {

  /** Indexed by the constant's value minus one. */
  public static final int[] indexMap = new int[GeneratedMessageLite.MethodToInvoke.values().length];

  static {
    // Each lookup is guarded. If a constant is missing at runtime, its slot stays 0 and class
    // initialisation still succeeds.
    try {
      // For example, if NEW_MUTABLE_INSTANCE equals 3, slot 2 holds 1.
      indexMap[GeneratedMessageLite.MethodToInvoke.NEW_MUTABLE_INSTANCE - 1] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      indexMap[GeneratedMessageLite.MethodToInvoke.NEW_BUILDER - 1] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      indexMap[GeneratedMessageLite.MethodToInvoke.BUILD_MESSAGE_INFO - 1] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      indexMap[GeneratedMessageLite.MethodToInvoke.GET_DEFAULT_INSTANCE - 1] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      indexMap[GeneratedMessageLite.MethodToInvoke.GET_PARSER - 1] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      indexMap[GeneratedMessageLite.MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED - 1] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      indexMap[GeneratedMessageLite.MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED - 1] = 7;
    } catch (NoSuchFieldError e) {}
  }
}
