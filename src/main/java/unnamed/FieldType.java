package unnamed;

/**
 * repeated is true only for VECTOR and PACKED_VECTOR; MAP counts as not repeated.
 */
public enum FieldType {
	 SCALAR(false),
	 VECTOR(true),
	 PACKED_VECTOR(true),
	 MAP(false);
	
	public final boolean repeated;
	
	FieldType(boolean repeated) {
		this.repeated = repeated;
	}
}
