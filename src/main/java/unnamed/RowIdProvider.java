/*
 * Supplies a long row id for a given position.
 */
package unnamed;

public interface RowIdProvider {
    long getRowId(int position);
}
