package unnamed;

/** The text helpers under the name some screens use. */
public class TextHelper extends UiUtils {

    public static boolean isNullOrEmpty(String text) {
        return ViewUtils.isNullOrEmpty(text);
    }
}
