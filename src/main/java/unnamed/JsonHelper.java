package unnamed;

/** The shared Gson under the name some screens use. */
public class JsonHelper extends GsonProvider {
}
