package unnamed;

/** The app's log. */
public class AppLogger {
    public static void log(String message) {
        ViewUtils.log(message);
    }
}
