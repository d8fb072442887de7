package unnamed;

/**
 * Holds Code, a generated enum, declared here without its values.
 */
public final class CodeTable {

    public enum Code implements Versioned {
        ;

        public final int number;

        Code(int number) {
            this.number = number;
        }

        @Override
        public int getVersion() {
            return number;
        }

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
