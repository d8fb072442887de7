package unnamed;

/** The fixed choice lists under the name some screens use. */
public class AppData extends Defaults {
}
