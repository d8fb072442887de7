package unnamed;

/**
 * How a touched x that falls between entries is rounded to one of them.
 */
public final class HighlightMode {

    /** The entry above, the entry below, or the nearest one. */
    public enum Mode { UP, DOWN, CLOSEST }
}
