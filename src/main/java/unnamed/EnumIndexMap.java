package unnamed;

/**
 * Maps each int constant of rx0.d to the index used when switching on it.
 */
public final class EnumIndexMap {

  /** Indexed by the constant's value minus one. */
  public static final int[] indexMap = new int[rx0.d.a().length];

  static {
    // Each lookup is guarded. If a constant is missing at runtime, its slot stays 0 and class
    // initialisation still succeeds.
    try {
      // For example, if d equals 3, slot 2 holds 1.
      indexMap[rx0.d.d - 1] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      indexMap[rx0.d.e - 1] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      indexMap[rx0.d.c - 1] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      indexMap[rx0.d.f - 1] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      indexMap[rx0.d.g - 1] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      indexMap[rx0.d.a - 1] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      indexMap[rx0.d.b - 1] = 7;
    } catch (NoSuchFieldError e) {}
  }
}
