package unnamed;

/** One option of a SelectFilter, as the server sends it. */
public class SelectOption {
}
