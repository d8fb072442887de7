package unnamed;

/**
 * An internal helper class for safely checking features of the SDK.
 */
public final class PlatformChecks {

  /**
   * The {@code libcore.io.Memory} class, or {@code null} if it cannot be loaded.
   */
  public static final Class<?> memoryClass = loadClass("libcore.io.Memory");

  /**
   * Whether Robolectric is on the class path.
   */
  public static final boolean robolectricPresent = loadClass("org.robolectric.Robolectric") != null;

  /**
   * Returns the loaded {@code libcore.io.Memory} class, or {@code null}.
   */
  public static Class<?> getMemoryClass() {
    return memoryClass;
  }

  /**
   * Loads the class with the given name. Returns {@code null} if the class cannot be loaded.
   */
  @SuppressWarnings("unchecked")
  public static <T> Class<T> loadClass(String className) {
    try {
      return (Class<T>) Class.forName(className);
    } catch (Throwable t) {
      return null;
    }
  }

  /**
   * Whether {@code libcore.io.Memory} is available and Robolectric is not present.
   */
  public static boolean isMemoryAvailable() {
    return memoryClass != null && !robolectricPresent;
  }
}
