package unnamed;

/**
 * Marks a list that keeps its elements unboxed.
 */
public interface PrimitiveNonBoxingCollection {
}
