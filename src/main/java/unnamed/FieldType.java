package unnamed;

/**
 * repeated is true only for VECTOR and PACKED_VECTOR; MAP counts as not repeated.
 * The constants from DOUBLE on are the wire types of single values, each with the Java type that
 * holds it.
 */
public enum FieldType {
	 SCALAR(false),
	 VECTOR(true),
	 PACKED_VECTOR(true),
	 MAP(false),
	 DOUBLE(JavaType.DOUBLE),
	 FLOAT(JavaType.FLOAT),
	 INT64(JavaType.LONG),
	 UINT64(JavaType.LONG),
	 INT32(JavaType.INT),
	 FIXED64(JavaType.LONG),
	 FIXED32(JavaType.INT),
	 BOOL(JavaType.BOOLEAN),
	 STRING(JavaType.STRING),
	 GROUP(JavaType.MESSAGE),
	 MESSAGE(JavaType.MESSAGE),
	 BYTES(JavaType.BYTE_STRING),
	 UINT32(JavaType.INT),
	 ENUM(JavaType.ENUM),
	 SFIXED32(JavaType.INT),
	 SFIXED64(JavaType.LONG),
	 SINT32(JavaType.INT),
	 SINT64(JavaType.LONG);
	
	public final boolean repeated;
	public final JavaType javaType;
	
	FieldType(boolean repeated) {
		this.repeated = repeated;
		this.javaType = null;
	}

	FieldType(JavaType javaType) {
		this.repeated = false;
		this.javaType = javaType;
	}

	public JavaType getJavaType() {
		return javaType;
	}
}
