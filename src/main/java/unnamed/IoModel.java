package unnamed;

/**
 * The model that IoModelFactory makes.
 */
public class IoModel {
}
