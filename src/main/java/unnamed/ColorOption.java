package unnamed;

/** One colour of a ColorFilter, as the server sends it. */
public class ColorOption {
}
