package unnamed;

/** The spinner helpers under the name some screens use. */
public class SpinnerAdapters extends SpinnerUtils {
}
