/*
 * A class with one constructor taking a string and two ints; it declares no fields.
 */
package unnamed;

public class VersionKey {

	public VersionKey(String value, int mode, int creationFlag) {
	}
}
