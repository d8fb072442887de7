/*
 * Enum type whose constants map to numbers through getNumber and back through forNumber.
 */
package unnamed;

/**
 * Holds Code, a generated enum, declared here without its values.
 */
public final class CodeTable {

    public enum Code implements EnumLite {
        ;

        public final int number;

        Code(int number) {
            this.number = number;
        }

        @Override
        public int getNumber() {
            return number;
        }

        /**
         * Linear search over values(); since no constants are declared, it returns null for every
         * number.
         */
        public static Code forNumber(int number) {
            for (Code code : values()) {
                if (code.number == number) {
                    return code;
                }
            }
            return null;
        }
    }
}
