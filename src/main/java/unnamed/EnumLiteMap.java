package unnamed;

/**
 * Marker with no members. It only constrains T to EnumLite types.
 */
public interface EnumLiteMap<T extends EnumLite> {

}
