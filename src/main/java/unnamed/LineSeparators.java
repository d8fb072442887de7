package unnamed;

/** The text helpers under the name some screens use. */
public class LineSeparators extends UiUtils {
}
