package unnamed;

/**
 * Finds a value of CodeTable.Code by its number.
 */
public enum ValueMap implements EnumLiteMap<CodeTable.Code> {
    DEFAULT;

    public CodeTable.Code lookup(int number) {
        return CodeTable.Code.forNumber(number);
    }
}
