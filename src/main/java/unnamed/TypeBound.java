package unnamed;

/**
 * Marker with no members. It only constrains T to Versioned types.
 */
public interface TypeBound<T extends Versioned> {

}
