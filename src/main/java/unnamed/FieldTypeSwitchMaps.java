/*
 * Holds two lookup arrays indexed by enum ordinal, filled once at class load. Constants not listed
 * keep the value 0, which switch code can treat as a default case. Each store is wrapped so that a
 * missing enum constant leaves its slot at 0 instead of failing class initialization.
 */
package unnamed;

/**
 * Maps enum ordinals to the case labels used by switch statements.
 */
public final class FieldTypeSwitchMaps {
    public static final int[] VALUE_TYPE_SWITCH_MAP = new int[JavaType.values().length];
    public static final int[] COLLECTION_TYPE_SWITCH_MAP;

    static {
        try {
            VALUE_TYPE_SWITCH_MAP[JavaType.BYTE_STRING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            VALUE_TYPE_SWITCH_MAP[JavaType.MESSAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            VALUE_TYPE_SWITCH_MAP[JavaType.STRING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // This array is sized from FieldType's constant count, so every FieldType ordinal is a
        // valid index.
        COLLECTION_TYPE_SWITCH_MAP = new int[FieldType.values().length];
        try {
            COLLECTION_TYPE_SWITCH_MAP[FieldType.MAP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            COLLECTION_TYPE_SWITCH_MAP[FieldType.VECTOR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            COLLECTION_TYPE_SWITCH_MAP[FieldType.SCALAR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
